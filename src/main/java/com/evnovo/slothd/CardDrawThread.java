/*
 * Draws CardSurfaceView frames on a background thread, one about every 50 ms, for as long as the
 * running flag stays set. enableDrawing must be called before start, otherwise the loop sees false
 * and the thread ends at once.
 */
package com.evnovo.slothd;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class CardDrawThread extends Thread {
	private SurfaceHolder holder;
	private boolean running = false;

	final CardSurfaceView surfaceView;

	public final void enableDrawing() {
		this.running = true;
	}

	public CardDrawThread(final CardSurfaceView aCardSurfaceView, final SurfaceHolder aHolder) {

		surfaceView = aCardSurfaceView;
		holder = aHolder;
	}

	@Override
	public final void run() {
		while (running)
		{
			Canvas canvas = null;
			try
			{

				canvas = holder.lockCanvas(null);
				synchronized (holder)
				{

					// A null canvas means there is no surface to draw on, so the loop ends instead
					// of retrying forever.
					if (canvas != null) {
						CardSurfaceView.drawFrame(surfaceView, canvas);
						try {
							Thread.sleep(50);
						} catch (final InterruptedException e) {
							// not doing anything
						}
					} else {
						// No surface to draw on any more
						break;
					}
				}
			}
			finally
			{
				if (canvas != null)
				{
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
