/*
 * Logs through android.util.Log. Message parts are joined into one string by getFormattedMsg. A
 * Throwable is passed to Log with getTagString as its message, so its stack trace is logged as
 * well.
 */
package com.galmera.logger;

import android.util.Log;

/**
 * Writes both levels to android.util.Log, tagged with the simple name of the tag class.
 */
public class AndroidLogger extends AbstractLogger {

	/**
	 * Both levels report enabled, so this logger turns neither level off.
	 */
	@Override
	public boolean isErrorEnabled() {
		return true;
	}

	@Override
	public boolean isInfoEnabled() {
		return true;
	}

	@Override
	protected void errorImpl(final Class<?> tagClass, final Object... objs) {
		Log.e(tagClass.getSimpleName(), getFormattedMsg(tagClass, objs));
	}

	@Override
	protected void infoImpl(final Class<?> tagClass, final Object... objs) {
		Log.i(tagClass.getSimpleName(), getFormattedMsg(tagClass, objs));
	}

	@Override
	protected void errorImpl(final Class<?> tagClass, final Throwable t) {
		Log.e(tagClass.getSimpleName(), getTagString(tagClass), t);
	}

	@Override
	protected void infoImpl(final Class<?> tagClass, final Throwable t) {
		Log.i(tagClass.getSimpleName(), getTagString(tagClass), t);
	}

}
