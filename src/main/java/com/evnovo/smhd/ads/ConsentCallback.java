/*
 * Receives whether the consent request location is in the EEA or unknown.
 */
package com.evnovo.smhd.ads;

public interface ConsentCallback
{
	public void onLocationChecked(boolean inEeaOrUnknown);
}
