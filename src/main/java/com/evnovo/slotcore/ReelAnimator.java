package com.evnovo.slotcore;

import java.util.Random;

/**
 * The state of the Reel is captured here.
 * 
 * Four frames of the reel are visible at a time; they are taken from the
 * full frame list starting at the current step.
 */
public final class ReelAnimator {
	public boolean spinning;
	public int reelNumber; 
	public long countdown;
	
	public float offset;
	private int step;
	
	private Random random = new Random();
	
	public int[] visibleFrames; // 0,1,2,3
	public int[] frames;
	
	public ReelAnimator(int[] frames, int reelNumber){
		this.reelNumber = reelNumber;
		this.frames = frames;
		
		this.visibleFrames =  new int[4];
		 
		visibleFrames[0] = frames[0];
		visibleFrames[1] = frames[1];
		visibleFrames[2] = frames[2];
		visibleFrames[3] = frames[3];		
	}
	
	
	/**
	 * Moves the reel down by half a symbol; once it has moved a whole symbol
	 * the reel steps one frame forward and the four visible frames are refreshed,
	 * wrapping around the frame list.
	 */
	public final void advance(float symbolSize){
		offset += symbolSize * 0.5f;
		
		// This fires on every second call: a symbol size of 120 gives an offset of 60, then
		// 120.
		if(offset >= symbolSize){
			step++;
			// Modulo wraps the window: with 6 frames and step 4, the frames shown are 4, 5, 0, 1.
			visibleFrames[0] = frames[step%frames.length];
			visibleFrames[1] = frames[(step+1)%frames.length];
			visibleFrames[2] = frames[(step+2)%frames.length];
			visibleFrames[3] = frames[(step+3)%frames.length];
			offset = 0;
		}
	}
	

}
