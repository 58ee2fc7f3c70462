/*
 * Menu handler for more apps: dismisses the dialog, then starts AppsActivity, using the
 * SlotActivity held in the dialog's SlotContext as the launching context.
 */
package com.evnovo.slothd;

import android.content.Intent;
import android.view.View;

import com.evnovo.apps.AppsActivity;

final class MoreAppsClickListener implements View.OnClickListener {

	final MainMenuDialog dialog;

	MoreAppsClickListener(final MainMenuDialog aDialog) {
		dialog = aDialog;
	}

	@Override
	public final void onClick(final View aView) {
		dialog.dismiss();

		Intent appActivity = new Intent(dialog.slotContext.activity, AppsActivity.class);
		dialog.slotContext.activity.startActivity(appActivity);
	}
}
