/*
 * Shows a short string, meant for digits, as a glowing digital readout. onSizeChanged loads the
 * italic digital font, sizes two paints to 70% of the view height and measures one "8" glyph.
 * onDraw uses those measurements to lay the text out from right to left over dim "8" slots.
 * onSizeChanged must run before the first onDraw, because it creates shadowPaint and sets the
 * sizes. setText stores the string and calls postInvalidate, so it can be called from any thread.
 */
package com.evnovo.slothd;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class DigitalTextView extends View {

	public DigitalTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DigitalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DigitalTextView(Context context) {
		super(context);
	}

	public String text = "0";
	Paint paint = new Paint();
	Paint shadowPaint;
	float digitWidth;
	float digitHeight;
	BlurMaskFilter glowFilter;
	int width;
	int height;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		width = w;
		height = h;

		paint.setAntiAlias(true);
		String FONT_PATH = "fonts/digital_7_italic.ttf";
		Typeface font = Typeface.createFromAsset(getContext().getAssets(), FONT_PATH);
		paint.setTypeface(font);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setTextSize(h * 0.7f);

		Rect bounds = new Rect();
		paint.getTextBounds("8", 0, 1, bounds);
		digitHeight = bounds.height();
		digitWidth = bounds.width();

		float blurSize = h * 0.08f;
		glowFilter = new BlurMaskFilter(blurSize, BlurMaskFilter.Blur.OUTER);

		shadowPaint = new Paint();
		shadowPaint.setAntiAlias(true);
		shadowPaint.setTypeface(font);
		shadowPaint.setTextAlign(Paint.Align.RIGHT);
		shadowPaint.setTextSize(h * 0.7f);

		super.onSizeChanged(w, h, oldw, oldh);
	}

	public final void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		int i = text.length() - 1;
		// Background slot count is the width measured in digit widths, less two, and rounded: a
		// 300 px view with 30 px digits gives round(240 / 30) = 8.
		int digitsLeft = Math.round( (width-2*digitWidth) / digitWidth);

		//draw the dim "8" background digits
		float y = height - (height - digitHeight) * 0.5f;
		// Slots start one digit width in from the right, because right alignment puts each glyph's
		// right side at x. The baseline y centres the glyph height, so height 100 and digit height
		// 50 give y = 75.
		float x = width - digitWidth;
		paint.setColor(0x44FFFFFF);
		for (int j = 0; j < digitsLeft; j++) {
			canvas.drawText("8", x, y, paint);
			x -= digitWidth;
		}

		//now draw the actual text from right to left
		paint.setColor(0xFFFFFFFF);

		x = width; //start from the right
		// Characters are taken from the end of the string, one slot each, until the string runs
		// out or the slot count drops below zero.
		while (i >= 0 && digitsLeft >= 0) {
			
			x -= digitWidth;

			shadowPaint.setMaskFilter(glowFilter);
			shadowPaint.setColor(0xFFFF0000);

			//red glow, then the white digit on top

				canvas.drawText("" + text.charAt(i), x, y, shadowPaint);
								
				// The red blurred glow paint is drawn twice under the white digit and once more
				// over it.
				canvas.drawText("" + text.charAt(i), x, y, shadowPaint);
				
				paint.setColor(0xFFFFFFFF);
				canvas.drawText("" + text.charAt(i), x, y, paint);
				canvas.drawText("" + text.charAt(i), x, y, shadowPaint);
			
			i--;
			digitsLeft--;
		}

		super.onDraw(canvas);
	}
}
