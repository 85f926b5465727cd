/*
 * Checks AndroidUtil phone, intent and display helpers, plus the StringUtil and SuperUtil string
 * helpers, under Robolectric. The first test stubs telephony values through the shadow
 * TelephonyManager and reads, in order, the intents each helper started from the activity shadow.
 * The second test covers empty, null and missing input.
 */
package com.galmera.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class AndroidUtilTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void readsPhoneAndStartsIntents() {
		// The phone getters need READ_PHONE_STATE, so it is granted on the shadow application
		// before any read.
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
		ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
		tm.setDeviceId("356938035643809");
		tm.setSubscriberId("460001234567890");
		tm.setLine1Number("+8613800138000");
		assertEquals("356938035643809", AndroidUtil.getIMEI(app));
		assertEquals("460001234567890", AndroidUtil.getIMSI(app));
		assertEquals("+8613800138000", AndroidUtil.getPhoneNumber(app));
		// The register code depends on the IMEI set above and the seed "42", and its exact value
		// is pinned here.
		assertEquals("86df70c2667a361f", AndroidUtil.generateRegisterCode(app, "42"));
		// The normal form drops the +86 prefix from the stored line number.
		assertEquals("13800138000", AndroidUtil.getNormalPhoneNumber(AndroidUtil.getPhoneNumber(app)));
		// The suffix is the text after the last dot, so "sheep.tar.gz" gives "gz".
		assertEquals("gz", AndroidUtil.getSuffixOfFile("sheep.tar.gz"));

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AndroidUtil.call(activity, "13800138000");
		// getNextStartedActivity returns intents in the order they were started, so each check
		// reads the intent from the helper just called.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800138000", call.getDataString());
		AndroidUtil.sendSms(activity, "13800138000", "baa");
		Intent sms = shadowOf(activity).getNextStartedActivity();
		// The SMS helper opens the compose activity directly, passing the address and body as
		// extras.
		assertEquals("com.android.mms.ui.ComposeMessageActivity", sms.getComponent().getClassName());
		assertEquals("13800138000", sms.getStringExtra("address"));
		assertEquals("baa", sms.getStringExtra("sms_body"));
		AndroidUtil.sendMail(activity, new String[] { "a@b.c" }, "Hi", "Body");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// sendMail wraps the send intent in a chooser, so the mail intent is unpacked from
		// EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] { "a@b.c" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(480, AndroidUtil.getDisplayWidth(activity));
		assertEquals(320, AndroidUtil.getDisplayHeight(activity));
	}

	@Test
	public void emptyAndMissingValues() {
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
		// No device id is set in this test, so the register code falls back to the text "empty
		// imei".
		assertEquals("empty imei", AndroidUtil.generateRegisterCode(app, "42"));
		// A null phone number becomes empty, and a number with no prefix is returned unchanged.
		assertEquals("", AndroidUtil.getNormalPhoneNumber(null));
		assertEquals("13800138000", AndroidUtil.getNormalPhoneNumber("13800138000"));
		// A name with no dot, including an empty name, has no suffix.
		assertNull(AndroidUtil.getSuffixOfFile("README"));
		assertNull(AndroidUtil.getSuffixOfFile(""));
		// The blank entry at index 1 gives 2 whether it is empty or null.
		assertEquals(2, AndroidUtil.getShowField(new String[] { "a", "", "b", "c" }));
		assertEquals(2, AndroidUtil.getShowField(new String[] { "a", null, "b", "c" }));
		assertTrue(StringUtil.isEmpty(null));
		assertTrue(StringUtil.isEmpty(""));
		// Only null and empty count as empty, so a single space counts as not empty.
		assertTrue(StringUtil.isNotEmpty(" "));
		assertEquals("", SuperUtil.processCellphone(null));
		// processCellphone keeps the digits and the leading plus, dropping the spaces, brackets
		// and dashes.
		assertEquals("+8613800138000", SuperUtil.processCellphone("+86 (138) 0013-8000"));
	}
}
