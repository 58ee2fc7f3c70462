/*
 * Holds the activity and the x and y coordinates where a touch started.
 */
package com.evnovo.slothd;

final class TouchPoint
{
	final SlotActivity activity;
	float startX;
	float startY;
    public TouchPoint(SlotActivity activity, float startX, float startY){
		this.activity = activity;
	    this.startX = startX;
		this.startY = startY;
	}	
	
}
