/*
 * Draws a card turning about its vertical centre line: the back while angle is under 90 degrees,
 * the face from 90 on. setBitmaps stores both bitmaps and the offset that centres the face.
 * updateMatrix turns angle and offset into the draw matrix that dispatchDraw paints with, so a new
 * angle shows only after updateMatrix and a redraw.
 */
package com.evnovo.slothd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

public class FlipView extends View {
	
	FlipFinishedListener listener;

	Camera camera = new Camera();
	Matrix matrix = new Matrix();

	
	Bitmap faceBitmap;
	Bitmap backBitmap;

	
	float angle = 0f;
	int width;
	int height;
	
	float offsetX;
	float offsetY;

	/**
	 * SlotApplication.blackCardBitmap must already be set, because setBitmaps reads its size.
	 */
	public FlipView(Context context, int width, int height){
		super(context);
		
		this.width = width;
		this.height = height;

		faceBitmap = SlotApplication.blackCardBitmap;
		backBitmap = SlotApplication.cardBackBitmap;
		
		setBitmaps(backBitmap, faceBitmap);
	}
	
	public FlipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FlipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Rebuilds the draw matrix: the card is rotated by the current angle
	 * around its vertical center line and then moved to the centering offset.
	 */
	static void updateMatrix(FlipView view) {
		int centerX = view.getWidth() / 2;
		// The save and restore pair stops each rotation from stacking on the last, because the
		// camera keeps its transform between calls. The translations put the turning axis at the
		// view's horizontal centre.
		view.camera.save();
		view.camera.translate(centerX, 0.0f, 0.0f);
		view.camera.rotateY(view.angle);
		view.camera.translate(-centerX, 0.0f, 0.0f);
		view.camera.getMatrix(view.matrix);
		view.camera.restore();
		// The centering offset is applied before the rotation, so a 240 px view with a 180 px face
		// gives offsetX = 30.
		view.matrix.preTranslate(view.offsetX, view.offsetY);
	}

	public final void setBitmaps(Bitmap back, Bitmap face) {
		faceBitmap = face;
		backBitmap = back;
		
		offsetX = (width - faceBitmap.getWidth()) / 2.0f;
		offsetY = (height - faceBitmap.getHeight()) / 2.0f;
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		if (angle < 90f) {
			canvas.drawBitmap(backBitmap, matrix, null);
		} else {
			canvas.drawBitmap(faceBitmap, matrix, null);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		width = w;
		height = h;
		
		setBitmaps(backBitmap, faceBitmap);
		
		
		matrix.preTranslate(offsetX, offsetY);
	};
	
}
