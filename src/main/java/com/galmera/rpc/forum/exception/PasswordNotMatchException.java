package com.galmera.rpc.forum.exception;

/**
 * Login refused: the password does not match (return code 9).
 */
public class PasswordNotMatchException extends ForumException
{
	private static final long serialVersionUID = -2140379916148247121L;
	
	public PasswordNotMatchException()
	{
		// Code and message are both fixed; a server message cannot be passed in.
		super(9, "Password not match");
	}
}
