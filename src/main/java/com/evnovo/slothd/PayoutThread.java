/*
 * Applies a finished spin's payout: it adds the payout to credit and saves it, shows the win and
 * the new balance, re-enables betting and spinning, and enables doubling only when something was
 * won.
 */
package com.evnovo.slothd;

final class PayoutThread extends Thread
{
	final SlotActivity activity;

	PayoutThread(SlotActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.credits.credit += activity.payout;
		activity.saveCredit();
		activity.wonText.setText(String.valueOf(activity.payout));
		activity.creditText.setText(String.valueOf(activity.credits.credit));
		activity.setBetAndSpinEnabled(true);
		if (activity.payout > 0)
		{
			activity.setDoubleEnabled(true);
		}
	}

	
	
}
