package stub;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.RpcResponse;

/**
 * The forum server's services for RpcStubServer. (Being written.)
 */
class ForumServices {

	/**
	 * The reply to a forum request, or null for a service the forum does not have.
	 */
	RpcResponse handle(RpcRequest request) {
		return null;
	}

}
