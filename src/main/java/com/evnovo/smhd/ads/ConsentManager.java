/*
 * Starts a consent info update for the single publisher id, keeping the context and callback in
 * fields that ConsentUpdateListener reads when the result arrives.
 */
package com.evnovo.smhd.ads;

import android.content.Context;

import com.google.ads.consent.ConsentInformation;

public final class ConsentManager
{
	String publisherId = "pub-0000000000000000";	
	Context context;
	ConsentCallback listener;

	public ConsentManager(Context context)
	{
		this.context = context;		
	}

	public final void requestConsent(ConsentCallback callback)
	{
		// Each call replaces the previously stored callback.
		listener = callback;
		String[] publisherIds = {publisherId};
		ConsentInformation consentInformation = ConsentInformation.getInstance(context);
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(this));
	}
}
