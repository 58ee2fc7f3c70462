package com.evnovo.slothd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, on Robolectric as its host: the launcher intent of the package,
 * then the activity that it names. Prints what the slot screen shows and writes a picture of the
 * window to target/start.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		SlotActivity activity = Player.start().get();

		System.out.println("Application: " + activity.getApplication().getClass().getName() + ", activity: "
				+ activity.getClass().getName());
		System.out.println("credit " + activity.creditText.text + ", bet " + activity.betText.text + ", won " + activity.wonText.text);
		System.out.println("enabled: bet one " + activity.betOneButton.isEnabled() + ", double " + activity.doubleButton.isEnabled()
				+ ", spin " + activity.spinButton.isEnabled() + ", sound " + activity.soundButton.isEnabled());

		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		window.draw(canvas);
		// A SurfaceView gets no surface here, so the reels are drawn as DrawThread would, at the view's place.
		ReelView reels = activity.reelView;
		Bitmap reelPicture = Bitmap.createBitmap(reels.getWidth(), reels.getHeight(), Bitmap.Config.ARGB_8888);
		reels.drawReels(new Canvas(reelPicture));
		int[] at = new int[2];
		reels.getLocationInWindow(at);
		canvas.drawBitmap(reelPicture, at[0], at[1], null);
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/start.png (" + picture.getWidth() + "x" + picture.getHeight() + ")");
	}
}
