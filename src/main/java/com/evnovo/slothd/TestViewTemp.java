/*
 * SurfaceView that runs a RenderThread for as long as its surface exists: surfaceCreated starts a
 * new thread, and surfaceDestroyed stops it and waits for it to end. Size changes are passed to
 * onSizeChanged, which does nothing.
 */
package com.evnovo.slothd;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class TestViewTemp extends SurfaceView implements SurfaceHolder.Callback {

	private final boolean enabled = true;
	private RenderThread renderThread;
	private long startTime = 0;

	/**
	 * Both constructors register the view here so that surface callbacks reach it.
	 */
	private void addSurfaceCallback() {
		getHolder().addCallback(this);
	}

	public TestViewTemp(final Context aContext, final AttributeSet attrs, final int defStyle) {
		super(aContext, attrs, defStyle);

		addSurfaceCallback();
	}

	public TestViewTemp(final Context aContext, final AttributeSet attrs) {
		super(aContext, attrs);

		addSurfaceCallback();
	}

	@Override
	protected void onDraw(final Canvas aCanvas) {
		super.onDraw(aCanvas);
	}

	@Override
	protected void onSizeChanged(final int aWidth, final int aHeight, final int aPreviousWidth,
			final int aPreviousHeight) {
	}

	@Override
	public void surfaceChanged(final SurfaceHolder aHolder, final int aFormat, final int aWidth,
			final int aHeight) {
		onSizeChanged(aWidth, aHeight, 0, 0);
	}

	@Override
	public void surfaceCreated(final SurfaceHolder aHolder) {

		// A new thread is made each time because a finished Thread cannot be restarted.
		renderThread = new RenderThread(this, aHolder);
		renderThread.setRunning(true);
		renderThread.start();
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder aHolder) {
		boolean retry = true;
		renderThread.setRunning(false);
		// Retries join after an interruption, so the method returns only once the thread has ended
		// and stopped using the surface.
		while (retry) {
			try {
				renderThread.join();
				retry = false;
			} catch (final InterruptedException e) {
			}
		}
	}
}
