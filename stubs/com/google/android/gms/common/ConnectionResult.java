// Stand-in for Google Play services' connection codes (not served as a usable package).
package com.google.android.gms.common;

public final class ConnectionResult {

	public static final int SUCCESS = 0;

	private ConnectionResult() {
	}
}
