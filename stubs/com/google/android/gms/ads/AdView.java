// Stand-in for Google Mobile Ads' banner view (not served as a usable package): no ad is fetched,
// a plain grey box shows where the banner goes. It keeps the last request and lifecycle call so
// that they can be seen.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdRequest request;
	public String state = "created";
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF808080);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
		state = "loaded";
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public void pause() {
		state = "paused";
	}

	public void resume() {
		state = "resumed";
	}

	public void destroy() {
		state = "destroyed";
	}
}
