/*
 * Cycles the bet upward until it reaches the smaller of 3 and the current credit, then refreshes
 * the bet and credit texts and plays a sound.
 */
package com.evnovo.slothd;

import android.view.View;

final class BetClickListener implements View.OnClickListener {
  final SlotActivity activity;
  
  BetClickListener(SlotActivity a) {
    activity = a;
  }

  @Override
  public final void onClick(View v) {
    activity.betAmount = Integer.parseInt(activity.betText.text.toString());
    
    // Once the bet reaches this cap it wraps back to 1, so with 2 credits each tap steps 1, 2, 1.
    int maxBet = Math.min(3, activity.credits.credit);
    
    if (activity.betAmount < maxBet) {
      activity.betAmount++;
    } else {
      activity.betAmount = 1;
    }
    activity.betText.setText(String.valueOf(activity.betAmount));
    activity.creditText.setText(String.valueOf(activity.credits.credit));
    
    SlotApplication.soundManager.playSound(5);
  }
}
