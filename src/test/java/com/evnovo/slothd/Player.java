package com.evnovo.slothd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** What a player does: starts the app from its launcher and spins; the test plays the surface's part. */
final class Player {

	/** The package's launcher intent, then the activity that it names, as Android starts the app. */
	static ActivityController<? extends SlotActivity> start() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends SlotActivity> launcher = ReflectionHelpers
				.loadClass(app.getClassLoader(), launch.getComponent().getClassName()).asSubclass(SlotActivity.class);
		ActivityController<? extends SlotActivity> controller = Robolectric.buildActivity(launcher, launch).setup();
		idle();
		return controller;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws frames as DrawThread would, until the reels stop; returns each stop reported, {reel, symbol}, in order. */
	static List<int[]> drawUntilStopped(SlotActivity activity) {
		List<int[]> stops = new ArrayList<int[]>();
		ReelView reels = activity.reelView;
		ReelListener slotScreen = reels.reelListener;
		reels.reelListener = (reel, symbol) -> {
			stops.add(new int[] { reel, symbol });
			slotScreen.onReelStopped(reel, symbol);
		};
		Canvas canvas = new Canvas(Bitmap.createBitmap(reels.getWidth(), reels.getHeight(), Bitmap.Config.ARGB_8888));
		while (reels.spinning) {
			reels.drawReels(canvas);
		}
		idle();
		return stops;
	}

	static List<int[]> spin(SlotActivity activity) {
		activity.spinButton.performClick();
		return drawUntilStopped(activity);
	}

	static void spinUntilWin(SlotActivity activity) {
		for (int i = 0; i < 500 && activity.payout == 0; i++) {
			spin(activity);
		}
	}

	static ShadowSoundPool sounds() {
		return shadowOf((SoundPool) ReflectionHelpers.getField(SlotApplication.soundManager, "soundPool"));
	}

	static int savedCredit(SlotActivity activity) {
		return activity.prefs.getInt("KEY_START_CREDIT", -1);
	}
}
