// Stand-in for Google's consent SDK (not served as a usable package): the consent states that the
// stand-in answers with.
package com.google.ads.consent;

public enum ConsentStatus {
	UNKNOWN
}
