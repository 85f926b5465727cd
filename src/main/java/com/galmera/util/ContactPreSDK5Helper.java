/*
 * Implements ContactHelper on the legacy android.provider.Contacts provider, reading phone rows
 * from Contacts.Phones and people from Contacts.People. Number lookups match with
 * PHONE_NUMBERS_EQUAL, which compares by phone-number rules rather than exact text. Every query
 * method closes its cursor in a finally block or right after reading, except fetchPeopleCursor,
 * which returns an open cursor that the caller must close.
 */
package com.galmera.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Contacts;

import java.util.ArrayList;
import java.util.List;

public class ContactPreSDK5Helper extends ContactHelper {

	@Override
	public Bitmap fetchPeoplePhone(Context ctx, long pid, int defaultResId) {
		Uri uri = ContentUris.withAppendedId(Contacts.People.CONTENT_URI, pid);
		// loadContactPhoto returns the defaultResId image when the person has no photo.
		return Contacts.People.loadContactPhoto(ctx, uri, defaultResId, null);
	}
	
	@Override
    public Bitmap fetchPeoplePhone(Context ctx, Cursor cursor, int defaultResId) {
		// The cursor must be on a row and include an "_id" column.
		long personId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
		return fetchPeoplePhone(ctx, personId, defaultResId);
	}

	@Override
	public boolean isLocalContact(ContentResolver cr, String number) {
		Cursor peopleCursor = cr.query(Contacts.Phones.CONTENT_URI, null, "PHONE_NUMBERS_EQUAL(number,?)", new String[] { number }, null);
		boolean isLocalContact = false;
		try {
			if (peopleCursor != null) {
				// True when at least one phone row matches; a null cursor counts as no match.
				isLocalContact = peopleCursor.moveToFirst();
			}
		} finally {
			if (peopleCursor != null) {
				peopleCursor.close();
			}
		}
		return isLocalContact;
	}
	
	@Override
	public ContactInfo getContactInfoByNumber(Context context, String number) {
		Cursor peopleCursor = null;
		ContactInfo contactInfo = null;
		// Column order must match the index constants below, which read the row by position.
		String [] PHONES_PROJECTION = {
	            "person", // 0
	            "display_name", // 1
	            "type", // 2
	            "label", // 3
	            "number" // 4
	    };

	   final int PERSON_ID_COLUMN_INDEX = 0;
	   final int NAME_COLUMN_INDEX = 1;
	   final int PHONE_TYPE_COLUMN_INDEX = 2;
	   final int LABEL_COLUMN_INDEX = 3;
	   final int MATCHED_NUMBER_COLUMN_INDEX = 4;
	   
	   try {
	       peopleCursor = context.getContentResolver().query(Contacts.Phones.CONTENT_URI, PHONES_PROJECTION,
	               "PHONE_NUMBERS_EQUAL(number,?)", new String[] { number }, null);   
	  
	       // When several rows share the number, only the first is read; with no match the method
	       // returns null.
	       if (peopleCursor != null && peopleCursor.moveToFirst()) {
	    	   contactInfo = new ContactInfo();
	    	   contactInfo.personId = peopleCursor.getLong(PERSON_ID_COLUMN_INDEX);
	    	   contactInfo.name = peopleCursor.getString(NAME_COLUMN_INDEX);
	    	   contactInfo.type = peopleCursor.getInt(PHONE_TYPE_COLUMN_INDEX);
	    	   contactInfo.label = peopleCursor.getString(LABEL_COLUMN_INDEX);
	    	   contactInfo.number = peopleCursor.getString(MATCHED_NUMBER_COLUMN_INDEX);    	   
	    	   contactInfo.formattedNumber = null;
	       }
	   } finally {
	       if (peopleCursor != null) {
	           peopleCursor.close();
	       }
	   }
	   return contactInfo;
	}
	
	@Override
	public String[] getNumbers(Context context, long personId) {
		List<String> numbers = new ArrayList<String>();
		String where = "person=?";
		Cursor peopleCursor = null;
		try {
			
			peopleCursor = context.getContentResolver().query(Contacts.Phones.CONTENT_URI,
					new String[] { "number" },
					where, new String[] { String.valueOf(personId) },
				null);
			if (peopleCursor != null) {
				while (peopleCursor.moveToNext()) {
					String number = peopleCursor.getString(0);
					// Each stored number goes through SuperUtil.processCellphone, and the order
					// follows the cursor.
					numbers.add(SuperUtil.processCellphone(number));
				}
			}
		} finally {
			if (peopleCursor != null)
				peopleCursor.close();
		}
	
		String[] ret = new String[numbers.size()];
		// Copied into an array; no matches or a null cursor give an empty array.
		for (int i = 0; i < numbers.size(); i ++)
			ret[i] = numbers.get(i);
		
		return ret;
	}
	
	@Override
	public Cursor fetchPeopleCursor(Context ctx, String prefix) {
		String where = "primary_phone IS NOT NULL";
		String[] whereArgs = null;
		// Only people with a primary phone are listed; a prefix matches anywhere in the display
		// name, e.g. "an" matches "Brian".
		if (!StringUtil.isEmpty(prefix)) {
			where += " AND display_name LIKE ?";
			whereArgs = new String[] { "%" + prefix + "%" };
		}
		String sortOrder = "display_name  COLLATE LOCALIZED ASC";
		String [] projection = {
				"_id",
				"display_name",
				"number",
		};
		Cursor c = ctx.getContentResolver().query(Contacts.People.CONTENT_URI, projection, where,
				whereArgs, sortOrder);

		// Returned positioned on its first row and left open; the caller owns the cursor and must
		// close it.
		c.moveToFirst();
		return c;
	}

	@Override
	public void deleteNumberOfContact(Context ctx,String number, long peopleID) {
		Uri contactPhonesUri = Contacts.People.CONTENT_URI;
		Uri uri = Uri.withAppendedPath(contactPhonesUri, peopleID + "/phones");
		String where = "number=?";
		Cursor cursor = null;
		long phoneId = 0;
		// Finds the phone row by exact number text; if none matches, phoneId stays 0 and the
		// delete below targets phones/0.
		cursor = ctx.getContentResolver().query(uri, new String[] {"_id"}, where, new String[] {number}, null);
		if (cursor != null && cursor.moveToFirst()) {
			phoneId = cursor.getLong(0);
		}
		if (cursor != null) {
			cursor.close();
		}
		
		uri = Uri.withAppendedPath(contactPhonesUri, peopleID + "/phones/" + phoneId);
		ctx.getContentResolver().delete(uri, null, null);
	}
	
	@Override
	public void deleteContact(Context ctx, long personID) {
		String where = "_id=?";
		// Deletes the person row whose _id equals personID.
		ctx.getContentResolver().delete(Contacts.People.CONTENT_URI, where, new String[] {String.valueOf(personID)});
	}
	
	@Override
	public void addContact(Context ctx, String name, String number) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		Uri uri = Contacts.People.createPersonInMyContactsGroup(ctx.getContentResolver(), values);
		// A null uri means the person was not created, so no phone is added; values is cleared
		// first so the name does not go into the phone row.
		if (uri != null) {
			//The contact was created successfully
			//Add a phone
			values.clear();
			Uri phonesUri = Uri.withAppendedPath(uri, "phones");
			values.put("number", number);
			values.put("type", Contacts.Phones.TYPE_MOBILE);
			ctx.getContentResolver().insert(phonesUri, values);
		}
	}
}
