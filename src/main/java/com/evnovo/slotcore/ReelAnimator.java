package com.evnovo.slotcore;

import java.util.Random;

/**
 * The state of the Reel is captured here.
 * 
 * Four frames of the reel are visible at a time; they are taken from the
 * full frame list starting at the current step.
 */
public final class ReelAnimator {
	public boolean paused;
	public int startIndex; 
	public long timestamp;
	
	public float elapsed;
	private int step;
	
	private Random random = new Random();
	
	public int[] visibleFrames; // 0,1,2,3
	public int[] frames;
	
	public ReelAnimator(int[] frames, int startIndex){
		this.startIndex = startIndex;
		this.frames = frames;
		
		this.visibleFrames =  new int[4];
		 
		visibleFrames[0] = frames[0];
		visibleFrames[1] = frames[1];
		visibleFrames[2] = frames[2];
		visibleFrames[3] = frames[3];		
	}
	
	
	/**
	 * Accumulates half of dt; once the accumulated time reaches dt the reel
	 * moves one frame forward and the four visible frames are refreshed,
	 * wrapping around the frame list.
	 */
	public final void advance(float dt){
		elapsed += dt * 0.5f;
		
		// With a steady dt this fires on every second call: dt 0.016 gives elapsed 0.008, then
		// 0.016.
		if(elapsed >= dt){
			step++;
			// Modulo wraps the window: with 6 frames and step 4, the frames shown are 4, 5, 0, 1.
			visibleFrames[0] = frames[step%frames.length];
			visibleFrames[1] = frames[(step+1)%frames.length];
			visibleFrames[2] = frames[(step+2)%frames.length];
			visibleFrames[3] = frames[(step+3)%frames.length];
			elapsed = 0;
		}
	}
	

}
