package com.evnovo.slothd;

import android.view.View;

/**
 * Collect button; the whole outcome is left to DoubleActivity.finishWithResult().
 */
final class CollectListener implements View.OnClickListener {

	final DoubleActivity activity;

	CollectListener(final DoubleActivity anActivity) {
		activity = anActivity;
	}

	@Override
	public final void onClick(View aView) {
		DoubleActivity.finishWithResult(activity);
	}
}
