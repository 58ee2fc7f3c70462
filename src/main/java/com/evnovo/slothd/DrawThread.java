package com.evnovo.slothd;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Redraws the view roughly every 50 ms until running is cleared.
 */
final class DrawThread extends Thread {
  final ReelView view;
  volatile boolean running = false;
  private SurfaceHolder holder;
  
  public DrawThread(ReelView rv, SurfaceHolder surfaceHolder) {
    super();
    view = rv;
    holder = surfaceHolder;
  }

  public void enable() {
    running = true;
  }

  @Override
  public void run() {
    while (running) {
      Canvas c = null;
      try {
        c = holder.lockCanvas();
        synchronized (holder) {
          if (c != null) {
            view.drawReels(c);
          } else {
            // A null canvas means no surface is available, so the loop ends.
            running = false;
          }
        }
      } finally {
        // Do this in a finally so that if an exception is thrown
        // during the above, we don't leave the Surface in an
        // inconsistent state
        if (c != null) {
          holder.unlockCanvasAndPost(c);
        }
      }

      // Pause between frames.
      try {
        // This pause also paces ReelView's countdown of 50 per frame. An interrupt only ends the
        // pause early.
        sleep(50);
      } catch (InterruptedException e) {
      }
    }
  }
}
