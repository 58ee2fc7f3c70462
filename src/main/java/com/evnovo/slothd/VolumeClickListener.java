/*
 * Toggles sound on each click, passes the new state to the shared sound manager, and swaps the
 * button icon between the on and muted images.
 */
package com.evnovo.slothd;

import android.view.View;

final class VolumeClickListener implements View.OnClickListener
{
	final SlotActivity activity;

	VolumeClickListener(SlotActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
	    activity.soundOn = !activity.soundOn;
		SlotApplication.soundManager.setSoundEnabled(activity.soundOn);
		if (activity.soundOn)
			activity.soundButton.setImageResource(R.drawable.volume_on);
		else
			activity.soundButton.setImageResource(R.drawable.volume_muted);
	}
	
	
}
