/*
 * Starts a spin by deducting the bet from credit and saving it, resetting the payout and won
 * display, disabling the bet, spin and double controls, and then starting the reels.
 */
package com.evnovo.slothd;

import android.view.View;

final class SpinClickListener implements View.OnClickListener
{
	final SlotActivity activity;

	SpinClickListener(SlotActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// A bet above the balance is lowered to the whole balance, so a bet of 50 with credit 30
		// spins for 30; with no credit left the click does nothing.
		if (activity.betAmount > activity.credits.credit)
		{
			if (activity.credits.credit <= 0)
			{
				return;
			}
			activity.betAmount = activity.credits.credit;
			activity.betText.setText(String.valueOf(activity.betAmount));
		}
		SlotApplication.soundManager.playSound(2);
		activity.setBetAndSpinEnabled(false);
		activity.setDoubleEnabled(false);//Disable double button
		activity.payout = 0;
		// Deduct the bet amount from credits
		activity.credits.credit -= activity.betAmount;
		activity.saveCredit();
		activity.creditText.setText(String.valueOf(activity.credits.credit));
		activity.wonText.setText("0");
		activity.reelView.startSpin(activity);//Spin the reels
	}
	
}
