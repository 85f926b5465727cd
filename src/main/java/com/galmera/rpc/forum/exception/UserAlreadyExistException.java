package com.galmera.rpc.forum.exception;

/**
 * Registration refused: the user name is taken (return code 5).
 */
public class UserAlreadyExistException extends ForumException
{
	private static final long serialVersionUID = -2063103041999264409L;
	
	public UserAlreadyExistException(String msg)
	{
		// Unlike the login exceptions, the message comes from the caller.
		super(5, msg);
	}
}
