package com.galmera.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

/**
 * Access to the phone's contacts. getContactInstance gives the helper for the contacts API in use.
 */
public abstract class ContactHelper {

	private static ContactHelper INSTANCE;

	/**
	 * Synchronized so all threads share one helper; the first call makes a ContactPreSDK5Helper
	 * and later calls return the same one.
	 */
	public static synchronized ContactHelper getContactInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ContactPreSDK5Helper();
		}
		return INSTANCE;
	}

	/**
	 * The id of the person who has this number, or -1 when no contact has it.
	 */
	public long getIdByNumber(Context ctx, String number) {
		ContactInfo info = getContactInfoByNumber(ctx, number);
		// A null info maps to -1, so callers test for -1 and never see null.
		return info == null ? -1 : info.personId;
	}

	public abstract Bitmap fetchPeoplePhone(Context ctx, long pid, int defaultResId);

	public abstract Bitmap fetchPeoplePhone(Context ctx, Cursor cursor, int defaultResId);

	public abstract boolean isLocalContact(ContentResolver cr, String number);

	public abstract ContactInfo getContactInfoByNumber(Context context, String number);

	public abstract String[] getNumbers(Context context, long personId);

	public abstract Cursor fetchPeopleCursor(Context ctx, String prefix);

	public abstract void deleteNumberOfContact(Context ctx, String number, long peopleID);

	public abstract void deleteContact(Context ctx, long personID);

	public abstract void addContact(Context ctx, String name, String number);

}
