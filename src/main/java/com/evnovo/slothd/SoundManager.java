/*
 * Wraps a SoundPool of up to five simultaneous streams on the music stream. initialize must run
 * first; then loadSound maps caller ids to pool ids, and playSound and playEffect play them only
 * while sound is enabled.
 */
package com.evnovo.slothd;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager {

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundIds;
	private AudioManager audioManager;
	private Context context;
	private boolean soundEnabled;

	public final void playSound(int aId) {
		if (soundEnabled) {
			float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

			// For an id that was never loaded, get returns null, and unboxing it throws
			// NullPointerException.
			soundPool.play(soundIds.get(aId), volume, volume, 1, 0, 1.0f);
		}
	}

	public final void loadSound(int aId, int aSoundId) {

		// SoundPool loads asynchronously, so a sound played before its load finishes may not be
		// heard.
		soundIds.put(aId, soundPool.load(context, aSoundId, 1));
	}

	public final void initialize(final Context aContext) {

		context = aContext;
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<Integer, Integer>();
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public final void setSoundEnabled(final boolean aValue) {
		soundEnabled = aValue;
	}

	public final void playEffect(int aId) {
		if (soundEnabled) {
			float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundPool.play(soundIds.get(aId), volume, volume, 1, 0, 1.0f);
		}
	}
}
