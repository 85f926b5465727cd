package com.galmera.rpc.forum.exception;

/**
 * Registration refused: the phone's IMEI is already bound to another user (return code 6), whose name _bindUserName holds.
 */
public class IMEIBindException extends ForumException
{
	private static final long serialVersionUID = -4326110308396818585L;
	
	/**
	 * Not set by the constructor; null until the caller fills it in.
	 */
	public String _bindUserName;
	
	public IMEIBindException(String msg)
	{
		super(6, msg);
	}
}
