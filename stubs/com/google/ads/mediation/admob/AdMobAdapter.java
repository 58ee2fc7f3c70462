// Stand-in for Google Mobile Ads' AdMob adapter (not served as a usable package): only its class
// is used, as the key of an ad request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
