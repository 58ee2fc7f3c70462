/*
 * Tests the double-up card game that follows a slot win. The slot screen takes the win off the
 * credit and sends it in the "current_win" extra under request code 1. A red or black guess flips
 * a card, and the screen sets its result under the same extra. cardScreen builds the card screen
 * with its Random replaced, so the drawn card is fixed. awaitFlip runs the main looper until the
 * guess buttons work again, and result reads the returned amount.
 */
package com.evnovo.slothd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DoubleActivityTest {

	/** The card screen as DoubleClickListener starts it, with the card it will draw fixed. */
	static DoubleActivity cardScreen(Intent intent, final int card) {
		DoubleActivity screen = Robolectric.buildActivity(DoubleActivity.class, intent).setup().get();
		// The anonymous Random returns the same card for every bound, so the colour is known in
		// advance: card 0 shows the red face and card 1 the black face in the tests below.
		screen.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return card;
			}
		};
		return screen;
	}

	/** The card screen started over the slot screen for a win of this size. */
	static DoubleActivity cardScreen(int win, int card) {
		Player.start();
		return cardScreen(new Intent().putExtra("current_win", win), card);
	}

	static void awaitFlip(DoubleActivity screen) throws InterruptedException {
		// Polls at most 100 times with 50 ms sleeps, about five seconds, idling the main looper
		// each time so the posted flip steps run. btnRed turns unclickable while a flip runs, so
		// clickable again means the flip finished; if it never does, the assert fails the test.
		for (int i = 0; i < 100 && !screen.btnRed.isClickable(); i++) {
			Thread.sleep(50);
			Player.idle();
		}
		assertTrue(screen.btnRed.isClickable());
	}

	static int result(DoubleActivity screen) {
		ShadowActivity shadow = shadowOf(screen);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		// The default of -1 stands for a missing extra, and no test expects it, so a missing extra
		// fails the caller's equality check.
		return shadow.getResultIntent().getIntExtra("current_win", -1);
	}

	@Test
	public void aWinDoubledOnRedReturnsToTheSlotScreen() throws InterruptedException {
		SlotActivity slot = Player.start().get();
		Player.spinUntilWin(slot);
		int win = slot.payout;
		int credit = slot.credits.credit;
		assertTrue(win > 0);
		assertTrue(slot.doubleButton.isEnabled());

		// Doubling takes the win off the credit before the card screen opens: credit 100 with a
		// win of 20 shows and saves 80. The win only comes back through the card screen's result.
		slot.doubleButton.performClick();
		assertEquals(String.valueOf(credit - win), slot.creditText.text);
		assertEquals(credit - win, Player.savedCredit(slot));
		ShadowActivity.IntentForResult started = shadowOf(slot).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(win, started.intent.getIntExtra("current_win", 0));

		// Card 0 gives the red face, so the red guess below wins.
		DoubleActivity screen = cardScreen(started.intent, 0);
		assertEquals(String.valueOf(win), screen.scoreView.text);
		assertSame(SlotApplication.cardBackBitmap, screen.mFlipView.backBitmap);
		screen.btnRed.performClick();
		assertFalse(screen.btnRed.isClickable());
		awaitFlip(screen);
		assertSame(SlotApplication.redCardBitmap, screen.mFlipView.faceBitmap);
		assertEquals("WIN", screen.winLabel.getText().toString());
		assertEquals(String.valueOf(2 * win), screen.scoreView.text);
		assertTrue(Player.sounds().wasResourcePlayed(R.raw.card_win));

		screen.btnBack.performClick();
		assertTrue(screen.isFinishing());
		// Robolectric does not pass results between activities by itself, so the card screen's
		// result code and intent are handed to the slot screen here.
		shadowOf(slot).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals(String.valueOf(2 * win), slot.wonText.text);
		// The win was taken off at the double click and twice the win came back, so the credit
		// ends up win higher: from 100 with a win of 20, 80 + 40 = 120.
		assertEquals(String.valueOf(credit + win), slot.creditText.text);
		assertEquals(credit + win, Player.savedCredit(slot));
		assertTrue(slot.spinButton.isEnabled());
	}

	@Test
	public void doubleDoesNothingWithoutAWin() {
		SlotActivity slot = Player.start().get();
		slot.doubleButton.performClick();
		assertNull(shadowOf(slot).getNextStartedActivityForResult());
		assertEquals("100", slot.creditText.text);
	}

	@Test
	public void aMissLosesTheWinAndLeavesNothingToGamble() throws InterruptedException {
		DoubleActivity screen = cardScreen(10, 0);
		screen.btnBlack.performClick();
		awaitFlip(screen);
		assertSame(SlotApplication.redCardBitmap, screen.mFlipView.faceBitmap);
		assertEquals("0", screen.scoreView.text);
		assertEquals(0, result(screen));
		assertTrue(Player.sounds().wasResourcePlayed(R.raw.card_guess));

		// After a miss the score is 0, so neither guess starts another flip and flipCount stays at
		// the one flip made.
		screen.btnRed.performClick();
		screen.btnBlack.performClick();
		assertEquals(1, screen.flipCount);
	}

	@Test
	public void splitBanksHalfAndBackReturnsWhatIsLeftWithTheBank() throws InterruptedException {
		// Split turns a win of 7 into a score of 4 with 3 banked. Winning on black doubles the 4
		// to 8, and back returns 8 plus the banked 3, so the result is 11.
		DoubleActivity screen = cardScreen(7, 1);
		screen.btnSplit.performClick();
		assertEquals("4", screen.scoreView.text);

		screen.btnBlack.performClick();
		awaitFlip(screen);
		assertSame(SlotApplication.blackCardBitmap, screen.mFlipView.faceBitmap);
		assertEquals("8", screen.scoreView.text);

		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		assertEquals(11, result(screen));
	}
}
