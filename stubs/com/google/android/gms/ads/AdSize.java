// Stand-in for Google Mobile Ads' banner sizes (not served as a usable package): the standard
// banner only.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
