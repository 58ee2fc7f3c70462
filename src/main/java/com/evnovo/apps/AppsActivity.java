package com.evnovo.apps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * More apps: opens the app store's search for the maker's apps, whose packages share this app's
 * package prefix, and finishes.
 */
public class AppsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=com.evnovo")));
		finish();
	}
}
