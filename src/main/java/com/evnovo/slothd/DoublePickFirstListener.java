/*
 * Click handler for the first pick: when winnings are non-zero it locks the buttons and calls
 * DoubleActivity.pickColor with choice 0.
 */
package com.evnovo.slothd;

import android.view.View;

final class DoublePickFirstListener implements View.OnClickListener {

	final DoubleActivity activity;

	DoublePickFirstListener(final DoubleActivity anActivity) {
		activity = anActivity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.winnings != 0)
		{
			DoubleActivity.setButtonsClickable(activity, false);
			DoubleActivity.pickColor(activity, 0);

		}
	}
}
