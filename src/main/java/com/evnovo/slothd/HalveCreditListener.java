/*
 * Moves half of the double-game winnings into baseWin and shows what remains at stake.
 */
package com.evnovo.slothd;

import android.view.View;

final class HalveCreditListener implements View.OnClickListener {

	final DoubleActivity activity;

	HalveCreditListener(final DoubleActivity anActivity) {
		activity = anActivity;
	}

	@Override
	public final void onClick(View aView) {

		int currentWin = activity.winnings;

		// Integer division rounds down, so winnings of 7 bank 3 and leave 4.
		int halfWin = currentWin / 2;

		activity.baseWin += halfWin;
		activity.winnings = activity.winnings - halfWin;

		activity.scoreView.setText(String.valueOf(activity.winnings));
	}
}
