/*
 * Checks that PreferenceMgr keeps update-check values across instances. One manager writes six
 * values through its setters, and a second manager built on the same Robolectric application reads
 * them back. A separate test pins the defaults that empty storage returns.
 */
package com.galmera.ds.preference;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceMgrTest {

	@Test
	public void storesEachValueForTheNextManager() {
		PreferenceMgr mgr = new PreferenceMgr(RuntimeEnvironment.getApplication());
		mgr.setVersion("1.2");
		mgr.setApkDownloadLink("http://127.0.0.1/sd.apk");
		mgr.setChangeLog("faster sheep");
		mgr.setLastCheckTime(1300000000000L);
		mgr.setLastPopNewVersionTime(1300000500000L);
		mgr.setLatestVersionCode(5);
		// A new instance, rather than reusing mgr, shows the values reached the backing storage
		// and were not just held in the first object.
		PreferenceMgr read = new PreferenceMgr(RuntimeEnvironment.getApplication());
		assertEquals("1.2", read.getLastVersion());
		assertEquals("http://127.0.0.1/sd.apk", read.getApkDownloadLink());
		assertEquals("faster sheep", read.getChangeLog());
		assertEquals(1300000000000L, read.getLastCheckTime());
		assertEquals(1300000500000L, read.getLastPopNewVersionTime());
		assertEquals(5, read.getLatestVersionCode());
	}

	@Test
	public void defaultsWhenNothingStored() {
		PreferenceMgr mgr = new PreferenceMgr(RuntimeEnvironment.getApplication());
		// Robolectric resets application storage between tests, so the values written by the other
		// test are not visible here; the version defaults to "0", the strings to empty and the
		// numbers to 0.
		assertEquals("0", mgr.getLastVersion());
		assertEquals("", mgr.getApkDownloadLink());
		assertEquals("", mgr.getChangeLog());
		assertEquals(0, mgr.getLastCheckTime());
		assertEquals(0, mgr.getLastPopNewVersionTime());
		assertEquals(0, mgr.getLatestVersionCode());
	}
}
