package com.galmera.logger;

/**
 * Logging interface of the library: two levels, each taking either message parts or a Throwable.
 */
public interface Logger {

	public void error(final Class<?> tagClass, final Object... objs);

	/**
	 * A lone Throwable argument picks this overload rather than the varargs one.
	 */
	public void error(final Class<?> tagClass, final Throwable t);

	public void info(final Class<?> tagClass, final Object... objs);

	public void info(final Class<?> tagClass, final Throwable t);

}
