/*
 * Reply to the "getvirus" call; its virus list arrives through Java deserialization.
 */
package com.galmera.rpc.security.calls;

import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.security.model.VirusItem;

import java.util.List;

public class GetVirusItemsResponse extends RpcResponse{
	private static final long serialVersionUID = -1059031284888367246L;
	public List<VirusItem> virusList;
}
