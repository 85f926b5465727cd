package com.galmera.rpc.security.exception;

/**
 * A failed security call: the server's return code and message, or the failure that stopped it.
 */
public class SecurityException extends Exception {
	/**
	 * Shares its simple name with java.lang.SecurityException, so import it explicitly wherever
	 * both are in scope.
	 */
	private static final long serialVersionUID = 1520339366408829466L;

	protected int _code;

	public SecurityException(int code, String msg) {
		super(msg);
		_code = code;
	}

	/**
	 * Wrapping a failure leaves _code at 0.
	 */
	public SecurityException(Throwable t) {
		super(t);
	}

	public int getCode() {
		return _code;
	}
}
