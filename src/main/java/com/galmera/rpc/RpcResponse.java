package com.galmera.rpc;

import java.io.Serializable;

/**
 * A server's reply: return code 0 is success, any other code comes with an error message.
 */
public class RpcResponse implements Serializable {

	private static final long serialVersionUID = 4306237402394367307L;

	/**
	 * Defaults to 0, so a reply that never sets the code reads as a success.
	 */
	protected int _returnCode = 0;
	protected String _errorMsg;

	public int getReturnCode() {
		return _returnCode;
	}

	public void setReturnCode(int returnCode) {
		_returnCode = returnCode;
	}

	public String getErrorMsg() {
		return _errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		_errorMsg = errorMsg;
	}

}
