// Stand-in for Google's consent SDK (not served as a usable package): the answer to a consent
// update request.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

	void onConsentInfoUpdated(ConsentStatus consentStatus);

	void onFailedToUpdateConsentInfo(String errorDescription);
}
