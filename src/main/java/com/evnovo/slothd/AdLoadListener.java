/*
 * Handles the consent location check by storing the result in SlotActivity.ready and then asking
 * the activity's ad controller to load a banner into the stored layout.
 */
package com.evnovo.slothd;

import android.widget.RelativeLayout;

import com.evnovo.smhd.ads.ConsentCallback;

final class AdLoadListener implements ConsentCallback
{
    final SlotActivity activity;
	private final RelativeLayout layout;
	
	AdLoadListener(SlotActivity activity, RelativeLayout layout)
	{
		this.activity = activity;
		this.layout = layout;
	}

	@Override
    public final void onLocationChecked(boolean inEeaOrUnknown)
    {
       SlotActivity.ready = inEeaOrUnknown;
	   activity.adController.loadBanner(activity, layout, inEeaOrUnknown);
    }

    
}
