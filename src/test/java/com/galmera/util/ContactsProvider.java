/*
 * Serves an in-memory SQLite contacts store through ContentProvider calls: onCreate builds the
 * tables and two views, and query, insert and delete map the URI's path segments onto them. In
 * query and insert, a path of more than one segment scopes the call to the person whose id is the
 * second segment.
 */
package com.galmera.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the phone's contacts database: an in-memory provider for the "contacts" authority. */
public class ContactsProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		// A null cursor factory gives an in-memory database, so every provider instance starts
		// empty apart from group 7.
		db = SQLiteDatabase.create(null);
		// The people view keeps persons without phones through the LEFT JOIN, with a null
		// primary_phone, which is their lowest phone _id.
		for (String sql : new String[] { "CREATE TABLE person(_id INTEGER PRIMARY KEY, name)",
				"CREATE TABLE phone(_id INTEGER PRIMARY KEY, person INTEGER, number, type, label)",
				"CREATE TABLE groups(_id INTEGER PRIMARY KEY, system_id)",
				"CREATE TABLE groupmembership(person, group_id)",
				"INSERT INTO groups VALUES(7, 'Contacts')",
				"CREATE VIEW phones AS SELECT phone.*, name AS display_name FROM phone JOIN person ON phone.person = person._id",
				"CREATE VIEW people AS SELECT person._id, name AS display_name, MIN(phone._id) AS primary_phone, number"
						+ " FROM person LEFT JOIN phone ON phone.person = person._id GROUP BY person._id" })
			db.execSQL(sql);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		List<String> path = uri.getPathSegments();
		if (path.size() > 1) {
			selection = "person = ? AND " + selection;
			// The person id goes first because its placeholder leads the selection; for
			// people/5/phones the args become "5" and then the caller's args.
			List<String> all = new ArrayList<>(Arrays.asList(path.get(1)));
			all.addAll(Arrays.asList(args));
			args = all.toArray(new String[0]);
		}
		// The table is the last segment, so people/5/phones reads the phones view.
		return db.query(path.get(path.size() - 1), projection, selection, args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		List<String> path = uri.getPathSegments();
		// Only "people" is renamed, to the person table; any other first segment is used as the
		// table name.
		String table = path.get(0).equals("people") ? "person" : path.get(0);
		if (path.size() > 1) {
			table = "phone";
			values.put("person", path.get(1));
		}
		// The returned URI ends with the new row id, which SQLiteDatabase.insert gives as -1 on
		// failure.
		return Uri.withAppendedPath(uri, String.valueOf(db.insert(table, null, values)));
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		List<String> path = uri.getPathSegments();
		// This takes the fourth segment as the phone id, as in people/5/phones/12, and ignores the
		// person segment.
		if (path.size() > 1)
			return db.delete("phone", "_id = ?", new String[] { path.get(3) });
		return db.delete("person", selection, args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
