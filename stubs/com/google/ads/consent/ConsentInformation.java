// Stand-in for Google's consent SDK (not served as a usable package): no consent server is asked.
// It answers at once as that server does when the request's location is unknown: status UNKNOWN,
// location in the EEA or unknown.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {

	private static ConsentInformation instance;

	public static synchronized ConsentInformation getInstance(Context context) {
		if (instance == null) {
			instance = new ConsentInformation();
		}
		return instance;
	}

	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}
}
