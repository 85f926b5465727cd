package com.galmera.rpc.update;

import com.galmera.rpc.RpcResponse;

/**
 * The latest published version of an app.
 */
public class UpdateRpcResponse extends RpcResponse {
	/**
	 * Fixed, since the client deserializes the reply against it.
	 */
	private static final long serialVersionUID = -3350817367271716129L;

	public int _latestVersionCode;
	public String _apkDownloadLink;
	public String _changeLog;
}
