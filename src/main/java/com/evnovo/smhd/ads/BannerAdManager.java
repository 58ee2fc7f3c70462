package com.evnovo.smhd.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdManager extends AdListener
{
	/**
	 * Null until loadBanner runs, so pause, resume and destroy check it first.
	 */
	private AdView adView;
	public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
	
	public final void pauseAds(){
		if(adView != null)
		adView.pause();
	}	
	/**
	 * Builds a standard banner inside the layout and requests an ad; each call creates a new view.
	 */
	public final void loadBanner(Activity activity, RelativeLayout layout, boolean nonPersonalized){
		adView = new AdView(activity);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.BANNER);						
		adView.setAdListener(this);
		layout.addView(adView);
		
		Bundle extras = new Bundle();
		// Caps ad content at the T rating for every request.
		extras.putString("max_ad_content_rating", "T");
		AdRequest adRequest;
		if(nonPersonalized)
		{
			// Request non-personalized ads
			extras.putString("npa", "1");
			// The npa=1 extra marks the request as non-personalized; otherwise both branches build
			// the same request.
			adRequest = 
			new AdRequest.Builder()
			.addNetworkExtrasBundle(AdMobAdapter.class, extras)
			.build();
		}
		else
		{
			adRequest = 
			new AdRequest.Builder()
			.addNetworkExtrasBundle(AdMobAdapter.class, extras)
			.build();
		}
		
		adView.loadAd(adRequest);
		
	}
	
	public final void resumeAds(){
		if(adView != null){
			adView.resume();
		}	
	}
	
    /**
     * Exceptions from destroy are printed and swallowed so teardown carries on.
     */
    public final void destroyAds(){
		try{
			if(adView != null){
			adView.destroy();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * These callbacks only log, then defer to the base listener.
	 */
	@Override
	public void onAdClosed() {
		System.out.println("ad loader onAdClosed");
		super.onAdClosed();
	}
	/**
	 * Prints a name for error codes 0 to 3 before passing the failure on.
	 */
	@Override
	public void onAdFailedToLoad(int errorCode) {
		/*
		 ERROR_CODE_INTERNAL_ERROR	Something happened internally; for instance, an invalid response was received from the ad server.
         ERROR_CODE_INVALID_REQUEST	The ad request was invalid; for instance, the ad unit ID was incorrect.
         ERROR_CODE_NETWORK_ERROR	The ad request was unsuccessful due to network connectivity.
         ERROR_CODE_NO_FILL	    	The ad request was successful, but no ad was returned due to lack of ad inventory.
		*/
		if(errorCode==0)
			System.out.println("AdRequest.ERROR_CODE_INTERNAL_ERROR");
        if(errorCode==1)
			System.out.println("AdRequest.ERROR_CODE_INVALID_REQUEST");
        if(errorCode==2)
        System.out.println("AdRequest.ERROR_CODE_NETWORK_ERROR");
		if(errorCode==3)
		System.out.println("AdRequest.ERROR_CODE_NO_FILL");
		if(errorCode==2)
			System.out.println("AdRequest.GENDER_FEMALE");
        if(errorCode==1)
			System.out.println("AdRequest.GENDER_MALE");
        if(errorCode==0)
		System.out.println("AdRequest.GENDER_UNKNOWN");
		super.onAdFailedToLoad(errorCode);
	}
	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded() {
		System.out.println("ad loader onAdLoaded");
		super.onAdLoaded();
	}

	@Override
	public void onAdOpened() {
		System.out.println("ad loader onAdOpened");
		super.onAdOpened();
	}
	
	
}
