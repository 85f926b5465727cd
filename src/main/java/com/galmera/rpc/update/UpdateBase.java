/*
 * Static client calls to the update RPC service. Each call fills a request, sends it through a new
 * RpcHttpChannel built from a fresh AppEngineRpcConfig, blocks for the response, logs its return
 * code and treats 0 as success.
 */
package com.galmera.rpc.update;

import com.galmera.logger.LoggerFactory;
import com.galmera.rpc.RpcChannel;
import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.config.AppEngineRpcConfig;
import com.galmera.rpc.config.Config;
import com.galmera.rpc.http.RpcHttpChannel;

public class UpdateBase {

	public static boolean checkIMEI(String appid, String imei) {
		// Starts true and only the response changes it, so an exception anywhere in the call still
		// returns true; a nonzero return code gives false.
		boolean result = true;
		try {
			Config context = new AppEngineRpcConfig();
			CheckIMEIRequest checkIMEI = new CheckIMEIRequest();
			checkIMEI._appID = appid;
			checkIMEI._imei = imei;
			RpcChannel serviceRPCHttpChannel = new RpcHttpChannel(context);
			RpcResponse rpcResponse = serviceRPCHttpChannel.invokeBlockingRPC(checkIMEI);
			LoggerFactory.logger.info(UpdateBase.class, "[CHECK IMEI RET CODE]:" + rpcResponse.getReturnCode());
			result = rpcResponse.getReturnCode() == 0 ? true : false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 检测是否有新的版本
	 */
	public static CheckVersionData chechUpdate(String appid, int versioncode) {
		// Result codes: 1 with the latest version, link and change log when an update exists, 2
		// when up to date, and -1 on a nonzero return code or any exception, including a response
		// of another type failing the cast.
		CheckVersionData result = null;
		try {
			Config context = new AppEngineRpcConfig();
			UpdateRpcRequest checkUpdate  = new UpdateRpcRequest();
			checkUpdate._appId = appid;
			checkUpdate._versionCode = versioncode;
			RpcChannel serviceRPCHttpChannel = new RpcHttpChannel(context);
			UpdateRpcResponse rpcResponse = (UpdateRpcResponse) serviceRPCHttpChannel.invokeBlockingRPC(checkUpdate);
			LoggerFactory.logger.info(UpdateBase.class, "[CHECK UDPATE RET CODE]:" + rpcResponse.getReturnCode());
			if (rpcResponse.getReturnCode() == 0) {
				// Strictly greater: local 5 against latest 7 gives 1, while latest 5 gives 2.
				if (rpcResponse._latestVersionCode > versioncode) {
					result = new CheckVersionData(1, rpcResponse._latestVersionCode, rpcResponse._apkDownloadLink, rpcResponse._changeLog);
				} else {
					result = new CheckVersionData(2);
				}
			} else {
				result = new CheckVersionData(-1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			result = new CheckVersionData(-1);
		}
		return result;
	}
	
}
