/*
 * Checks that AndroidLogger writes error and info entries to the Android log, tagged with the
 * class simple name. The test installs it as the shared LoggerFactory logger for its calls and
 * restores the previous logger afterwards.
 */
package com.galmera.logger;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class AndroidLoggerTest {

	@Test
	public void writesBothLevelsToTheLog() {
		// LoggerFactory.logger is static shared state, so the previous logger is saved and put
		// back in finally to keep other tests unaffected.
		Logger previous = LoggerFactory.logger;
		LoggerFactory.setLogger(new AndroidLogger());
		RuntimeException boom = new RuntimeException("boom");
		try {
			LoggerFactory.logger.error(AndroidLoggerTest.class, "lost", 3, "sheep");
			LoggerFactory.logger.info(AndroidLoggerTest.class, "ready");
			LoggerFactory.logger.info(AndroidLoggerTest.class, boom);
		} finally {
			LoggerFactory.setLogger(previous);
		}
		List<LogItem> logs = ShadowLog.getLogsForTag("AndroidLoggerTest");
		assertEquals(3, logs.size());
		assertEquals(Log.ERROR, logs.get(0).type);
		// The error arguments follow the prefix with a space after each, giving "lost 3 sheep "
		// with a trailing space.
		assertEquals("[AndroidLoggerTest]:lost 3 sheep ", logs.get(0).msg);
		assertEquals(Log.INFO, logs.get(1).type);
		assertEquals("[AndroidLoggerTest]:ready", logs.get(1).msg);
		// A Throwable passed to info is logged as the entry's throwable, not as message text.
		assertEquals(boom, logs.get(2).throwable);
	}
}
