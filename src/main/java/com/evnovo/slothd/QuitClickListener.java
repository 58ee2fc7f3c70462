/*
 * Dismisses the menu, then runs the activity's default back handling, which skips the menu-showing
 * override.
 */
package com.evnovo.slothd;

import android.view.View;

final class QuitClickListener implements View.OnClickListener {

	final MainMenuDialog dialog;

	QuitClickListener(final MainMenuDialog aDialog) {
		dialog = aDialog;
	}

	@Override
	public final void onClick(final View aView) {
		dialog.dismiss();
		dialog.slotContext.activity.superOnBackPressed();
	}
}
