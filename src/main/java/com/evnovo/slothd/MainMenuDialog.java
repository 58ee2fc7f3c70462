/*
 * Full-screen translucent dialog offering reset, quit and more-apps buttons; each button's
 * listener receives this dialog and reaches the game through its SlotContext.
 */
package com.evnovo.slothd;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public final class MainMenuDialog extends Dialog {

	/**
	 * Gives the button listeners access to the owning SlotActivity.
	 */
	SlotContext slotContext;

	public MainMenuDialog(final SlotContext aSlotContext) {
		super(aSlotContext.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		slotContext = aSlotContext;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_main_menu);

		Button resetButton = (Button) findViewById(R.id.btn_reset);
		resetButton.setOnClickListener(new ResetClickListener(this));

		Button quitButton = (Button) findViewById(R.id.btn_quit);
		quitButton.setOnClickListener(new QuitClickListener(this));

		Button moreAppsButton = (Button) findViewById(R.id.btn_more_apps);

		int versionSdk = Build.VERSION.SDK_INT;
		// The more-apps button is wired only on API 11 (Honeycomb) and later; older devices set it
		// to GONE so it takes no space.
		if (versionSdk >= Build.VERSION_CODES.HONEYCOMB)
		{
			moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));
		} else
		{
			moreAppsButton.setVisibility(View.GONE);
		}
	}
}
