/*
 * Reports the outcome of a consent info update to the manager's stored callback, skipping the
 * report when no callback is set.
 */
package com.evnovo.smhd.ads;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

final class ConsentUpdateListener implements ConsentInfoUpdateListener
{
	final ConsentManager manager;

	ConsentUpdateListener(ConsentManager manager)
	{
		this.manager = manager;
	}

	@Override
	public final void onConsentInfoUpdated(ConsentStatus status)
	{
		// The EEA-or-unknown flag is read from the shared ConsentInformation instance, not from
		// the status argument, which is only logged.
		boolean inEEA = ConsentInformation.getInstance(manager.context).isRequestLocationInEeaOrUnknown();
		System.out.println("onConsentInfoUpdated, isRequestLocationInEeaOrUnknown: " + inEEA);
		if (manager.listener != null)
		{
			manager.listener.onLocationChecked(inEEA);
		}
		System.out.println("onConsentInfoUpdated, ConsentStatus: " + status);
	}

	@Override
	public final void onFailedToUpdateConsentInfo(String reason)
	{
		System.out.println("onFailedToUpdateConsentInfo: " + reason);
		// On failure the location is treated as in the EEA or unknown, so the callback always
		// receives true here.
		if (manager.listener != null)
		{
			manager.listener.onLocationChecked(true);
		}
	}
	
}
