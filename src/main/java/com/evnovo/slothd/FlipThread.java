/*
 * Animates a FlipView's angle from 0 to 180 degrees on its own thread, rebuilding the matrix and
 * posting a redraw each frame, then calls the view's listener.
 */
package com.evnovo.slothd;

final class FlipThread extends Thread {
	private long frameDelay = 50;
	private long startDelay = 0;
	private float degreesPerFrame;

	final FlipView view;

	public FlipThread(final FlipView aView) {

		view = aView;
		// 1000 / 50 gives 20 frames, so each frame turns 9 degrees and the flip takes about one
		// second.
		degreesPerFrame = 180f / (1000 / frameDelay);
		view.angle = 0;
	}

	@Override
	public final void run() {

		try {
			Thread.sleep(startDelay);
		} catch (final InterruptedException ex) {
		}

		while (view.angle < 180f)
		{
			view.angle += degreesPerFrame;

			FlipView.updateMatrix(view);

			view.postInvalidate();
			try {
				Thread.sleep(frameDelay);
			} catch (final InterruptedException e) {
				// Do nothing
			}

		}

		// Notify that the flip has ended
		view.listener.onFlipFinished();
	}
}
