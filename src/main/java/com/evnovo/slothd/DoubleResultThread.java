package com.evnovo.slothd;

final class DoubleResultThread extends Thread {
	final DoubleActivity activity;

	DoubleResultThread(final DoubleActivity anActivity) {
		activity = anActivity;
	}

	@Override
	public final void run() {
		// A win when the result equals the choice plays 10 and shows WIN, the win that pickColor has
		// already doubled; otherwise 9 plays. Buttons come back on either way.
		boolean win = activity.result == activity.choice;

		if (win)
		{
			SlotApplication.soundManager.playSound(10);
			DoubleActivity.showWin(activity);

		} else
		{
			SlotApplication.soundManager.playSound(9);
		}

		activity.scoreView.setText(String.valueOf(activity.winnings));

		DoubleActivity.setButtonsClickable(activity, true);
	}
}
