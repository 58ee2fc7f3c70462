/*
 * When a win is pending, takes it out of credit, saves, disables bet, spin and double, and opens
 * DoubleActivity with the amount under request code 1.
 */
package com.evnovo.slothd;

import android.content.Intent;
import android.view.View;

final class DoubleClickListener implements View.OnClickListener {
  final SlotActivity activity;
  
  DoubleClickListener(SlotActivity a) {
    activity = a;
  }

  @Override
  public final void onClick(View view) {
    if (activity.payout > 0) {
      activity.credits.credit -= activity.payout;
      activity.wonText.setText("0");
      activity.creditText.setText(String.valueOf(activity.credits.credit));
      
      activity.saveCredit();
      activity.setBetAndSpinEnabled(false);
      activity.setDoubleEnabled(false);
      
      Intent i = new Intent(activity, DoubleActivity.class);
      // The amount must go into the extra before payout is zeroed below.
      i.putExtra("current_win", activity.payout);
      
      activity.payout = 0;
      
      activity.startActivityForResult(i, 1);
    }
  }
}
