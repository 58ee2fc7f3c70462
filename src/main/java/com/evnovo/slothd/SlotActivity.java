/*
 * Runs the main slot screen: onCreate fits a 1080x1920 design layout to the display, builds the
 * ReelView over the pay table, wires the buttons and restores saved credit. Each stopped reel
 * arrives through onReelStopped. Once all three reels have values, settleRound gets the payout,
 * plays its sounds and runs PayoutThread on the UI thread. Credit is saved to default preferences
 * on reset and when result 1 returns OK. The back key opens MainMenuDialog instead of leaving.
 */
package com.evnovo.slothd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnovo.slotcore.PayTableBase;
import com.evnovo.smhd.ads.BannerAdManager;
import com.evnovo.smhd.ads.ConsentManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Arrays;

public class SlotActivity extends Activity implements ReelListener {

	ReelView reelView;

	PayTableBase engine;

	DigitalTextView betText;
	DigitalTextView wonText;
	DigitalTextView creditText;
	ImageView betOneButton;
	ImageView doubleButton;
	ImageView spinButton;
	ImageView soundButton;

	CreditHolder credits;

	int betAmount = 1;
	int payout;

	boolean soundOn = true;

	/**
	 * Stopped value for each of the three reels; -1 means that reel has not stopped in the current
	 * round.
	 */
	int[] reelResults = new int[3];

	static boolean ready = true;

	SlotContext slotContext;

	SharedPreferences prefs;

	BannerAdManager adController;

	// All in one button to toggle all bet and spin
	final void setBetAndSpinEnabled(boolean aValue) {
		betOneButton.setEnabled(aValue);
		spinButton.setEnabled(aValue);
	}

	/**
	 * commit writes the preference synchronously on the calling thread before it returns.
	 */
	final void saveCredit() {
		// Save prefs (credit)
		prefs.edit().putInt("KEY_START_CREDIT", credits.credit).commit();
	}

	/**
	 * Sets full width and the given height by editing the params in place, which works because
	 * onCreate calls this before the first layout pass.
	 */
	private void setLayoutHeight(int height, int index) {
		LinearLayout lay = (LinearLayout) findViewById(index);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lay.getLayoutParams();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = height;
	}

	final void setDoubleEnabled(boolean aValue) {
		doubleButton.setEnabled(aValue);
	}

	/**
	 * Runs inside onReelStopped's lock once all three reels have a value, so it always sees a
	 * complete result.
	 */
	private void settleRound() {

		payout = engine.payout(reelResults, betAmount);

		// Sound tiers: a payout of 1 to 9 plays sound 4, 10 to 1198 adds sound 8, and 1199 or more
		// plays effects 6 and 7; a payout of 0 plays nothing, and 50 plays 4 and 8.
		if (payout > 0 && payout < 10) {
			SlotApplication.soundManager.playSound(4);
		} else if (payout >= 10 && payout < 1199) {
			SlotApplication.soundManager.playSound(4);
			SlotApplication.soundManager.playSound(8);
		} else if (payout >= 1199) {
			SlotApplication.soundManager.playEffect(6);
			SlotApplication.soundManager.playEffect(7);
		}

		System.out.println("+++++++++++==== check line+++++++++ " + Arrays.toString(reelResults));

		// / Clear for the next round

		for (int i = 0; i < reelResults.length; i++) {
			// Resetting to -1 re-arms the all-stopped check, so the next round settles only after
			// all three reels stop again and never on stale values.
			reelResults[i] = -1;
		}

		// PayoutThread is used as a Runnable: runOnUiThread calls its run method on the UI thread,
		// directly if already there, otherwise by posting it.
		runOnUiThread(new PayoutThread(this));



	}

	/**
	 * Restores 100 credits and a bet of 1, then saves and shows them; the won display and the
	 * button states stay as they were.
	 */
	public final void resetGame() {
		credits.credit = 100;
		betAmount = 1;

		saveCredit();

		// -- Set up controls
		betText.setText(String.valueOf(betAmount));
		creditText.setText(String.valueOf(credits.credit));
	}

	@Override
	public final void onReelStopped(int aReel, int aValue) {

		SlotApplication.soundManager.playSound(3);

		System.out.println(aReel + ": " + aValue);



		synchronized (reelResults) {

			reelResults[aReel] = aValue;

			if (reelResults[0] >= 0 && reelResults[1] >= 0 && reelResults[2] >= 0)

			{

				settleRound();

			}
		}

	}

	/**
	 * Only request code 1 with RESULT_OK counts: current_win (0 if absent) is added to credit,
	 * saved and shown, and betting is enabled again; 90 credits plus a win of 40 gives 130.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {

			System.out.println("RESULT_OK");

			int currentWinnings = data.getIntExtra("current_win", 0);
			credits.credit += currentWinnings;

			saveCredit();

			// Show result
			wonText.setText(String.valueOf(currentWinnings));
			creditText.setText(String.valueOf(credits.credit));

			setBetAndSpinEnabled(true);

		}

		if (resultCode == Activity.RESULT_CANCELED) {
			System.out.println("RESULT_CANCELED ");
		}
	}

	/**
	 * Back shows the main menu; leaving goes through its quit button and superOnBackPressed.
	 */
	@Override
	public void onBackPressed() {

		final MainMenuDialog dlg = new MainMenuDialog(slotContext);
		dlg.show();

		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int screenHeight = getResources().getDisplayMetrics().heightPixels;

		// Sizes the dialog window to 95% of the screen each way, so 1080x1920 becomes 1026x1824.
		dlg.getWindow().setLayout((int) (screenWidth * 0.95f), (int) (screenHeight * 0.95f));
	}

	@Override
	public void onCreate(Bundle aSavedInstanceState) {

		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		super.onCreate(aSavedInstanceState);

		// / Load main screen layout
		setContentView(R.layout.main);

		slotContext = new SlotContext(this);

		// -- Sound
		SlotApplication.soundManager.setSoundEnabled(soundOn);

		// -- Set up credit holder
		credits = new CreditHolder();
		credits.credit = 100;

		// -- Get last time played credit eg 100
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Default 100 coins
		credits.credit = prefs.getInt("KEY_START_CREDIT", 100);


		// -- Initialize reel results
		for (int i = 0; i < reelResults.length; i++) {
			reelResults[i] = -1;
		}

		// -- Set up controls
		betText = (DigitalTextView) findViewById(R.id.tv_bet);

		betText.setText(String.valueOf(betAmount));
		wonText = (DigitalTextView) findViewById(R.id.tv_won);

		creditText = (DigitalTextView) findViewById(R.id.tv_credit);
		creditText.setText(String.valueOf(credits.credit));

		betOneButton = (ImageView) findViewById(R.id.btn_bet_one);
		betOneButton.setOnClickListener(new BetClickListener(this));


		doubleButton = (ImageView) findViewById(R.id.btn_double);
		doubleButton.setOnClickListener(new DoubleClickListener(this));

		LinearLayout reelsLay = (LinearLayout) findViewById(R.id.ll_reels);
		reelsLay.setOnClickListener(new NoOpClickListener(this));

		engine = new PayTable();

		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int screenHeight = getResources().getDisplayMetrics().heightPixels;

		System.out.println(screenWidth);
		System.out.println(screenHeight);

		LinearLayout wholeLay = (LinearLayout) findViewById(R.id.ll_main);

		LinearLayout tableLay = (LinearLayout) findViewById(R.id.ll_table);
		LinearLayout buttonLay = (LinearLayout) findViewById(R.id.ll_buttons);

		// Fits the 9:16 design inside the screen: a narrower screen scales by width, any other by
		// height. For 1080x2340 the scale is 1.0, giving a centred 1080x1920 layout.
		float screenRatio = (float) screenWidth / screenHeight;
		float targetRatio = (float) 1080 / 1920;

		float scale = 1.0f;
		if (screenRatio < targetRatio) {
			scale = (float) screenWidth / 1080;
		} else {
			scale = (float) screenHeight / 1920;
		}

		LinearLayout.LayoutParams wholeLp = (LinearLayout.LayoutParams) wholeLay.getLayoutParams();
		wholeLp.width = (int) (scale * 1080);
		wholeLp.height = (int) (scale * 1920);

		// / center vertically and horizontally
		wholeLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

		TouchPoint dim = new TouchPoint(this, wholeLp.width, wholeLp.height);

		// Row heights are fractions of dim.startY; each fraction is a design height over 1920:
		// 190, 550, 500, 255, 240 and 210 px for the ad row.
		setLayoutHeight((int) (dim.startY * 0.098958336f), R.id.ll_top_image_title);

		setLayoutHeight((int) (dim.startY *0.28645834f), R.id.ll_top_image_paytble);

		setLayoutHeight((int) (dim.startY * 0.260416666f), R.id.ll_reels);

		setLayoutHeight((int) (dim.startY * 0.1328125f), R.id.ll_table);

		setLayoutHeight((int) (dim.startY * 0.125f), R.id.ll_buttons);

		// The ad container is a RelativeLayout, so only its layout params are cast
		int adHeight = (int) (dim.startY * 0.109375f);
		LinearLayout.LayoutParams adLp = (LinearLayout.LayoutParams) findViewById(R.id.ll_add_view)
				.getLayoutParams();
		adLp.width = LayoutParams.FILL_PARENT;
		adLp.height = adHeight;

		System.out.println("dim.width: " + dim.startX);
		System.out.println("dim.height: " + dim.startY);

		// / left and right padding =
		int padding = (int) (dim.startX * 0.018f);
		System.out.println("-------------=========================padding-: " + padding);

		System.out.println("-------------=========================total h-: 1945");

		// Padding is 1.8% of dim.startX, so 1080 gives 19; the button row gets half of that.
		wholeLay.setPadding(padding, padding, padding, padding);

		tableLay.setPadding(padding, padding, padding, padding);
		buttonLay.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);

		reelsLay.removeAllViews();

		// Uses the raw screen width, not the scaled layout width; 720 px gives (720 - 20) / 6 =
		// 116.
		ReelStyles.reelWidth = (screenWidth - 20) / 6;

		// Reel margins are 2% of the screen width, about 21 px on a 1080 px screen.
		int margin = (int) (screenWidth * 0.02f);
		LinearLayout.LayoutParams reelsLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		reelsLp.setMargins(margin, margin, margin, margin);

		reelView = new ReelView(this, engine);
		// Placing the surface above the window with a translucent format lets the layout show
		// through the reel view's transparent pixels.
		reelView.setZOrderOnTop(true);
		reelView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		reelView.setLayoutParams(reelsLp);

		reelsLay.addView(reelView);

		// -- Set up buttons
		spinButton = (ImageView) findViewById(R.id.spin);
		spinButton.setOnClickListener(new SpinClickListener(this));

		soundButton = (ImageView) findViewById(R.id.iv_sound);
		soundButton.setOnClickListener(new VolumeClickListener(this));

		setBetAndSpinEnabled(true);
		setDoubleEnabled(false);

		// -- Add Ad view
		
		adController = new BannerAdManager();
		RelativeLayout adLay = (RelativeLayout) findViewById(R.id.ll_add_view);
		ConsentManager manager = new ConsentManager(this);

		manager.requestConsent(new AdLoadListener(this, adLay));
	}

	@Override
	protected void onDestroy() {

		// adController and reelView are created in onCreate; these calls rely on it having
		// completed.
		adController.destroyAds();
		reelView.stopDrawing();
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		adController.pauseAds();
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Checked on every resume; if Play services are unavailable, the system error dialog is
		// shown.
		int availableProvider = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

		System.out.println(GooglePlayServicesUtil.getErrorString(availableProvider));

		if (availableProvider != ConnectionResult.SUCCESS) {
			GooglePlayServicesUtil.getErrorDialog(availableProvider, this, 0).show();
		}
		
		adController.resumeAds();

	}
	
	/**
	 * Default back handling, which finishes the activity, for QuitClickListener to call without
	 * reopening the menu.
	 */
	void superOnBackPressed() {

		super.onBackPressed();
	}

}
