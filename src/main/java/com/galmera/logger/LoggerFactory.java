package com.galmera.logger;

/**
 * Holds the logger every class writes to. Until an application sets its own, a logger with both
 * levels disabled is in place, so library code can log at any time.
 */
public class LoggerFactory {

	/**
	 * All four impls drop their input; every class reads this field at each log call.
	 */
	public static Logger logger = new AbstractLogger() {
		protected void errorImpl(Class<?> tagClass, Object... objs) {
		}

		protected void infoImpl(Class<?> tagClass, Object... objs) {
		}

		protected void errorImpl(Class<?> tagClass, Throwable t) {
		}

		protected void infoImpl(Class<?> tagClass, Throwable t) {
		}
	};

	public static void setLogger(Logger l) {
		// Replaces the logger for every later call; a null l is stored as is.
		logger = l;
	}

}
