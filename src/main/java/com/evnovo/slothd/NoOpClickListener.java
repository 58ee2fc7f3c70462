package com.evnovo.slothd;

import android.view.View;

/**
 * Ignores every click; the activity reference is kept but not used.
 */
final class NoOpClickListener implements View.OnClickListener {
  final SlotActivity activity;
  
  /** Do nothing in this listener. */
  NoOpClickListener(SlotActivity a) {
    activity = a;
  }

  @Override
  public final void onClick(View view) {
    // Do nothing.
  }
}
