/*
 * Tests the slot screen as Player starts it. It covers the start credit read from
 * "KEY_START_CREDIT" (100 without a saved value), the bet cycle, and spins that take the bet first
 * and pay the PayTable amount once the reels stop. It also covers muting, the back-key menu, the
 * more-apps launch and the banner's request and lifecycle. saveCredit must run before Player.start
 * so the new screen reads the value.
 */
package com.evnovo.slothd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.evnovo.apps.AppsActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SlotActivityTest {

	/**
	 * commit writes synchronously, so the value is stored before the next start reads it.
	 */
	static void saveCredit(int credit) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("KEY_START_CREDIT", credit).commit();
	}

	@Test
	public void startOpensTheSlotScreenWithItsSoundsCreditAndBanner() {
		SlotActivity activity = Player.start().get();

		assertEquals("100", activity.creditText.text);
		assertEquals("1", activity.betText.text);
		assertTrue(activity.spinButton.isEnabled());
		assertFalse(activity.doubleButton.isEnabled());
		// The array is in sound-id order: playSound(n) must play sounds[n - 1], so the ids run
		// from 1 to 11.
		int[] sounds = { R.raw.short_tone2, R.raw.pull_handle, R.raw.etone1, R.raw.wining, R.raw.bet, R.raw.jackpot,
				R.raw.payout_large, R.raw.payout_small1, R.raw.card_guess, R.raw.card_win, R.raw.card_loose };
		for (int id = 1; id <= 11; id++) {
			SlotApplication.soundManager.playSound(id);
			assertTrue("sound " + id, Player.sounds().wasResourcePlayed(sounds[id - 1]));
		}
		RelativeLayout adLay = (RelativeLayout) activity.findViewById(R.id.ll_add_view);
		assertTrue(adLay.getChildAt(0) instanceof AdView);
	}

	@Test
	public void betOneCyclesUpToTheCreditAndThree() {
		SlotActivity activity = Player.start().get();
		StringBuilder bets = new StringBuilder();
		// From bet 1, three clicks show 2, 3, 1, so the bet wraps after 3. With a saved credit of
		// 2, two clicks show 2 and then 1, so the bet also wraps at the credit.
		for (int i = 0; i < 3; i++) {
			activity.betOneButton.performClick();
			bets.append(activity.betText.text);
		}
		assertEquals("231", bets.toString());
		assertTrue(Player.sounds().wasResourcePlayed(R.raw.bet));

		saveCredit(2);
		activity = Player.start().get();
		activity.betOneButton.performClick();
		activity.betOneButton.performClick();
		assertEquals("1", activity.betText.text);
	}

	@Test
	public void spinTakesTheBetStopsTheReelsLeftToRightAndPaysTheTable() {
		SlotActivity activity = Player.start().get();
		activity.betOneButton.performClick();

		// After one click the bet is 2, so the credit drops from 100 to 98 and is saved at once,
		// before any reel stops.
		activity.spinButton.performClick();
		assertEquals("98", activity.creditText.text);
		assertEquals(98, Player.savedCredit(activity));
		assertFalse(activity.spinButton.isEnabled());
		assertFalse(activity.betOneButton.isEnabled());

		// The three stop reports must come in reel order 0, 1, 2, and their symbols at bet 2 give
		// the expected payout from a new PayTable.
		List<int[]> stops = Player.drawUntilStopped(activity);
		assertEquals(3, stops.size());
		int[] symbols = new int[3];
		for (int i = 0; i < 3; i++) {
			assertEquals(i, stops.get(i)[0]);
			symbols[i] = stops.get(i)[1];
		}
		int payout = new PayTable().payout(symbols, 2);
		assertEquals(String.valueOf(payout), activity.wonText.text);
		assertEquals(String.valueOf(98 + payout), activity.creditText.text);
		assertEquals(98 + payout, Player.savedCredit(activity));
		assertTrue(activity.spinButton.isEnabled());
		assertTrue(activity.betOneButton.isEnabled());
		assertEquals(payout > 0, activity.doubleButton.isEnabled());
		assertTrue(Player.sounds().wasResourcePlayed(R.raw.etone1));
	}

	@Test
	public void spinLowersABetAboveTheCreditAndDoesNothingWithoutCredit() {
		saveCredit(2);
		SlotActivity activity = Player.start().get();
		// Sets the bet to 3, above the credit of 2, bypassing the bet button. The spin lowers the
		// bet to 2 and takes all of it. Drawing until the reels stop leaves no spin running.
		activity.betAmount = 3;
		activity.spinButton.performClick();
		assertEquals("2", activity.betText.text);
		assertEquals("0", activity.creditText.text);
		Player.drawUntilStopped(activity);

		saveCredit(0);
		activity = Player.start().get();
		// With no credit, a click starts no reels and leaves spin enabled.
		activity.spinButton.performClick();
		assertFalse(activity.reelView.spinning);
		assertEquals("0", activity.creditText.text);
		assertTrue(activity.spinButton.isEnabled());
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		SlotActivity activity = Player.start().get();
		activity.soundButton.performClick();
		// getCreatedFromResId tells which drawable resource the button's image was made from.
		assertEquals(R.drawable.volume_muted, shadowOf(activity.soundButton.getDrawable()).getCreatedFromResId());
		activity.betOneButton.performClick();
		assertFalse(Player.sounds().wasResourcePlayed(R.raw.bet));

		activity.soundButton.performClick();
		assertEquals(R.drawable.volume_on, shadowOf(activity.soundButton.getDrawable()).getCreatedFromResId());
		activity.betOneButton.performClick();
		assertTrue(Player.sounds().wasResourcePlayed(R.raw.bet));
	}

	@Test
	public void backKeyMenuResetsAndQuits() {
		saveCredit(40);
		SlotActivity activity = Player.start().get();
		// Raises the bet to 2 so that the reset back to bet 1 can be seen.
		activity.betOneButton.performClick();

		activity.onBackPressed();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu instanceof MainMenuDialog);
		// The menu window is 95% of 320 by 470, truncated to int: 304 by 446.
		assertEquals((int) (320 * 0.95f), menu.getWindow().getAttributes().width);
		assertEquals((int) (470 * 0.95f), menu.getWindow().getAttributes().height);
		menu.findViewById(R.id.btn_reset).performClick();
		assertFalse(menu.isShowing());
		assertEquals("100", activity.creditText.text);
		assertEquals("1", activity.betText.text);
		assertEquals(100, Player.savedCredit(activity));

		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_quit).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aNewStartShowsTheCreditSavedAfterASpin() {
		ActivityController<? extends SlotActivity> controller = Player.start();
		Player.spin(controller.get());
		String credit = controller.get().creditText.text;
		// Ends the first screen's lifecycle, so the next start is a new activity that reads the
		// credit back from preferences.
		controller.pause().stop().destroy();

		assertEquals(credit, Player.start().get().creditText.text);
	}

	@Test
	public void moreAppsOpensTheStoreSearchForTheMakersApps() {
		SlotActivity activity = Player.start().get();
		activity.onBackPressed();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.btn_more_apps).performClick();
		assertFalse(menu.isShowing());

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppsActivity.class.getName(), started.getComponent().getClassName());
		// Builds AppsActivity from the intent the menu started, as Android would when handling it.
		AppsActivity apps = Robolectric.buildActivity(AppsActivity.class, started).setup().get();
		Intent search = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals("market://search?q=com.evnovo", search.getDataString());
		assertTrue(apps.isFinishing());
	}

	@Test
	public void bannerLoadsNonPersonalizedAndFollowsTheActivity() {
		ActivityController<? extends SlotActivity> controller = Player.start();
		RelativeLayout adLay = (RelativeLayout) controller.get().findViewById(R.id.ll_add_view);
		AdView banner = (AdView) adLay.getChildAt(0);
		Bundle extras = banner.request.getNetworkExtrasBundle(AdMobAdapter.class);
		// "npa" "1" asks for non-personalized ads and "T" caps the content rating. No consent
		// dialog is shown, and the banner is already resumed after start.
		assertEquals("1", extras.getString("npa"));
		assertEquals("T", extras.getString("max_ad_content_rating"));
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("resumed", banner.state);

		controller.pause();
		assertEquals("paused", banner.state);
		controller.resume();
		assertEquals("resumed", banner.state);
		controller.pause().stop().destroy();
		assertEquals("destroyed", banner.state);
		// Destroying the activity changes only the banner's state; the same view stays in the
		// layout.
		assertSame(banner, adLay.getChildAt(0));
	}
}
