/*
 * Checks how ConsentManager's location answer reaches the banner request. A true answer loads a
 * banner with "npa" "1"; a false answer loads one without "npa" that still carries the "T" rating
 * cap.
 */
package com.evnovo.smhd.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

	@Test
	public void aFailedConsentUpdateLoadsANonPersonalizedBannerAndOnlyOutsideTheEeaIsItPersonalized() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout layout = new RelativeLayout(activity);
		BannerAdManager banner = new BannerAdManager();
		ConsentManager manager = new ConsentManager(activity);
		// The listener calls BannerAdManager.loadBanner, and each call adds a new AdView to the
		// layout, so the first banner is child 0 and the second is child 1.
		manager.listener = inEeaOrUnknown -> banner.loadBanner(activity, layout, inEeaOrUnknown);

		// A failed consent update must still call the listener, and with true, so its banner asks
		// for non-personalized ads.
		new ConsentUpdateListener(manager).onFailedToUpdateConsentInfo("offline");
		Bundle extras = ((AdView) layout.getChildAt(0)).request.getNetworkExtrasBundle(AdMobAdapter.class);
		assertEquals("1", extras.getString("npa"));

		// Calling the listener with false, as for a location outside the EEA, loads a second
		// banner without "npa".
		manager.listener.onLocationChecked(false);
		extras = ((AdView) layout.getChildAt(1)).request.getNetworkExtrasBundle(AdMobAdapter.class);
		assertNull(extras.getString("npa"));
		assertEquals("T", extras.getString("max_ad_content_rating"));
	}
}
