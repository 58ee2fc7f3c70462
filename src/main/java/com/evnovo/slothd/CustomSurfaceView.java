package com.evnovo.slothd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Keeps the holder passed to surfaceCreated; holder stays null until the surface first exists.
 */
public class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback  {
	
	
	public CustomSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		/*
		 * Registers this class with the Holder for state change callbacks
		 */
		registerCallback();
	}

	public CustomSurfaceView(Context context, AttributeSet attrs) {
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

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Forwards the surface size to onSizeChanged, with 0 as both old dimensions.
		onSizeChanged(width, height, 0, 0);
	}

	@Override
	public void surfaceCreated(SurfaceHolder sfh) {
		holder = sfh;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}
	
	SurfaceHolder holder;

}
