package com.evnovo.slotcore;

/**
 * A pay table for three reels: what a line of symbols pays, the artwork of each symbol and how
 * many stops of each symbol every reel has.
 */
public abstract class PayTableBase {

	public abstract int payout(int[] stops, int bet);

	public abstract int[] reelImageIds();

	public abstract int[] getReelSymbols(int i);
}
