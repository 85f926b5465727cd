package com.galmera.rpc.forum.exception;

/**
 * Login refused: no user has that name (return code 8).
 */
public class UserNotExistException extends ForumException
{
	private static final long serialVersionUID = -3616257505003496167L;
	
	public UserNotExistException()
	{
		// Code and message are fixed; getCode always returns 8.
		super(8, "User not exist");
	}
}
