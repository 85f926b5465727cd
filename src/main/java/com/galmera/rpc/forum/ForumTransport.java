/*
 * Turns forum operations on accounts, friends, messages, forums, threads, posts, event logs and
 * partners into blocking RPC calls. Each sending method fills a request object, builds a new
 * RpcHttpChannel from the shared _config, casts the reply to the response type it expects, and
 * treats return code 0 as success. A nonzero code usually throws ForumException, but a few methods
 * map chosen codes to dedicated exceptions or to a false result. Checked transport exceptions are
 * printed and rewrapped. Many public methods are thin overloads that fill defaults (empty keyword,
 * sort 0, id -1, null name) and delegate to one sending method.
 */
package com.galmera.rpc.forum;

import com.galmera.rpc.RpcChannel;
import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.config.SuperForumConfig;
import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.calls.event.CreateEventLogRequest;
import com.galmera.rpc.forum.calls.event.CreateEventLogResponse;
import com.galmera.rpc.forum.calls.event.GetEventLogRequest;
import com.galmera.rpc.forum.calls.event.GetEventLogResponse;
import com.galmera.rpc.forum.calls.forum.CreateForumRequest;
import com.galmera.rpc.forum.calls.forum.CreateForumResponse;
import com.galmera.rpc.forum.calls.forum.GetForumRequest;
import com.galmera.rpc.forum.calls.forum.GetForumResponse;
import com.galmera.rpc.forum.calls.partner.GetPartnerRequest;
import com.galmera.rpc.forum.calls.partner.GetPartnerResponse;
import com.galmera.rpc.forum.calls.partner.UpdatePartnerAdStatusRequest;
import com.galmera.rpc.forum.calls.post.CreatePostRequest;
import com.galmera.rpc.forum.calls.post.CreatePostResponse;
import com.galmera.rpc.forum.calls.post.GetPostRequest;
import com.galmera.rpc.forum.calls.post.GetPostResponse;
import com.galmera.rpc.forum.calls.post.RecentPostsRequest;
import com.galmera.rpc.forum.calls.post.RecentPostsResponse;
import com.galmera.rpc.forum.calls.post.SupAgaPostRequest;
import com.galmera.rpc.forum.calls.thread.ChangeThreadRequest;
import com.galmera.rpc.forum.calls.thread.CreateThreadRequest;
import com.galmera.rpc.forum.calls.thread.CreateThreadResponse;
import com.galmera.rpc.forum.calls.thread.DeleteThreadPostRequest;
import com.galmera.rpc.forum.calls.thread.GetHotThreadRequest;
import com.galmera.rpc.forum.calls.thread.GetRecentThreadRequest;
import com.galmera.rpc.forum.calls.thread.GetSingleThreadRequest;
import com.galmera.rpc.forum.calls.thread.GetSingleThreadResponse;
import com.galmera.rpc.forum.calls.thread.GetThreadRequest;
import com.galmera.rpc.forum.calls.thread.GetThreadResponse;
import com.galmera.rpc.forum.calls.user.AddUserFriendsRequest;
import com.galmera.rpc.forum.calls.user.ChangePasswordRequest;
import com.galmera.rpc.forum.calls.user.CreateMessageRequest;
import com.galmera.rpc.forum.calls.user.DeleteMessagesRequest;
import com.galmera.rpc.forum.calls.user.DeleteUserFriendsRequest;
import com.galmera.rpc.forum.calls.user.GetMessagesRequest;
import com.galmera.rpc.forum.calls.user.GetMessagesResponse;
import com.galmera.rpc.forum.calls.user.GetProfileRequest;
import com.galmera.rpc.forum.calls.user.GetProfileResponse;
import com.galmera.rpc.forum.calls.user.GetUserFriendsRequest;
import com.galmera.rpc.forum.calls.user.GetUserFriendsResponse;
import com.galmera.rpc.forum.calls.user.LoginResponse;
import com.galmera.rpc.forum.calls.user.LoginResquest;
import com.galmera.rpc.forum.calls.user.RegisterUserRequest;
import com.galmera.rpc.forum.calls.user.RegisterUserResponse;
import com.galmera.rpc.forum.calls.user.StopUserPostRequest;
import com.galmera.rpc.forum.exception.ForumException;
import com.galmera.rpc.forum.exception.IMEIBindException;
import com.galmera.rpc.forum.exception.PasswordNotMatchException;
import com.galmera.rpc.forum.exception.UserAlreadyExistException;
import com.galmera.rpc.forum.exception.UserNotExistException;
import com.galmera.rpc.forum.model.EventLog;
import com.galmera.rpc.forum.model.Forum;
import com.galmera.rpc.forum.model.ForumThread;
import com.galmera.rpc.forum.model.Friend;
import com.galmera.rpc.forum.model.Partner;
import com.galmera.rpc.forum.model.PartnerAdStatus;
import com.galmera.rpc.forum.model.Post;
import com.galmera.rpc.forum.model.User;
import com.galmera.rpc.forum.model.UserMessage;
import com.galmera.rpc.http.RpcHttpChannel;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Holds no state besides _config, and every sending method builds its own channel from it at call
 * time, so nothing carries over from one call to the next inside this class.
 */
public class ForumTransport {

	/**
	 * Service names passed to setServiceName so that a request class goes to an endpoint other
	 * than its default one; requests that never call setServiceName, as in login, keep whatever
	 * name their class gives them.
	 */
	public static final String RPC_FORUM_CHECK_USERNAME_SERVICE_NAME="checkusername";
	public static final String RPC_FORUM_GET_VISTORS_SERVICE_NAME="getuservistors";   //get 历史访问
	/**
	 * Sent with a RegisterUserRequest by updateProfile, so one user payload class serves both
	 * registration and profile update.
	 */
	public static final String RPC_FORUM_UPDATE_PROFILE_SERVICE_NAME="updateprofile";
	public static final String RPC_FORUM_CLEAN_CACHE_SERVICE_NAME="cleandbcache";
	/**
	 * Sent with a GetThreadRequest by searchForumList, whose reply is then cast to
	 * GetForumResponse rather than to a thread response.
	 */
	public static final String RPC_FORUM_GET_FORUMS_SERVICE_NAME="getforums";
	public static final String RPC_FORUM_SEARCH_POSTS_SERVICE_NAME="searchposts";
	/**
	 * Sent with a RecentPostsRequest by getTopUsers, whose reply is cast to GetProfileResponse and
	 * read from its user list.
	 */
	public static final String RPC_FORUM_TOP_USERS_SERVICE_NAME="topusers";
	/**
	 * Shared instance, built when the class is initialized, with a SuperForumConfig from its
	 * no-argument constructor; the field is public and not final, so callers can replace it, or
	 * call setConfig on it, to point later uses at another config.
	 */
	static public ForumTransport INSTANCE = new ForumTransport(new SuperForumConfig());

	/**
	 * Read by every sending method when it builds its RpcHttpChannel, so it must be set before the
	 * first call; the value is passed to the channel constructor as is.
	 */
	protected SuperForumConfig _config;

	/**
	 * Stores the config reference as given; nothing is copied or validated here.
	 */
	public ForumTransport(SuperForumConfig config) {
		_config = config;
	}

	/**
	 * Swaps the config for calls that start afterwards; a call already running keeps the channel
	 * it built from the old config, since each channel is made inside the method.
	 */
	public void setConfig(SuperForumConfig config) {
		_config = config;
	}

	/**
	 * Sends a bare RpcRequest under the cleandbcache service name with no payload, and returns
	 * normally only when the reply's return code is 0; any other code becomes a ForumException
	 * carrying that code.
	 */
	public void cleanCache() throws ForumException {
		RpcRequest request = new RpcRequest();
		request.setServiceName(RPC_FORUM_CLEAN_CACHE_SERVICE_NAME);
		
		try {
            // A new channel per call, built from _config right here; the channel constructor or
            // the blocking call is what can throw the checked exceptions caught below.
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            // invokeBlockingRPC waits for the reply; the cast assumes the server answered with a
            // ForumBaseRpcResponse, and a reply of another type fails with ClassCastException,
            // which none of the catch blocks here handle.
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()!=0)
            {
                // Message built from the code and the server text; for example code 3 with error
                // text busy gives "RPC Error,Return code:3,Error Msg:busy". The other methods use
                // the same code-plus-message pattern, each with its own prefix.
                throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
            }
            return  ;
        } catch (URISyntaxException urie) {
            // Each catch prints the stack trace and rethrows the exception inside a
            // ForumException, so callers see only ForumException for these transport problems; the
            // same three catches repeat in every sending method below.
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Sends the login name and password and returns the User from the reply on code 0. The request
	 * goes under LoginResquest's own service name, since none is set here.
	 */
	public User login(String username, String password) throws ForumException {

		LoginResquest request = new LoginResquest();
		request._loginid = username;
		request._loginpass = password;

		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            LoginResponse response = (LoginResponse)rpcChannel.invokeBlockingRPC(request);
            // Checks run in the order 0, 9, 8, then fallback: code 9 throws
            // PasswordNotMatchException and code 8 throws UserNotExistException before the general
            // error is reached, so callers can tell a wrong password from a missing user.
            if(response.getReturnCode()==0)
            	return response._user;
            else if(response.getReturnCode()==9)
            	throw new PasswordNotMatchException();
            else if(response.getReturnCode()==8)
            	throw new UserNotExistException();
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	

	/**
	 * Reuses the login request with the checkusername service and only the login name set, leaving
	 * the password field unset. Code 0 means the name is free and returns true, code 5 returns
	 * false, and any other code throws ForumException, so a false result always comes from code 5.
	 */
	public boolean isUsernameAvailable(String username) throws ForumException
	{
		LoginResquest request = new LoginResquest();
		request.setServiceName(RPC_FORUM_CHECK_USERNAME_SERVICE_NAME);
		request._loginid = username;
		
		try {
	            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
	            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
	            if(response.getReturnCode()==0)
	            	return true;
	            else if(response.getReturnCode()==5){
	            	//用户名存在了
	            	return false;
	            }
	            else
	            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
	        } catch (URISyntaxException urie) {
	        	
	            urie.printStackTrace();
	            throw new ForumException(urie);
	        }
	        catch (ClassNotFoundException ce) {
	        	
	            ce.printStackTrace();
	            throw new ForumException(ce);
	        }
	        catch (IOException ioe) {
	            ioe.printStackTrace();
	            throw new ForumException(ioe);
	        }
		
		
	}
	
	/**
	 * Registers the given user and, on code 0, writes the server-assigned id, level, role name and
	 * role object back into that same User before returning it. Codes 6 and 5 map to the two
	 * dedicated exceptions; other nonzero codes throw ForumException with a register-specific
	 * message.
	 */
	public User registerUser(User user) throws ForumException,IMEIBindException
	{
		RegisterUserRequest request = new RegisterUserRequest();
		request._user = user;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            RegisterUserResponse response = (RegisterUserResponse)rpcChannel.invokeBlockingRPC(request);
            // On success the argument itself is updated and returned, so the caller's reference
            // and the return value are one object.
            if(response.getReturnCode()==0){
            	user.setId(response._userID);
            	//设置用户rank 的level 和 role
            	user.setLevel(response._level);
            	// Role name and role object come from the same response field, and getRoleName is
            	// called on it, so a success reply is expected to carry a role.
            	user.setRole(response._role.getRoleName());
            	user.setUserRole(response._role);
            	return user;
            }
            else if(response.getReturnCode()==6){
            	// For code 6 the server's error text is stored in _bindUserName on the exception
            	// rather than in its message, which stays fixed; callers read the bound name from
            	// that field.
            	IMEIBindException imeibinde = new IMEIBindException("IMEI already bind");
            	imeibinde._bindUserName = response.getErrorMsg();
            	throw imeibinde;
            }
            else if(response.getReturnCode()==5)
            {
            	// For code 5 the server's error text becomes the exception message.
            	throw new UserAlreadyExistException(response.getErrorMsg());
            }
            else
            	throw new ForumException(response.getReturnCode(),"Register User Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Removes the named friend; the request carries only the friend's name, so which user's list
	 * changes is not set here. Returns on code 0 and throws ForumException otherwise.
	 */
	public void deleteFriend(String friendName) throws ForumException
	{
		DeleteUserFriendsRequest request = new DeleteUserFriendsRequest();
		request._friend = friendName;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return;
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Adds the named friend with the same one-field request shape and the same code-0-or-throw
	 * rule as deleteFriend.
	 */
	public void addFriend(String friendName) throws ForumException
	{
		AddUserFriendsRequest request = new AddUserFriendsRequest();
		request._friend = friendName;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return;
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Sends the username to the stop-post service; returns on code 0, otherwise throws
	 * ForumException with the code.
	 */
	public void stopUserPost(String username) throws ForumException
	{
		StopUserPostRequest request = new StopUserPostRequest();
		request._username = username;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return;
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Returns the friend list from the reply on code 0; the list is handed back as the response
	 * holds it, with no copy or null check here.
	 */
	public List<Friend> getFriends(String username) throws ForumException
	{
		GetUserFriendsRequest request = new GetUserFriendsRequest();
		request._username = username;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetUserFriendsResponse response = (GetUserFriendsResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._friends;
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Sends one UserMessage to be created; nothing is returned, and success shows only as the
	 * absence of an exception.
	 */
	public void createUserMessage(UserMessage usermessage) throws ForumException
	{
		CreateMessageRequest request = new CreateMessageRequest();
		request._usermessage = usermessage;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return;
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Sends the whole id list in one request; an empty or null list is passed through unchanged,
	 * and the server's return code decides the outcome.
	 */
	public void deleteUserMessages(List<Long> messageIds) throws ForumException
	{
		DeleteMessagesRequest request = new DeleteMessagesRequest();
		request._messageIds = messageIds;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return;
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Paged fetch of messages: start and length go into the request unchanged, and no user name is
	 * sent, so the request itself names no owner.
	 */
	public List<UserMessage> getUserMessages(int start,int length) throws ForumException
	{
		GetMessagesRequest request = new GetMessagesRequest();
		request._start = start;
		request._length = length;
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetMessagesResponse response = (GetMessagesResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0){
            	return response._messages;
            }
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Sends the user under the updateprofile service with the isTakePointsAway flag and returns
	 * true on code 0. Unlike most methods here, a nonzero code does not throw: control leaves the
	 * try and reaches return false, while transport failures still throw ForumException.
	 */
	public boolean updateProfile(User user,boolean isTakePointsAway) throws ForumException
	{
		RegisterUserRequest request = new RegisterUserRequest();
		request.setServiceName(RPC_FORUM_UPDATE_PROFILE_SERVICE_NAME);
		request._user = user;
		request._isTakePointsAway = isTakePointsAway;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return true;
           
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
        // Reached only when the reply came back with a nonzero code.
        return false;
	}
	
	/**
	 * Looks up one user by name and returns the User from the reply on code 0; any other code
	 * throws ForumException with a profile-specific message.
	 */
	public User getProfile(String username) throws ForumException
	{
		GetProfileRequest request = new GetProfileRequest();
		request._requestUserName = username;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetProfileResponse response = (GetProfileResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._user;
            else
            	throw new ForumException(response.getReturnCode(),"get user profile Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Sends only the new password, with no user name or old password. Like updateProfile, it
	 * returns true on code 0 and false on any other code, and throws only for transport failures.
	 */
	public boolean changePassword(String newpassword) throws ForumException
	{
		ChangePasswordRequest request = new ChangePasswordRequest();
		request._newPassword = newpassword;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return true;
           
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
        return false;
	}
	
	/**
	 * Creates a forum and returns the id the server assigned; the Forum argument itself is not
	 * given that id, unlike the User in registerUser.
	 */
	public long createForum(Forum forum) throws ForumException
	{
		CreateForumRequest request = new CreateForumRequest();
		request._forum = forum;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            CreateForumResponse response = (CreateForumResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._forumID;
            else
            	throw new ForumException(response.getReturnCode(),"create forum Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * All forums, paged: an empty keyword is passed to searchForumList.
	 */
	public List<Forum> getForumList(int start,int length) throws ForumException
	{
		return searchForumList("",start,length);
	}
	
	/**
	 * Sends the thread search request, whose keyword and paging fields fit, to the "getforums"
	 * service.
	 */
	public List<Forum> searchForumList(String keywords,int start, int length) throws ForumException
	{
		GetThreadRequest request = new GetThreadRequest();
		request.setServiceName(RPC_FORUM_GET_FORUMS_SERVICE_NAME);
		request._keywords = keywords;
		request._start = start;
		request._length = length;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            // Cast to the forum response, since the getforums service answers with forums even
            // though a thread request was sent.
            GetForumResponse response = (GetForumResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._forums;
            else
            	throw new ForumException(response.getReturnCode(),"get forums Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Single lookup shared by getForumByName and getForumByID: the caller fills one key and leaves
	 * the other at -1 or null. Both fields are sent, so the server decides which one to match.
	 */
	protected Forum getForum(long id,String forumName) throws ForumException
	{
		GetForumRequest request = new GetForumRequest();
		request._forumID = id;
		request._forumName = forumName;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetForumResponse response = (GetForumResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._forum;
            else
            	throw new ForumException(response.getReturnCode(),"get forum Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	public Forum getForumByName(String forumName) throws ForumException
	{
		// Id -1 marks the id as unset; for the name news the request carries id -1 and name news.
		return getForum(-1,forumName);
	}
	
	public Forum getForumByID(long id) throws ForumException
	{
		// A null name leaves only the id to match.
		return getForum(id,null);
	}
	
	/**
	 * Creates a thread and returns its server-assigned id; the ForumThread passed in is not given
	 * the id.
	 */
	public long createThread(ForumThread thread) throws ForumException
	{
		CreateThreadRequest request = new CreateThreadRequest();
		request._thread = thread;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            CreateThreadResponse response = (CreateThreadResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._threadID;
            else
            	throw new ForumException(response.getReturnCode(),"create thread Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * The four getThreadsInForum overloads all call searchThreadInForum with an empty keyword.
	 * Name-based ones pass forumID -1, id-based ones pass a null name, and overloads without sort
	 * pass 0. For example, getThreadsInForum("tech", 0, 20) becomes searchThreadInForum("",
	 * "tech", 0, 20, 0, -1).
	 */
	public List<ForumThread> getThreadsInForum(String forumname,int start,int length) throws ForumException
	{
		return searchThreadInForum("",forumname,start,length,0,-1);
	}
	
	public List<ForumThread> getThreadsInForum(long forumID,int start,int length) throws ForumException
	{
		return searchThreadInForum("",null,start,length,0,forumID);
	}
	
	public List<ForumThread> getThreadsInForum(long forumID,int start,int length,int sort) throws ForumException
	{
		return searchThreadInForum("",null,start,length,sort,forumID);
	}
	
	public List<ForumThread> getThreadsInForum(String forumname,int start,int length,int sort) throws ForumException
	{
		return searchThreadInForum("",forumname,start,length,sort,-1);
	}
	
	/**
	 * Fetches one thread by id and returns it on code 0; other codes throw ForumException.
	 */
	public ForumThread getThread(long threadID)throws ForumException
	{
		GetSingleThreadRequest request = new GetSingleThreadRequest();
		request._threadID = threadID;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetSingleThreadResponse response = (GetSingleThreadResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._thread;
            else
            	throw new ForumException(response.getReturnCode(),"get thread Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Three shortcuts that pass a ChangeThreadRequest constant and the thread id to changeThread.
	 */
	public void changeToTopInForum(long threadID) throws ForumException
	{
		changeThread(ChangeThreadRequest.CHANGE_FROM_DEFAULT_TO_TOPINFORUM,threadID);
	}
	
	public void changeToTopInAll(long threadID) throws ForumException
	{
		changeThread(ChangeThreadRequest.CHANGE_FROM_DEFAULT_TO_TOPINALL,threadID);
	}
	
	public void changeToDefault(long threadID) throws ForumException
	{
		changeThread(ChangeThreadRequest.CHANGE_FROM_TOP_TO_DEFAULT,threadID);
	}
	
	/**
	 * Sends the change type and thread id; the type is not checked here, so any int reaches the
	 * server as given. Returns on code 0, otherwise throws ForumException.
	 */
	public void changeThread(int type,long threadID) throws ForumException
	{
		ChangeThreadRequest request = new ChangeThreadRequest();
		request._changeType = type;
		request._threadID = threadID;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return ;
            else
            	throw new ForumException(response.getReturnCode(),"get thread Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Shared thread search: all six arguments go straight into a GetThreadRequest sent under its
	 * default service name, while searchForumList and searchPostsInForum reuse this request class
	 * under other names. Both forum name and forum id are sent; the wrappers mark the unused one
	 * with null or -1.
	 */
	public List<ForumThread> searchThreadInForum(String keywords,
			String forumname,int start,int length,int sort,long forumID) throws ForumException
	{
		GetThreadRequest request = new GetThreadRequest();
		request._keywords = keywords;
		request._forumName = forumname;
		request._start = start;
		request._length = length;
		request._sort = sort;
		request._forumID = forumID;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetThreadResponse response = (GetThreadResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._threads;
            else
            	throw new ForumException(response.getReturnCode(),"get threads Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * deleteThread, deletePost and deleteEventLog share deleteThreadPost and differ only in the
	 * DeleteThreadPostRequest type constant; an event log id thus travels in the same _id field as
	 * a thread or post id.
	 */
	public void deleteThread(long threadID) throws ForumException
	{
		deleteThreadPost(threadID,DeleteThreadPostRequest.DELETE_THREAD);
	}
	
	public void deletePost(long postID) throws ForumException
	{
		deleteThreadPost(postID,DeleteThreadPostRequest.DELETE_POST);
	}

	public void deleteEventLog(long eventid) throws ForumException
	{
		deleteThreadPost(eventid,DeleteThreadPostRequest.DELETE_EVENT_LOG);
	}
	
	/**
	 * Sends id and type together; the error message prefix is the same for all three delete kinds,
	 * so the code and the server text are what set the failures apart.
	 */
	public void deleteThreadPost(long id,int type) throws ForumException
	{
		DeleteThreadPostRequest request = new DeleteThreadPostRequest();
		request._id = id;
		request._deleteType = type;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return ;
            else
            	throw new ForumException(response.getReturnCode(),"delete thread post Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * supportPost and againestPost send the same request class and differ only in _isSupport,
	 * which is true here and false there.
	 */
	public void supportPost(long postID) throws ForumException
	{
		SupAgaPostRequest request = new SupAgaPostRequest();
		request._postID = postID;
		request._isSupport = true;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return ;
            else
            	throw new ForumException(response.getReturnCode(),"support post Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	public void againestPost(long postID) throws ForumException
	{
		SupAgaPostRequest request = new SupAgaPostRequest();
		request._postID = postID;
		request._isSupport = false;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return ;
            else
            	throw new ForumException(response.getReturnCode(),"againest post Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Creates a post and returns the server's id for it from the reply; the Post argument is left
	 * as it was.
	 */
	public long createPost(Post post) throws ForumException
	{
		CreatePostRequest request = new CreatePostRequest();
		request._post = post;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            CreatePostResponse response = (CreatePostResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._postId;
            else
            	throw new ForumException(response.getReturnCode(),"create post Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Batch fetch by ids: only _ids is filled, so the keyword, thread and paging fields keep
	 * whatever defaults the request class gives them.
	 */
	public List<Post> getPosts(List<Long> postids) throws ForumException
	{
		GetPostRequest request = new GetPostRequest();
		request._ids = postids;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetPostResponse response = (GetPostResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._posts;
            else
            	throw new ForumException(response.getReturnCode(),"get posts Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Both getPostsInThread overloads call searchPostsInThread with an empty keyword; the
	 * three-argument one uses sort 0.
	 */
	public List<Post> getPostsInThread(long threadid,int start,int length) throws ForumException
	{
		return searchPostsInThread("",threadid,start,length,0);
	}
	
	public List<Post> getPostsInThread(long threadid,int start,int length,int sort) throws ForumException
	{
		return searchPostsInThread("",threadid,start,length,sort);
	}
	
	/**
	 * Shared per-thread post search: keyword, thread id, start, length and sort go into the same
	 * GetPostRequest class that getPosts fills with ids only, and the posts list from the reply is
	 * returned.
	 */
	public List<Post> searchPostsInThread(String keywords,long threadid,int start,int length,int sort) throws ForumException
	{
		GetPostRequest request = new GetPostRequest();
		request._keywords = keywords;
		request._threadID = threadid;
		request._start = start;
		request._length = length;
		request._sort = sort;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetPostResponse response = (GetPostResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._posts;
            else
            	throw new ForumException(response.getReturnCode(),"get posts Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Sends the thread search request, whose keyword, forum and paging fields fit, to the
	 * "searchposts" service. Forum id -1 searches all forums.
	 */
	public List<Post> searchPostsInForum(String keywords,long forumID,int start,int length) throws ForumException
	{
		GetThreadRequest request = new GetThreadRequest();
		request.setServiceName(RPC_FORUM_SEARCH_POSTS_SERVICE_NAME);
		request._keywords = keywords;
		request._forumID = forumID;
		request._start = start;
		request._length = length;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            // Cast to the post response, since the searchposts service returns posts even though a
            // thread request is sent.
            GetPostResponse response = (GetPostResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._posts;
            else
            	throw new ForumException(response.getReturnCode(),"search posts Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Passes forum id -1 to searchPostsInForum.
	 */
	public List<Post> searchPostsInAll(String keywords,int start,int length) throws ForumException
	{
		return searchPostsInForum(keywords,-1,start,length);
	}
	
	/**
	 * Passes a null user name; getRecentPostsByUser sends it as is, and on failure its message
	 * ends with ", userName:null" because string concatenation turns null into "null".
	 */
	public List<Post> getRecentPosts(int length) throws ForumException
	{
		return getRecentPostsByUser(null,length);
	}
	
	/**
	 * Sends the user name and length and returns the reply's posts on code 0; on a nonzero code
	 * the user name is appended to the error message so the failing argument shows up in it.
	 */
	public List<Post> getRecentPostsByUser(String userName,int length) throws ForumException
	{
		RecentPostsRequest request = new RecentPostsRequest();
		request._username = userName;
		request._length = length;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            RecentPostsResponse response = (RecentPostsResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._posts;
            else
            	throw new ForumException(response.getReturnCode(),"get recent posts Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg() + ", userName:" + userName);
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Sends the recent posts request, whose length field fits, to the "topusers" service; the
	 * users come back best first in the profile response.
	 */
	public List<User> getTopUsers(int length)throws ForumException
	{
		// Only the length field is set; _username is not filled for this call.
		RecentPostsRequest request = new RecentPostsRequest();
		request.setServiceName(RPC_FORUM_TOP_USERS_SERVICE_NAME);
		request._length = length;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            // The topusers reply comes back as GetProfileResponse, and its list field is returned,
            // not the single-user field that getProfile reads.
            GetProfileResponse response = (GetProfileResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._users;
            else
            	throw new ForumException(response.getReturnCode(),"get top users Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Category and length go into a GetHotThreadRequest, and the thread list comes back in the
	 * same GetThreadResponse used by thread search. On failure the category is appended, for
	 * example ", category:2" for category 2.
	 */
	public List<ForumThread> getHotThreadsByCategory(int category,int length) throws ForumException
	{
		GetHotThreadRequest request = new GetHotThreadRequest();
		request._category = category;
		request._length = length;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetThreadResponse response = (GetThreadResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._threads;
            else
            	throw new ForumException(response.getReturnCode(),"get hot threads Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg()+", category:"+category);
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Same shape as getHotThreadsByCategory but with the recent-thread request class, so only the
	 * request type differs between the two calls.
	 */
	public List<ForumThread> getRecentUpdateThreadByCategory(int category,int length) throws ForumException {
		GetRecentThreadRequest request = new GetRecentThreadRequest();
		request._category = category;
		request._length = length;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetThreadResponse response = (GetThreadResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._threads;
            else
            	throw new ForumException(response.getReturnCode(),"get recent threads Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg() + ", category:" + category);
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Paged, sortable event log fetch for one thread; on a nonzero code the thread id is appended
	 * to the error message.
	 */
	public List<EventLog> getEventLogsInThread(long threadid,int start,int length,int sort) throws ForumException
	{
		GetEventLogRequest request = new GetEventLogRequest();
		request._threadID = threadid;
		request._start = start;
		request._length = length;
		request._sort = sort;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetEventLogResponse response = (GetEventLogResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._eventlogs;
            else
            	throw new ForumException(response.getReturnCode(),"get event logs Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg() + ", threadid:" + threadid);
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}

	/**
	 * Creates an event log and returns its server-assigned id; removal goes through
	 * deleteEventLog.
	 */
	public long createEventLog(EventLog eventlog) throws ForumException
	{
		CreateEventLogRequest request = new CreateEventLogRequest();
		request._eventlog = eventlog;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            CreateEventLogResponse response = (CreateEventLogResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._eventlogID;
            else
            	throw new ForumException(response.getReturnCode(),"create event log Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Sends forum name and email together in one lookup and returns the Partner from the reply on
	 * code 0.
	 */
	public Partner getPartnerByForumName(String forumName,String email) throws ForumException {
		GetPartnerRequest request = new GetPartnerRequest();
		request._forumName = forumName;
		request._email = email;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetPartnerResponse response = (GetPartnerResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._partner;
            else
            	throw new ForumException(response.getReturnCode(),"get partner Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}
	
	/**
	 * Sends the ad status object; success shows only as returning without an exception.
	 */
	public void updatePartnerAdStatus(PartnerAdStatus adstatus) throws ForumException
	{
		UpdatePartnerAdStatusRequest request = new UpdatePartnerAdStatusRequest();
		request._adstatus = adstatus;
		
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            ForumBaseRpcResponse response = (ForumBaseRpcResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return ;
            else
            	throw new ForumException(response.getReturnCode(),"update partner adstatus Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
	}
	
	/**
	 * Reuses the friends request and response under the getuservistors service, so visitors come
	 * back as Friend objects from the reply's friend list.
	 */
	public List<Friend> getUserVistors(String username) throws ForumException
	{
		GetUserFriendsRequest request = new GetUserFriendsRequest();
		request._username = username;
		request.setServiceName(RPC_FORUM_GET_VISTORS_SERVICE_NAME);
		try {
            RpcChannel rpcChannel = new RpcHttpChannel(_config);            
            GetUserFriendsResponse response = (GetUserFriendsResponse)rpcChannel.invokeBlockingRPC(request);
            if(response.getReturnCode()==0)
            	return response._friends;
            else
            	throw new ForumException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode() + ",Error Msg:" + response.getErrorMsg());
        } catch (URISyntaxException urie) {
        	
            urie.printStackTrace();
            throw new ForumException(urie);
        }
        catch (ClassNotFoundException ce) {
        	
            ce.printStackTrace();
            throw new ForumException(ce);
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ForumException(ioe);
        }
		
	}

}
