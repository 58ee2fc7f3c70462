/*
 * Draws a card turned about its vertical centre line by applying a camera rotation directly to the
 * canvas in onDraw. It shows the back below 90 degrees and the front from 90 on, both at the
 * offset that centres the front bitmap.
 */
package com.evnovo.slothd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

public class FlipViewOLD extends View {

	Camera camera = new Camera();
	Bitmap frontBitmap;
	Bitmap backBitmap;
	private float angle = 0f;

	float offsetX;
	float offsetY;

	int width;
	int height;

	public FlipViewOLD(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FlipViewOLD(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		final int centerX = getWidth() / 2;

		camera.save();
		camera.translate(centerX, 0.0f, 0.0f);
		camera.rotateY(angle);
		camera.translate(-centerX, 0.0f, 0.0f);

		camera.applyToCanvas(canvas);

		if (angle < 90f) {
			canvas.drawBitmap(backBitmap, offsetX, offsetY, null);
		} else {
			canvas.drawBitmap(frontBitmap, offsetX, offsetY, null);
		}

		camera.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;

		// frontBitmap must be set before the first size change, because both offsets come from its
		// size; the back is drawn at the same offset.
		offsetX = (width - frontBitmap.getWidth()) / 2.0f;
		offsetY = (height - frontBitmap.getHeight()) / 2.0f;
	}

}
