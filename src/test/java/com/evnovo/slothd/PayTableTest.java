/*
 * Checks PayTable.payout against fixed stop combinations, and checks that the reel strips the slot
 * screen draws hold the symbol counts that getReelSymbols gives. pay takes the bet first, then one
 * symbol index per reel.
 */
package com.evnovo.slothd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evnovo.slotcore.ReelAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PayTableTest {

	final PayTable table = new PayTable();

	int pay(int bet, int... stops) {
		return table.payout(stops, bet);
	}

	@Test
	public void rowsPayInTheirOrder() {
		// Each combination picks out a single row: 0,1,2 in that order pays 2400, while three 0s
		// pay 1199, and 6,0,0 pays nothing.
		assertEquals(2400, pay(1, 0, 1, 2));
		assertEquals(1199, pay(1, 0, 0, 0));
		assertEquals(200, pay(1, 1, 1, 1));
		assertEquals(150, pay(1, 2, 2, 2));
		assertEquals(80, pay(1, 2, 1, 0));
		assertEquals(50, pay(1, 5, 4, 3));
		assertEquals(40, pay(1, 3, 3, 3));
		assertEquals(25, pay(1, 4, 4, 4));
		assertEquals(20, pay(1, 0, 4, 3));
		assertEquals(10, pay(1, 5, 5, 5));
		assertEquals(5, pay(1, 3, 4, 5));
		assertEquals(2, pay(1, 0, 5, 0));
		assertEquals(2, pay(1, 4, 1, 4));
		assertEquals(2, pay(1, 3, 2, 3));
		assertEquals(1, pay(1, 6, 6, 6));
		assertEquals(0, pay(1, 6, 0, 0));
		assertEquals(0, pay(3, 0, 1, 6));
	}

	@Test
	public void betThreeHasFixedAwardsAndOtherBetsPayLinearly() {
		// Bet 2 doubles the bet-1 awards: 2 × 1199 = 2398 and 2 × 2400 = 4800. Bet 3 pays 5000 and
		// 10000 for these two combinations instead of 3597 and 7200, yet 5,5,5 still pays 3 × 10 =
		// 30.
		assertEquals(2398, pay(2, 0, 0, 0));
		assertEquals(4800, pay(2, 0, 1, 2));
		assertEquals(5000, pay(3, 0, 0, 0));
		assertEquals(10000, pay(3, 0, 1, 2));
		assertEquals(30, pay(3, 5, 5, 5));
	}

	@Test
	public void eachReelStripHoldsTheSymbolCountsOfItsReel() {
		// Reads the ReelView's private reels field from a started slot screen. Each ReelAnimator's
		// frames holds one symbol index per stop, and counting them into seven buckets must give
		// that reel's row. An index of 7 or more would throw here.
		ReelAnimator[] reels = ReflectionHelpers.getField(Player.start().get().reelView, "reels");
		for (int i = 0; i < 3; i++) {
			int[] counts = new int[7];
			for (int symbol : reels[i].frames) {
				counts[symbol]++;
			}
			assertArrayEquals(table.getReelSymbols(i), counts);
		}
	}
}
