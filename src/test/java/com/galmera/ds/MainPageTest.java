/*
 * Checks MainPage's launch screen, its security-tip dialog, the About dialog and the Start button
 * under Robolectric. Each test builds the activity through its full setup and reads the dialog it
 * raised from ShadowAlertDialog. The tip's never-ask choice lives in the default preferences under
 * "security_tips", which later launches read.
 */
package com.galmera.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.galmera.util.preference.DefaultPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

	private MainPage launch() {
		return Robolectric.buildActivity(MainPage.class).setup().get();
	}

	/**
	 * Idles the main looper after the click, so work the handler posted has run before the test
	 * checks it.
	 */
	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(AlertDialog dialog, int which) {
		return dialog.getButton(which).getText().toString();
	}

	@Test
	public void launchShowsButtonsAndSecurityTip() {
		MainPage page = launch();
		assertEquals("Start", ((Button) page.findViewById(R.id.start)).getText().toString());
		assertEquals("About", ((Button) page.findViewById(R.id.about)).getText().toString());
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(tip.isShowing());
		assertEquals("Security tip", shadowOf(tip).getTitle().toString());
		assertEquals("Protect your phone with a security app from the market.",
				shadowOf(tip).getMessage().toString());
		assertEquals(R.drawable.security, shadowOf(tip).getIconId());
		assertEquals("Download", text(tip, DialogInterface.BUTTON_POSITIVE));
		assertEquals("Never ask me again", text(tip, DialogInterface.BUTTON_NEGATIVE));
		// A GONE neutral button means the tip offers only Download and the never-ask choice.
		assertEquals(View.GONE, tip.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void tipDownloadSearchesMarketAndNeverAskStopsTip() {
		MainPage page = launch();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent market = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pname:com.galmera.security", market.getDataString());
		// Download opens a market search but leaves the never-ask flag unset, so the tip comes
		// back on the next launch.
		assertFalse(DefaultPreferenceUtil.getBoolean(page, "security_tips", false));
		// With checkActivities on, starting an intent that nothing resolves throws
		// ActivityNotFoundException; a second Download in that mode must not crash the page.
		shadowOf(page.getApplication()).checkActivities(true);
		launch();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

		launch();
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		// Never ask sets "security_tips" and dismisses the tip; the next launch shows no new tip,
		// so the latest alert is still this one.
		click(tip, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(DefaultPreferenceUtil.getBoolean(page, "security_tips", false));
		assertFalse(tip.isShowing());

		launch();
		assertSame(tip, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aboutShowsTeamNameVersionWithOneOk() {
		MainPage page = launch();
		page.findViewById(R.id.about).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About", shadowOf(about).getTitle().toString());
		assertEquals("Made by the Galmera team\nSheep Dash 1.0", shadowOf(about).getMessage().toString());
		assertEquals("OK", text(about, DialogInterface.BUTTON_POSITIVE));
		// Only the OK button is visible; pressing it closes the dialog without starting an
		// activity or finishing the page.
		assertEquals(View.GONE, about.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		assertEquals(View.GONE, about.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		click(about, DialogInterface.BUTTON_POSITIVE);
		assertFalse(about.isShowing());
		assertNull(shadowOf(page).getNextStartedActivity());
		assertFalse(page.isFinishing());
	}

	@Test
	public void startOpensSheepDashKeepingMainPage() {
		MainPage page = launch();
		page.findViewById(R.id.start).performClick();
		Intent game = shadowOf(page).getNextStartedActivity();
		assertEquals(SheepDash.class.getName(), game.getComponent().getClassName());
		// Start launches SheepDash without finishing MainPage, so back returns to it.
		assertFalse(page.isFinishing());
	}
}
