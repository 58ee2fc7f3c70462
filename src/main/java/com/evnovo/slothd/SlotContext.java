/*
 * Bundles the SlotActivity with default preferences and a Placeholder store, and applies the sound
 * flag to the shared SoundManager when it is built.
 */
package com.evnovo.slothd;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evnovo.slotcore.Placeholder;

public final class SlotContext {
	public SlotActivity activity;

	SharedPreferences prefs;

	boolean soundEnabled = true;
	public Placeholder storage;

	public SlotContext(final SlotActivity aActivity) {
		activity = aActivity;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);

		storage = new Placeholder();

		// Requires SlotApplication.onCreate to have already created soundManager.
		SlotApplication.soundManager.setSoundEnabled(soundEnabled);
	}
}
