/*
 * Static styling shared by the reels: three top-to-bottom gradients that fade from black to a
 * colour and back, plus the reel width.
 */
package com.evnovo.slothd;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class ReelStyles {

	static int[] redGradientColors = new int[] { Color.BLACK, Color.RED, Color.BLACK };
	static GradientDrawable redGradient = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			redGradientColors);

	static int[] whiteGradientColors = new int[] { Color.BLACK, Color.WHITE, Color.BLACK };
	static GradientDrawable whiteGradient = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			whiteGradientColors);

	static int[] blueGradientColors = new int[] { Color.BLACK, Color.BLUE, Color.BLACK };
	static GradientDrawable blueGradient = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			blueGradientColors);

	/**
	 * This is only a default; SlotActivity.onCreate replaces it with (screenWidth - 20) / 6, so a
	 * 1080 px screen gives 176.
	 */
	public static int reelWidth = 60;
	private static int reelMargin = 12;
}
