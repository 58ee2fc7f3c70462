/*
 * Dismisses the menu and calls SlotActivity.resetGame, which restores 100 credits and a bet of 1.
 */
package com.evnovo.slothd;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {

	final MainMenuDialog dialog;

	ResetClickListener(final MainMenuDialog aDialog) {
		dialog = aDialog;
	}

	@Override
	public final void onClick(final View aView) {
		dialog.dismiss();
		dialog.slotContext.activity.resetGame();
	}
}
