/*
 * Exercises the result dialog's two high-score buttons under Robolectric, once with the
 * OpenHighScore package registered in the shadow package manager and once without. Each test
 * finishes a round by writing five times into GameView's results and sending MSG_RESULT. It then
 * presses buttons and checks the started intents, the installer dialog and the never-ask
 * preference.
 */
package com.galmera.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.midavel.highscore.api.HighScoreEncoder;
import com.midavel.highscore.api.HighScoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	private SheepDash game;
	private Dialog result;

	private void finishRound(boolean installed) {
		game = Robolectric.buildActivity(SheepDash.class).setup().get();
		// Registering a PackageInfo for HighScoreManager.PACKAGE makes the app look installed to
		// the package manager.
		if (installed) {
			PackageInfo app = new PackageInfo();
			app.packageName = HighScoreManager.PACKAGE;
			app.applicationInfo = new ApplicationInfo();
			app.applicationInfo.packageName = HighScoreManager.PACKAGE;
			shadowOf(game.getPackageManager()).installPackage(app);
		}
		long[] results = ((GameView) game.findViewById(R.id.game_view)).getResults();
		// These five times sum to 1500, a mean of 300 ms, which is the score the submit test
		// expects.
		long[] times = { 210, 290, 330, 250, 420 };
		System.arraycopy(times, 0, results, 0, 5);
		game.sendMessage(SheepDash.MSG_RESULT);
		idle();
		result = ShadowDialog.getLatestDialog();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void press(int id) {
		result.findViewById(id).performClick();
		idle();
	}

	@Test
	public void submitWithAppInstalledSendsSignedScore() {
		finishRound(true);
		press(R.id.submit_result);
		Intent sent = shadowOf(game).getNextStartedActivity();
		assertEquals("com.midavel.highscore", sent.getComponent().getPackageName());
		assertEquals("com.midavel.highscore.HighScore", sent.getComponent().getClassName());
		assertEquals("com.galmera.ds", sent.getStringExtra("pkg_name"));
		assertEquals(300, sent.getIntExtra("score_integer", -1));
		assertEquals("300 ms", sent.getStringExtra("score_display"));
		assertEquals("", sent.getStringExtra("subboard"));
		// The signature is the HMAC of the package name followed by the score, "com.galmera.ds"
		// plus "300", under the key_ahighscore string. The result dialog stays the latest dialog
		// after submitting.
		assertEquals(HighScoreEncoder.encode("com.galmera.ds300", game.getString(R.string.key_ahighscore)),
				sent.getStringExtra("signature"));
		assertSame(result, ShadowDialog.getLatestDialog());
	}

	@Test
	public void withoutAppBothButtonsOfferInstallerUntilNeverAsk() {
		finishRound(false);
		// Without the app, the board button and the submit button each show a new installer dialog
		// and start nothing.
		press(R.id.high_score);
		AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("OpenHighScore", shadowOf(board).getTitle().toString());
		board.dismiss();
		press(R.id.submit_result);
		AlertDialog installer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("OpenHighScore", shadowOf(installer).getTitle().toString());
		assertNotEquals(board, installer);
		assertNull(shadowOf(game).getNextStartedActivity());

		// Never ask again stores the flag, after which neither button shows another dialog: the
		// latest dialog is still the old installer.
		installer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(game.getSharedPreferences(HighScoreManager.PREFS_NAME, 0)
				.getBoolean(HighScoreManager.PREF_NEVER_ASK, false));
		press(R.id.submit_result);
		press(R.id.high_score);
		assertSame(installer, ShadowDialog.getLatestDialog());
	}

	@Test
	public void boardWithAppInstalledOpensListScore() {
		finishRound(true);
		press(R.id.high_score);
		Intent sent = shadowOf(game).getNextStartedActivity();
		assertEquals("com.midavel.highscore.ListScore", sent.getComponent().getClassName());
		assertEquals("com.midavel.highscore", sent.getComponent().getPackageName());
		assertEquals("com.galmera.ds", sent.getStringExtra("pkg_name"));
		// Called with the application context, showBoard must add FLAG_ACTIVITY_NEW_TASK, which
		// Android requires when starting an activity from outside an activity context.
		new HighScoreManager(game.getApplicationContext()).showBoard();
		sent = shadowOf(game.getApplication()).getNextStartedActivity();
		assertEquals("com.midavel.highscore.ListScore", sent.getComponent().getClassName());
		assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void installerInstallOpensMarketDetailsAndLaterAsksAgain() {
		finishRound(false);
		press(R.id.submit_result);
		// Install opens the store's details page; Later only dismisses, so the next button press
		// shows a fresh installer.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent market = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.midavel.highscore", market.getDataString());

		press(R.id.submit_result);
		AlertDialog installer = ShadowAlertDialog.getLatestAlertDialog();
		installer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(installer.isShowing());
		press(R.id.high_score);
		assertNotEquals(installer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void encoderIsKeyedHash() {
		// A fixed expected digest for a known key and text pins both the algorithm and the hex
		// output. Equal inputs give equal signatures, and one changed character in the key or the
		// text changes the result.
		assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
				HighScoreEncoder.encode("what do ya want for nothing?", "Jefe"));
		String signature = HighScoreEncoder.encode("com.galmera.ds300", "key");
		assertEquals(signature, HighScoreEncoder.encode("com.galmera.ds300", "key"));
		assertNotEquals(signature, HighScoreEncoder.encode("com.galmera.ds300", "kez"));
		assertNotEquals(signature, HighScoreEncoder.encode("com.galmera.ds301", "key"));
	}
}
