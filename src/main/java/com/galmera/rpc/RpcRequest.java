package com.galmera.rpc;

import java.io.Serializable;

/**
 * A call to a server service: the service's name, the client's version and the credentials of the
 * user the call acts for. Subclasses set their service name and carry the call's fields; the
 * channel fills in version and credentials from its config.
 */
public class RpcRequest implements Serializable {

	/**
	 * Kept fixed, since requests are serialized between client and server.
	 */
	private static final long serialVersionUID = -1597473262914383853L;

	protected String _serviceName;
	protected int _version;
	protected String _userID;
	/**
	 * A plain field, so the password is serialized along with the request.
	 */
	protected String _passWord;

	public String getServiceName() {
		return _serviceName;
	}

	/**
	 * Sends the request to another service than its own.
	 */
	public void setServiceName(String serviceName) {
		// Subclass constructors set the name; calling this afterwards overrides it.
		_serviceName = serviceName;
	}

	public int getVersion() {
		return _version;
	}

	public void setVersion(int version) {
		_version = version;
	}

	public String getUserID() {
		return _userID;
	}

	public void setUserID(String userID) {
		_userID = userID;
	}

	public String getPassWord() {
		return _passWord;
	}

	public void setPassWord(String passWord) {
		_passWord = passWord;
	}

}
