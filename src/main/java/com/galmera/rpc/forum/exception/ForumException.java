package com.galmera.rpc.forum.exception;

/**
 * A failed forum call: the server's return code and message, or the failure that stopped the
 * call.
 */
public class ForumException extends Exception
{
	private static final long serialVersionUID = -3257778479448349413L;
	
	protected int _code;
	
	public ForumException(int code, String msg)
	{
		super(msg);
		_code = code;
	}
	
	/**
	 * Wrapping a failure leaves _code at 0, the same value as a success return code.
	 */
	public ForumException(Throwable t)
	{
		super(t);
	}
	
	public int getCode()
	{
		return _code;
	}
}
