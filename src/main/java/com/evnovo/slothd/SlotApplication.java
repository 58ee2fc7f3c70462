/*
 * Creates the process-wide SoundManager at startup and loads the game's sounds under the numeric
 * ids 1 to 11 that other classes pass to playSound and playEffect.
 */
package com.evnovo.slothd;

import android.app.Application;
import android.graphics.Bitmap;

public class SlotApplication extends Application {

	static Bitmap redCardBitmap;
	static Bitmap blackCardBitmap;
	static Bitmap cardBackBitmap;
	public static SoundManager soundManager;

	@Override
	public void onCreate() {

		soundManager = new SoundManager();
		soundManager.initialize(getBaseContext());
		soundManager.loadSound(1, R.raw.short_tone2);
		soundManager.loadSound(2, R.raw.pull_handle);
		soundManager.loadSound(3, R.raw.etone1);
		soundManager.loadSound(4, R.raw.wining);
		soundManager.loadSound(5, R.raw.bet);

		// Ids 8, 7 and 6 are the payout tiers that settleRound plays; 9 and 10 are played after a
		// double-game pick.
		soundManager.loadSound(8, R.raw.payout_small1);
		soundManager.loadSound(7, R.raw.payout_large);
		soundManager.loadSound(6, R.raw.jackpot);

		soundManager.loadSound(9, R.raw.card_guess);
		soundManager.loadSound(10, R.raw.card_win);
		soundManager.loadSound(11, R.raw.card_loose);
	}
}
