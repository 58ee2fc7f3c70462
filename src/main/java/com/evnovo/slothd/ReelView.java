package com.evnovo.slothd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evnovo.slotcore.PayTableBase;
import com.evnovo.slotcore.ReelAnimator;

import java.util.Random;

/**
 * Draws three reels on a SurfaceView. The reels are built on the first onSizeChanged, so startSpin
 * must not be called before that has run.
 */
public final class ReelView extends SurfaceView implements SurfaceHolder.Callback {
  /** The background bitmap; drawn over the reels. */
  Bitmap backgroundBitmap;

  /** The reel view bounds. */
  Rect reelBounds;
  
  /** The paint used for filling in the background etc. */
  Paint paint = new Paint();

  /** The payline background. */
  Bitmap paylineBitmap;
  RectF payBounds;

  /** The X-offsets for each of the symbol reels. */
  float[] reelOffsets = new float[3];

  /** This is the drawing surface thread. */
  private DrawThread drawThread;

  /** The animators. */
  private ReelAnimator[] reels;

  /** The pay table. */
  PayTableBase payTable;

  /** The dimensions of the view. */
  int viewWidth, viewHeight;

  /** The size of a single symbol bitmap. */
  float symbolSize;

  Bitmap[] symbolBitmaps;
  Paint glowPaint;

  public ReelView(Context context, PayTableBase pt) {
    super(context);

    payTable = pt;

    // Set up some paints we'll need.
    paint.setColor(0xFF000000);

    glowPaint = new Paint();
    glowPaint.setColor(0xAAFFFFFF);
    glowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

    // Register for changes to the view.
    getHolder().addCallback(this);
  }

  static int historyLength = 100;
  long[] frameTimes = new long[historyLength];
  int frameCount = 0;

  int colorRed = 0xFF8C7853;
  int colorWhite = 0xFFD9D919;
  int colorBlue = 0xFF856363;
  int colorBlank = 0xFFE6E8FA;

  /**
   * Convert a pay table to a reel.
   */
  private ReelAnimator buildReel(int i) {
    // Expands the per-symbol counts into a strip, then shuffles it with Fisher-Yates. Counts
    // {1,6,...} first give [0,1,1,1,1,1,1,2,...]. The strip length is the sum of the counts, 64
    // for this table.
    int[] weights = payTable.getReelSymbols(i);
    int totalWeight = 0;
    for (int j = 0; j < weights.length; j++) {
      totalWeight += weights[j];
    }

    int[] strip = new int[totalWeight];
    int current = 0;
    for (int j = 0; j < weights.length; j++) {
      for (int w = 0; w < weights[j]; w++) {
        strip[current++] = j;
      }
    }

    // A new Random is created per reel, so the strip order differs on every build.
    Random rng = new Random();
    for (int j = strip.length - 1; j > 0; j--) {
      int k = rng.nextInt(j + 1); // Pick an index in [0,j]
      // Swap strip[j] and strip[k]
      int t = strip[k];
      strip[k] = strip[j];
      strip[j] = t;
    }
    return new ReelAnimator(strip, i);
  }

  int spinTicks = 0;

  private void updateReel(int reelNumber) {
    ReelAnimator r = reels[reelNumber];
    // The countdown drops by 50 per frame, matching DrawThread's 50 ms sleep, and is clamped at 0.
    r.countdown -= 50;
    if (r.countdown < 0)
      r.countdown = 0;
    // The reel advances while spinning is true. On the frame the countdown hits 0, the listener
    // gets the middle visible symbol once. spinning is then cleared so that reel is not reported
    // again.
    if (r.countdown == 0 && r.spinning) {
      reelListener.onReelStopped(reelNumber, reels[reelNumber].visibleFrames[1]);
      r.spinning = false;
      r.offset = 0;
    }
    if (r.spinning)
      r.advance(symbolSize);
  }

  /**
   * Signals the view it should shut down and stop drawing frames.
   */
  public void stopDrawing() {
    if (drawThread != null) {
      drawThread.running = false;
    }
  }

  protected void drawReels(Canvas canvas) {
    if (canvas == null)
      return;

    viewHeight = canvas.getHeight();

    paint.setColor(0xFFFFFFFF);
    canvas.drawRect(reelBounds, paint);

    if (reels != null) {
      updateReel(0);
      updateReel(1);
      updateReel(2);

      ReelAnimator r0 = reels[0];
      ReelAnimator r1 = reels[1];
      ReelAnimator r2 = reels[2];

      // spinning stays true until all three reels have stopped.
      if (spinning) {
        if (!r0.spinning && !r1.spinning && !r2.spinning) {
          spinning = false;
        }
      }

      // Draw reel frames.
      for (int i = 0; i < reels.length; i++) {
        if (reels[i] == null)
          continue;

        // The middle symbol is centred vertically, with one drawn above and one below, all shifted
        // by offset. With height 300 and symbolSize 120 the margin is 90, so symbols land at y
        // -30, 90 and 210.
        float reelVerticalMargin = (canvas.getHeight() - symbolSize) * 0.5f;
        float reelInnerHeight = symbolSize;

        ReelAnimator r = reels[i];
        float y = reelVerticalMargin;
        y -= reelInnerHeight;

        canvas.drawBitmap(symbolBitmaps[r.visibleFrames[0]], reelOffsets[i], y + r.offset, null);
        y += reelInnerHeight;
        canvas.drawBitmap(symbolBitmaps[r.visibleFrames[1]], reelOffsets[i], y + r.offset, null);
        y += reelInnerHeight;
        canvas.drawBitmap(symbolBitmaps[r.visibleFrames[2]], reelOffsets[i], y + r.offset, null);
      }
    }

    // Drawn last, so its artwork covers the reel edges.
    canvas.drawBitmap(backgroundBitmap, 0, 0, null);
  }

  ReelListener reelListener;
  boolean spinning;

  public void startSpin(ReelListener reelListener) {
    ReelAnimator r0 = reels[0];
    ReelAnimator r1 = reels[1];
    ReelAnimator r2 = reels[2];

    // The staggered countdowns stop the reels left to right: at 50 per frame that is 38, 46 and 54
    // frames.
    r0.countdown = 1900;
    r1.countdown = 2300;
    r2.countdown = 2700;

    r0.spinning = r1.spinning = r2.spinning = true;

    spinning = true;
    this.reelListener = reelListener;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    viewWidth = w;
    viewHeight = h;

    // Set draw rectangles that need rebuilding.
    symbolSize = 0.6f * (viewWidth * 0.333f);

    // Each reel gets a third of the width, and its symbol is 60% of that, centred. Width 900 gives
    // rs 299.7, symbolSize about 179.8 and a reel 0 offset of about 59.9.
    final float rs = viewWidth * 0.333f;
    reelOffsets[0] = 0 + (rs - symbolSize) * 0.5f;
    reelOffsets[1] = rs + (rs - symbolSize) * 0.5f;
    reelOffsets[2] = 2 * rs + (rs - symbolSize) * 0.5f;

    // Load the reel artwork.
    Context context = getContext();
    int[] reelIds = payTable.reelImageIds();
    int scaledWidth = (int) symbolSize;
    // One bitmap per symbol index, scaled to symbolSize wide while keeping the source aspect
    // ratio.
    symbolBitmaps = new Bitmap[7];
    for (int i = 0; i < symbolBitmaps.length; i++) {
      symbolBitmaps[i] = BitmapFactory.decodeResource(context.getResources(), reelIds[i]);

      double factor = scaledWidth / (double) symbolBitmaps[i].getWidth();
      int height = (int) (symbolBitmaps[i].getHeight() * factor);

      symbolBitmaps[i] = Bitmap.createScaledBitmap(symbolBitmaps[i],
          scaledWidth,
          height,
          true);
    }

    // The reels are built only once, so a resize keeps the existing strips and their positions.
    if (reels == null) {
      reels = new ReelAnimator[3];
      reels[0] = buildReel(0);
      reels[1] = buildReel(1);
      reels[2] = buildReel(2);
    }

    paylineBitmap = BitmapFactory.decodeResource(getContext().getResources(),
        R.drawable.payline);

    // The payline height is 7.7% of the view height, and its width follows the bitmap's aspect
    // ratio.
    float targetPaylineHeight = h * 0.077f;
    float paylineWidth = paylineBitmap.getWidth() * (targetPaylineHeight / paylineBitmap.getHeight());

    paylineBitmap = Bitmap.createScaledBitmap(paylineBitmap,
        (int) paylineWidth,
        (int) targetPaylineHeight,
        true);

    backgroundBitmap = BitmapFactory.decodeResource(getContext().getResources(),
        R.drawable.reels_bg_all_transp);
    backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap,
        viewWidth, viewHeight, true);

    int payBoundsWidth = (int) (viewWidth * 0.965f);
    int payBoundsHeight = (int) (viewHeight * 0.965f);

    // Both bounds run from 3.5% in on each axis to the bottom-right corner. Width 1000 gives left
    // 35 and right 1000.
    payBounds = new RectF(viewWidth - payBoundsWidth,
        viewHeight - payBoundsHeight,
        viewWidth - payBoundsWidth + payBoundsWidth,
        viewHeight - payBoundsHeight + payBoundsHeight);

    reelBounds = new Rect(viewWidth - payBoundsWidth,
        viewHeight - payBoundsHeight,
        viewWidth - payBoundsWidth + payBoundsWidth,
        viewHeight - payBoundsHeight + payBoundsHeight);

    super.onSizeChanged(w, h, oldw, oldh);
  }

  /**
   * Draws one frame and wakes the drawing thread if it is waiting.
   */
  @Override
  public void surfaceChanged(SurfaceHolder holder,
                             int format,
                             int width,
                             int height) {
    Canvas c = null;
    try {
      c = holder.lockCanvas(null);
      synchronized (holder) {
        drawReels(c);
      }
    } finally {
      // Do this in a finally so that if an exception is thrown during the
      // above,
      // we don't leave the Surface in an inconsistent state
      if (c != null) {
        holder.unlockCanvasAndPost(c);
      }
    }

    // Wake up thread.
    synchronized (drawThread) {
      // Only a waiting thread is notified. drawThread is set in surfaceCreated, which runs before
      // this callback.
      if (drawThread.getState() == Thread.State.WAITING) {
        drawThread.notify();
      }
    }
  }

  /**
   * Start an animation thread.
   */
  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // start the drawing thread.
    drawThread = new DrawThread(this, holder);
    drawThread.enable();
    drawThread.start();
  }

  /**
   * Stop animating when the surface is destroyed.
   */
  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // The loop exits after its current frame; the thread is not joined here.
    drawThread.running = false;
  }

}
