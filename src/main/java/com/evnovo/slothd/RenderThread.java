/*
 * Render loop for TestViewTemp: while running, it locks the holder's canvas, lets the view draw
 * into it while holding the holder's lock, and posts the result.
 */
package com.evnovo.slothd;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

final class RenderThread extends Thread {

	private SurfaceHolder holder;

	/**
	 * volatile so that setRunning(false) from the UI thread is seen by the loop.
	 */
	private volatile boolean running = false;
	final TestViewTemp view;

	public RenderThread(final TestViewTemp aTestView, final SurfaceHolder aHolder) {

		view = aTestView;
		holder = aHolder;
	}

	public final void setRunning(final boolean aRunning) {
		running = aRunning;
	}

	@Override
	public final void run() {

		while (running)
		{

			System.out.println("ddddddddddddddddddd");
			Canvas canvas = null;
			try
			{

				canvas = holder.lockCanvas(null);
				synchronized (holder)
				{
					view.onDraw(canvas);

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
