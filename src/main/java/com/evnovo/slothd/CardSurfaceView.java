package com.evnovo.slothd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Renders a card spinning on a CardDrawThread, which is created each time the surface is created.
 */
public class CardSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	
	

	private CardDrawThread renderThread;

	public CardSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		/*
		 * Registers this class with the Holder for state change callbacks
		 */
		registerCallback();
	}

	public CardSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);

		registerCallback();
	}

	/**
	 * Tell the holder to notify this object when its Surface state changes
	 */
	private void registerCallback() {
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
	}

	/**
	 * Clears the canvas, turns the card 5 degrees further around its vertical
	 * center line and draws the side that currently faces the viewer.
	 */
	static void drawFrame(CardSurfaceView view, Canvas canvas) {
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		int centerX = canvas.getWidth() / 2;
		Camera camera = view.camera;
		view.angle += 5.0f;
		// The angle starts at 0 and grows by exact 5-degree steps, so it equals 360 exactly after
		// 72 frames.
		if (view.angle == 360.0f) {
			view.angle = 0.0f;
		}
		// save and restore bracket the transforms so that each frame rotates from a fresh camera
		// state.
		camera.save();
		view.camera.translate(centerX, 0.0f, 0.0f);
		camera.rotateY(view.angle);
		view.camera.translate(-centerX, 0.0f, 0.0f);
		view.camera.applyToCanvas(canvas);
		// The back shows from 90 to 270 degrees inclusive, while the card faces away; the front
		// shows otherwise.
		if (!(view.angle < 90.0f) && !(view.angle > 270.0f)) {
			canvas.drawBitmap(view.backBitmap, 0.0f, 0.0f, null);
		} else {
			canvas.drawBitmap(view.frontBitmap, 0.0f, 0.0f, null);
		}
		camera.restore();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		onSizeChanged(width, height, 0, 0);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		System.out.println("----------surfaceCreated");
		renderThread = new CardDrawThread(this, holder);
		renderThread.enableDrawing();
		renderThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	
	

	Bitmap backBitmap;
	Bitmap frontBitmap;
	Camera camera = new Camera();
	float angle = 0;
}
