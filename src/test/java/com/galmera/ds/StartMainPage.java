/*
 * Runs MainPage's full setup on a 480x320 landscape screen with native graphics and idles the
 * looper so the security tip is up. It then prints every visible text and the tip's title, message
 * and two buttons. The screenshot is the activity's decor view drawn to a bitmap, dimmed by the
 * dialog window's dim amount, with the dialog's decor view drawn centred on top.
 */
package com.galmera.ds;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launches MainPage, prints the texts on screen and writes target/mainpage.png. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainPage {

	@Test
	public void start() throws Exception {
		MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		printTexts(page.getWindow().getDecorView());
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog title: " + shadowOf(tip).getTitle());
		System.out.println("Dialog message: " + shadowOf(tip).getMessage());
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			System.out.println("Dialog button: " + tip.getButton(which).getText());
		}

		View screen = page.getWindow().getDecorView();
		View dialog = tip.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		// Alpha is 255 times dimAmount, truncated to an int: a dim amount of 0.5 gives 127.5,
		// which becomes 127.
		canvas.drawColor(Color.argb((int) (255 * tip.getWindow().getAttributes().dimAmount), 0, 0, 0));
		// Offsets by half the spare space on each axis; for example, a 300-pixel-wide dialog on
		// the 480-pixel screen starts at x 90.
		canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
		dialog.draw(canvas);
		try (FileOutputStream out = new FileOutputStream("target/mainpage.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen " + bitmap.getWidth() + "x" + bitmap.getHeight() + " written to target/mainpage.png");
	}

	/**
	 * A depth-first walk that prints each shown TextView with non-empty text, then recurses into
	 * every child of a ViewGroup.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("Screen text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
