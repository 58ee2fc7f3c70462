/*
 * Runs a double-or-nothing card gamble on a won amount. onCreate reads current_win from the
 * launching intent and sizes the layout from the screen width. It also caches scaled card bitmaps
 * in SlotApplication's static fields and wires the four buttons to listener objects. pickColor
 * draws a random card, doubles or clears the amount, and starts a FlipThread on the FlipView; when
 * the flip finishes, onFlipFinished hands a DoubleResultThread to the UI thread. Each change to
 * the amount is written back through setResultWinnings, so the caller receives the latest value.
 */
package com.evnovo.slothd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class DoubleActivity extends Activity implements FlipFinishedListener {
	
	/**
	 * Amount at stake; the returned result is this value plus baseWin.
	 */
	int winnings;
	int baseWin;
	
	TextView winLabel;
	
	DigitalTextView scoreView;
	FlipView mFlipView;
	
	 
	int flipCount = 0;

	Random random;
	Button btnRed;
	Button btnBlack;
	Button btnSplit;
	Button btnBack;
	
	int choice;
	int result;

	Animation blinkAnimation;

	/**
	 * Index 0 maps to the red card, 1 to the black card and 2 to the card back; any other value
	 * gives null.
	 */
	static Bitmap getCardBitmap(int id) {

		if (id == 0) {
			return SlotApplication.redCardBitmap;
		}

		if (id == 1) {
			return SlotApplication.blackCardBitmap;
		}

		if (id == 2) {
			return SlotApplication.cardBackBitmap;
		}

		return null;
	}

	/**
	 * The result is written again just before finishing, so the caller receives the current
	 * amount.
	 */
	static void finishWithResult(DoubleActivity activity) {
		activity.setResultWinnings();
		activity.finish();
	}

	/**
	 * Draws a random card; a matching pick doubles the win, a miss loses it.
	 * The card flip is then started with the drawn card as its face.
	 */
	static void pickColor(DoubleActivity activity, int pick) {
		activity.flipCount++;
		activity.showPrompt();
		SlotApplication.soundManager.playSound(11);
		// nextInt(2) gives 0 or 1, the same indices getCardBitmap maps to the red and black cards.
		// A pick therefore matches only when it equals the index of the card that will be shown.
		activity.result = activity.random.nextInt(2);
		activity.choice = pick;
		if (activity.result == activity.choice) {
			// A match doubles the stake, so 50 becomes 100; a miss sets it to 0.
			activity.winnings *= 2;
		} else {
			activity.winnings = 0;
		}
		// The outcome is recorded before the flip starts, so it stands even if the screen closes
		// mid-flip.
		activity.setResultWinnings();
		// The flip starts on the card back and ends on the drawn card.
		activity.mFlipView.setBitmaps(getCardBitmap(2), getCardBitmap(activity.result));
		FlipView flipView = activity.mFlipView;
		flipView.listener = activity;
		new FlipThread(flipView).start();
	}

	static void setButtonsClickable(DoubleActivity activity, boolean clickable) {
		activity.btnRed.setClickable(clickable);
		activity.btnBlack.setClickable(clickable);
		activity.btnSplit.setClickable(clickable);
		activity.btnBack.setClickable(clickable);
	}

	/**
	 * Packs the amount plus baseWin under current_win with RESULT_OK; the activity hands back the
	 * last result set when it finishes.
	 */
	final void setResultWinnings() {
		Intent dataIntent = new Intent();
		dataIntent.putExtra("current_win", winnings + baseWin);
		setResult(RESULT_OK, dataIntent);
	}

	static void showWin(DoubleActivity activity) {
		activity.winLabel.setTextColor(0xFFFF0000);
		activity.winLabel.setText("WIN");
	}

	final void showPrompt() {

		winLabel.setTextColor(0xFFFFFFFF);
		winLabel.setText("Choose RED or BLACK to take WIN.");
	}

	@Override
	public final void onFlipFinished() {
		// runOnUiThread runs the follow-up at once if already on the UI thread, otherwise it posts
		// it there.
		runOnUiThread(new DoubleResultThread(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title request must come before setContentView, since window features have to be
		// set before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		int width = getResources().getDisplayMetrics().widthPixels;
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		

		setContentView(R.layout.layout_double);

		// Padding is 8% of the screen width, so a 720 px screen gives 57 px after truncation.
		int border = (int) (width * 0.08f);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_double);
		layout.setPadding(border, border, border, border);
		
		LinearLayout ll_sss = (LinearLayout) findViewById(R.id.ll_sss);
		ll_sss.setPadding(0, border, 0, border);
		
		LinearLayout bottomLl = (LinearLayout) findViewById(R.id.ll_bottom);
		bottomLl.setPadding(border, border, border, border);
		
		// The red and black buttons are a quarter of the width and half as tall, 180 x 90 on a 720
		// px screen.
		int buttonWidth = (int) (0.25f * width);
		int buttonHeight = (int) (buttonWidth * 0.5f);
		//the red button
		btnRed = (Button) findViewById(R.id.btn_red);
		btnRed.getLayoutParams().width = buttonWidth;
		btnRed.getLayoutParams().height = buttonHeight;

		//the black button
		btnBlack = (Button) findViewById(R.id.btn_black);
		btnBlack.getLayoutParams().width = buttonWidth;
		btnBlack.getLayoutParams().height = buttonHeight;

		// The back and split buttons are a fifth of the width, 144 x 72 on a 720 px screen.
		int narrowButtons = (int) (0.2f * width);
		buttonHeight = (int) (narrowButtons * 0.5f);
		//the back button
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.getLayoutParams().width = narrowButtons;
		btnBack.getLayoutParams().height = buttonHeight;

		//the split button
		btnSplit = (Button) findViewById(R.id.btn_split);
		btnSplit.getLayoutParams().width = narrowButtons;
		btnSplit.getLayoutParams().height = buttonHeight;

		Bundle extras = getIntent().getExtras();

		// The launching intent must carry extras; if the current_win key is missing, getInt reads
		// it as 0.
		winnings = extras.getInt("current_win");
		// The result is set straight away, so leaving without playing returns the incoming amount
		// plus baseWin.
		setResultWinnings();

		scoreView = (DigitalTextView) findViewById(R.id.tv_double); 
		scoreView.setText(String.valueOf(winnings));
		//size the score display
		scoreView.getLayoutParams().width = (int) (0.3f * width);
		scoreView.getLayoutParams().height = (int) (0.1f * width);

		// The card area is a square a third of the screen width, 240 px on a 720 px screen.
		int flipCardWidth = width / 3;

		SlotApplication app = (SlotApplication) getApplication();

		// Decoding and scaling happen only when any cached bitmap is missing, so later visits
		// reuse the scaled copies.
		if (SlotApplication.redCardBitmap == null || SlotApplication.blackCardBitmap == null || SlotApplication.cardBackBitmap == null) {
			SlotApplication.redCardBitmap = BitmapFactory.decodeResource(app.getResources(), R.drawable.ace_heart);
			SlotApplication.blackCardBitmap = BitmapFactory.decodeResource(app.getResources(), R.drawable.ace_spade);
			SlotApplication.cardBackBitmap = BitmapFactory.decodeResource(app.getResources(), R.drawable.cb);

			//resize the bitmaps to flip size

			//proportional bitmap scaling 
			int w = SlotApplication.cardBackBitmap.getWidth() > SlotApplication.cardBackBitmap.getHeight() ? SlotApplication.cardBackBitmap.getWidth() : SlotApplication.cardBackBitmap.getHeight();
			// All three cards use one factor taken from the card back's longer side, which keeps
			// each card's aspect ratio. A 480 x 640 back gives 240 / 640 = 0.375 and becomes 180 x
			// 240.
			float scale = (float) flipCardWidth / w;

			SlotApplication.cardBackBitmap = Bitmap.createScaledBitmap(SlotApplication.cardBackBitmap, (int) (SlotApplication.cardBackBitmap.getWidth() * scale), (int) (SlotApplication.cardBackBitmap.getHeight() * scale), true);
			SlotApplication.redCardBitmap = Bitmap.createScaledBitmap(SlotApplication.redCardBitmap, (int) (SlotApplication.redCardBitmap.getWidth() * scale), (int) (SlotApplication.redCardBitmap.getHeight() * scale), true);
			SlotApplication.blackCardBitmap = Bitmap.createScaledBitmap(SlotApplication.blackCardBitmap, (int) (SlotApplication.blackCardBitmap.getWidth() * scale), (int) (SlotApplication.blackCardBitmap.getHeight() * scale), true);
		}

		//Add the draw view
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(flipCardWidth, flipCardWidth);
		// The FlipView must be created after the cached bitmaps exist, because its constructor
		// reads them to compute the centering offset.
		mFlipView = new FlipView(this, flipCardWidth, flipCardWidth);
		mFlipView.setLayoutParams(params);
		layout = (LinearLayout) findViewById(R.id.ll_card);
		layout.addView(mFlipView);

		//Create a random number generator
		random = new Random();

		btnRed = (Button) findViewById(R.id.btn_red);
		btnRed.setOnClickListener(new DoublePickFirstListener(this));

		btnBlack = (Button) findViewById(R.id.btn_black);
		btnBlack.setOnClickListener(new DoublePickSecondListener(this));

		btnSplit = (Button) findViewById(R.id.btn_split);
		btnSplit.setOnClickListener(new HalveCreditListener(this));

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new CollectListener(this));

		//set a blink animation
		blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
		// The label fades in over 500 ms, then reverses and repeats without end, which makes it
		// blink.
		blinkAnimation.setDuration(500);
		blinkAnimation.setStartOffset(20);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);

		winLabel = (TextView) findViewById(R.id.tv_win);
		winLabel.startAnimation(blinkAnimation);


	}

	@Override
	protected void onDestroy() {
		showPrompt();
		super.onDestroy();
	}
}
