/*
 * Callback that FlipThread calls once a FlipView's angle reaches 180 degrees.
 */
package com.evnovo.slothd;

public interface FlipFinishedListener {
	void onFlipFinished();
}
