/*
 * Runs ContactHelper against a contacts content provider that Robolectric registers under the
 * "contacts" authority. Two contacts are added, and one is found by a number written without
 * dashes and listed by a name fragment. Its number is then removed, and finally the other contact
 * is deleted. The helper is a shared instance that takes the context on each call.
 */
package com.galmera.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactHelperTest {

	@Test
	public void addFindListAndDeleteContact() {
		Robolectric.setupContentProvider(ContactsProvider.class, "contacts");
		Context ctx = RuntimeEnvironment.getApplication();
		ContactHelper helper = ContactHelper.getContactInstance();
		helper.addContact(ctx, "Zoe Green", "138-0013-8000");
		helper.addContact(ctx, "Adam Brown", "13900139000");

		assertTrue(helper.isLocalContact(ctx.getContentResolver(), "13800138000"));
		// The lookup number has no dashes yet matches the stored "138-0013-8000", and the stored
		// form is what comes back; type is 2 for a number added through addContact.
		ContactInfo info = helper.getContactInfoByNumber(ctx, "13800138000");
		assertEquals("Zoe Green", info.name);
		assertEquals("138-0013-8000", info.number);
		assertEquals(2, info.type);
		assertEquals(info.personId, helper.getIdByNumber(ctx, "13800138000"));
		// getNumbers returns the number with the dashes removed.
		assertArrayEquals(new String[] { "13800138000" }, helper.getNumbers(ctx, info.personId));

		Cursor people = helper.fetchPeopleCursor(ctx, "Gre");
		assertEquals(1, people.getCount());
		// Columns 1 and 2 of the people cursor hold the name and the number, and the cursor is
		// closed after use.
		assertEquals("Zoe Green", people.getString(1));
		assertEquals("138-0013-8000", people.getString(2));
		people.close();

		helper.deleteNumberOfContact(ctx, "138-0013-8000", info.personId);
		// Once the number is removed, the lookup fails and the id lookup returns -1, while a null
		// filter still lists the remaining contact.
		assertFalse(helper.isLocalContact(ctx.getContentResolver(), "13800138000"));
		assertEquals(-1, helper.getIdByNumber(ctx, "13800138000"));
		assertEquals("Adam Brown", helper.fetchPeopleCursor(ctx, null).getString(1));
		helper.deleteContact(ctx, helper.getIdByNumber(ctx, "13900139000"));
		// After the second contact is deleted, an empty filter returns no rows.
		assertEquals(0, helper.fetchPeopleCursor(ctx, "").getCount());
	}
}
