package stub;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.calls.event.*;
import com.galmera.rpc.forum.calls.forum.*;
import com.galmera.rpc.forum.calls.partner.*;
import com.galmera.rpc.forum.calls.post.*;
import com.galmera.rpc.forum.calls.thread.*;
import com.galmera.rpc.forum.calls.user.*;
import com.galmera.rpc.forum.model.*;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the forum server ForumTransport calls: every one of its services, in memory for the
 * server's run. Rules:
 * - The caller is the user whose name is the config's user id and whose password is the config's;
 *   services that store or delete answer 8 (unknown user) or 9 (wrong password) otherwise, in the
 *   service's own reply class, and
 *   store what they create under the caller's name (post, thread and event log author, forum
 *   admin, message sender).
 * - Codes: 2 not found, 3 caller stopped from posting (stopuserpost), 4 not enough points,
 *   5 name taken, 6 IMEI bound (message: the bound user's name), 7 not the caller's profile,
 *   1 bad type. The first user registered is "admin", the others "user"; new users are level "1".
 * - A post adds one point to its author's score; topusers ranks by score. updateprofile with
 *   points taken away costs 10 points.
 * - getprofile by a known caller records the caller as a visitor of the viewed user.
 * - A forum is a partner: getpartner finds the forum of that name whose admin has that email; the
 *   partner id is the forum id. updatepartneradstatus keeps the status for a known partner id.
 * - Listings: threads pinned to all, then pinned to the forum, then newest first; hot threads by
 *   post count, recent threads by last post; posts and event logs oldest first (sort 0) or newest
 *   first; category 0 means every forum.
 */
class ForumServices {

	private final Map<String, User> _users = new LinkedHashMap<String, User>();
	private final Set<String> _stopped = new HashSet<String>();
	private final Map<String, List<String>> _friends = new HashMap<String, List<String>>();
	private final Map<String, List<String>> _visitors = new HashMap<String, List<String>>();
	private final List<UserMessage> _messages = new ArrayList<UserMessage>();
	private final List<Forum> _forums = new ArrayList<Forum>();
	private final List<ForumThread> _threads = new ArrayList<ForumThread>();
	private final Map<Long, Long> _touched = new HashMap<Long, Long>();
	private final List<Post> _posts = new ArrayList<Post>();
	private final List<EventLog> _eventLogs = new ArrayList<EventLog>();
	private final Map<Long, List<PartnerAdStatus>> _adStatuses = new HashMap<Long, List<PartnerAdStatus>>();
	private long _seq = 0;

	/**
	 * The reply to a forum request, or null for a service the forum does not have.
	 */
	synchronized RpcResponse handle(RpcRequest request) {
		String service = request.getServiceName();
		switch (service) {
		case "login": {
			LoginResquest r = (LoginResquest) request;
			LoginResponse response = new LoginResponse();
			User user = _users.get(r._loginid);
			if (user == null || !Objects.equals(user.getPassword(), r._loginpass)) {
				return error(response, user == null ? 8 : 9, "login refused");
			}
			response._user = user;
			return response;
		}
		case "checkusername":
			return _users.containsKey(((LoginResquest) request)._loginid) ? error(new ForumBaseRpcResponse(), 5, "name taken") : new ForumBaseRpcResponse();
		case "registeruser": {
			User user = ((RegisterUserRequest) request)._user;
			RegisterUserResponse response = new RegisterUserResponse();
			if (_users.containsKey(user.getUsername())) {
				return error(response, 5, "user " + user.getUsername() + " exists");
			}
			for (User u : _users.values()) {
				if (user.getImei() != null && user.getImei().equals(u.getImei())) {
					return error(response, 6, u.getUsername());
				}
			}
			user.setId(++_seq);
			user.setLevel("1");
			user.setUserRole(new UserRole(_users.isEmpty() ? "admin" : "user"));
			user.setRole(user.getUserRole().getRoleName());
			user.setRegisterTime(new Date());
			_users.put(user.getUsername(), user);
			response._userID = user.getId();
			response._level = user.getLevel();
			response._role = user.getUserRole();
			return response;
		}
		case "getprofile": {
			GetProfileResponse response = new GetProfileResponse();
			String name = ((GetProfileRequest) request)._requestUserName;
			User caller = caller(request);
			if (!_users.containsKey(name)) {
				return error(response, 2, "no user " + name);
			}
			if (caller != null && !caller.getUsername().equals(name)) {
				List<String> visitors = list(_visitors, name);
				visitors.remove(caller.getUsername());
				visitors.add(0, caller.getUsername());
			}
			response._user = _users.get(name);
			return response;
		}
		case "topusers": {
			GetProfileResponse response = new GetProfileResponse();
			response._users = first(_users.values().stream().sorted(Comparator.comparingLong(User::getScore).reversed()), ((RecentPostsRequest) request)._length);
			return response;
		}
		case "getuserfriends":
		case "getuservistors": {
			GetUserFriendsResponse response = new GetUserFriendsResponse();
			String name = ((GetUserFriendsRequest) request)._username;
			if (!_users.containsKey(name)) {
				return error(response, 2, "no user " + name);
			}
			response._friends = list(service.equals("getuserfriends") ? _friends : _visitors, name).stream().map(Friend::new).collect(Collectors.toList());
			return response;
		}
		case "getforum": {
			GetForumRequest r = (GetForumRequest) request;
			GetForumResponse response = new GetForumResponse();
			response._forum = forum(r._forumID, r._forumName);
			return response._forum == null ? error(response, 2, "no forum") : response;
		}
		case "getforums": {
			GetThreadRequest r = (GetThreadRequest) request;
			GetForumResponse response = new GetForumResponse();
			response._forums = page(_forums.stream().filter(f -> has(f.getName(), r._keywords) || has(f.getDescription(), r._keywords)), r._start, r._length);
			return response;
		}
		case "getthread": {
			GetSingleThreadResponse response = new GetSingleThreadResponse();
			response._thread = thread(((GetSingleThreadRequest) request)._threadID);
			return response._thread == null ? error(response, 2, "no thread") : response;
		}
		case "getthreads": {
			GetThreadRequest r = (GetThreadRequest) request;
			GetThreadResponse response = new GetThreadResponse();
			Forum forum = forum(r._forumID, r._forumName);
			if (forum == null) {
				return error(response, 2, "no forum");
			}
			response._threads = page(_threads.stream().filter(t -> t.getForumID() == forum.getId() && has(t.getSubject(), r._keywords))
					.sorted(Comparator.comparing((ForumThread t) -> !t.isTopInAll()).thenComparing(t -> !t.isTopInForum()).thenComparing(t -> -t.getId())), r._start, r._length);
			return response;
		}
		case "hotthreads":
		case "recentthreads": {
			boolean hot = service.equals("hotthreads");
			int category = hot ? ((GetHotThreadRequest) request)._category : ((GetRecentThreadRequest) request)._category;
			GetThreadResponse response = new GetThreadResponse();
			response._threads = first(_threads.stream().filter(t -> category == 0 || forum(t.getForumID(), null).getCategory() == category)
					.sorted(Comparator.comparingLong(t -> hot ? -t.getPostNumber() : -_touched.get(t.getId()))),
					hot ? ((GetHotThreadRequest) request)._length : ((GetRecentThreadRequest) request)._length);
			return response;
		}
		case "getposts": {
			GetPostRequest r = (GetPostRequest) request;
			GetPostResponse response = new GetPostResponse();
			if (r._ids != null) {
				response._posts = r._ids.stream().map(this::post).filter(Objects::nonNull).collect(Collectors.toList());
			} else {
				response._posts = page(sorted(_posts.stream().filter(p -> p.getThreadID() == r._threadID && has(p.getContent(), r._keywords)), Post::getId, r._sort), r._start, r._length);
			}
			return response;
		}
		case "searchposts": {
			GetThreadRequest r = (GetThreadRequest) request;
			GetPostResponse response = new GetPostResponse();
			response._posts = page(_posts.stream().filter(p -> has(p.getContent(), r._keywords) && (r._forumID == -1 || thread(p.getThreadID()).getForumID() == r._forumID)), r._start, r._length);
			return response;
		}
		case "recentposts": {
			RecentPostsRequest r = (RecentPostsRequest) request;
			RecentPostsResponse response = new RecentPostsResponse();
			response._posts = first(sorted(_posts.stream().filter(p -> r._username == null || r._username.equals(p.getUserName())), Post::getId, 1), r._length);
			return response;
		}
		case "geteventlogs": {
			GetEventLogRequest r = (GetEventLogRequest) request;
			GetEventLogResponse response = new GetEventLogResponse();
			response._eventlogs = page(sorted(_eventLogs.stream().filter(e -> e.getThreadID() == r._threadID), EventLog::getId, r._sort), r._start, r._length);
			return response;
		}
		case "getpartner": {
			GetPartnerRequest r = (GetPartnerRequest) request;
			GetPartnerResponse response = new GetPartnerResponse();
			Forum forum = find(_forums, f -> Objects.equals(f.getName(), r._forumName) && r._email != null && r._email.equals(_users.get(f.getAdminUserName()).getEmail()));
			if (forum == null) {
				return error(response, 2, "no partner");
			}
			response._partner = new Partner();
			response._partner.setId(forum.getId());
			response._partner.setForumName(forum.getName());
			response._partner.setEmail(r._email);
			response._partner.setKeywords(forum.getTag());
			return response;
		}
		case "cleandbcache":
			return new ForumBaseRpcResponse();
		}
		return write(request, service);
	}

	/**
	 * The services that act for the caller.
	 */
	private RpcResponse write(RpcRequest request, String service) {
		ForumBaseRpcResponse response = new ForumBaseRpcResponse();
		User caller = caller(request);
		String name = request.getUserID();
		if (caller == null) {
			return error(reply(service), _users.containsKey(name) ? 9 : 8, "caller refused");
		}
		switch (service) {
		case "updateprofile": {
			RegisterUserRequest r = (RegisterUserRequest) request;
			if (!name.equals(r._user.getUsername())) {
				return error(response, 7, "not your profile");
			}
			if (r._isTakePointsAway && caller.getScore() < 10) {
				return error(response, 4, "not enough points");
			}
			User user = r._user;
			user.setId(caller.getId());
			user.setPassword(caller.getPassword());
			user.setLevel(caller.getLevel());
			user.setRole(caller.getRole());
			user.setUserRole(caller.getUserRole());
			user.setRegisterTime(caller.getRegisterTime());
			user.setPostNumber(caller.getPostNumber());
			user.setScore(caller.getScore() - (r._isTakePointsAway ? 10 : 0));
			_users.put(name, user);
			return response;
		}
		case "changepassword":
			caller.setPassword(((ChangePasswordRequest) request)._newPassword);
			return response;
		case "stopuserpost": {
			String user = ((StopUserPostRequest) request)._username;
			if (!_users.containsKey(user)) {
				return error(response, 2, "no user " + user);
			}
			_stopped.add(user);
			return response;
		}
		case "addfriend":
		case "deletefriend": {
			boolean add = service.equals("addfriend");
			String friend = add ? ((AddUserFriendsRequest) request)._friend : ((DeleteUserFriendsRequest) request)._friend;
			List<String> friends = list(_friends, name);
			if (add ? !_users.containsKey(friend) : !friends.remove(friend)) {
				return error(response, 2, "no friend " + friend);
			}
			if (add && !friends.contains(friend)) {
				friends.add(friend);
			}
			return response;
		}
		case "createusermessage": {
			UserMessage message = ((CreateMessageRequest) request)._usermessage;
			if (!_users.containsKey(message.getTo())) {
				return error(response, 2, "no user " + message.getTo());
			}
			message.setId(++_seq);
			message.setFrom(name);
			_messages.add(message);
			return response;
		}
		case "getusermessages": {
			GetMessagesRequest r = (GetMessagesRequest) request;
			GetMessagesResponse messages = new GetMessagesResponse();
			messages._messages = page(_messages.stream().filter(m -> name.equals(m.getTo())), r._start, r._length);
			return messages;
		}
		case "deleteusermessages": {
			List<Long> ids = ((DeleteMessagesRequest) request)._messageIds;
			_messages.removeIf(m -> name.equals(m.getTo()) && ids.contains(m.getId()));
			return response;
		}
		case "createforum": {
			Forum forum = ((CreateForumRequest) request)._forum;
			CreateForumResponse created = new CreateForumResponse();
			if (find(_forums, f -> Objects.equals(f.getName(), forum.getName())) != null) {
				return error(created, 5, "forum " + forum.getName() + " exists");
			}
			forum.setId(created._forumID = ++_seq);
			forum.setAdminUserName(name);
			forum.setCreateTime(new Date());
			_forums.add(forum);
			return created;
		}
		case "createthread": {
			ForumThread thread = ((CreateThreadRequest) request)._thread;
			CreateThreadResponse created = new CreateThreadResponse();
			if (_stopped.contains(name)) {
				return error(created, 3, name + " may not post");
			}
			if (forum(thread.getForumID(), null) == null) {
				return error(created, 2, "no forum");
			}
			thread.setId(created._threadID = ++_seq);
			thread.setCreatorUserName(name);
			thread.setPostNumber(0);
			_touched.put(thread.getId(), _seq);
			_threads.add(thread);
			return created;
		}
		case "createpost": {
			Post post = ((CreatePostRequest) request)._post;
			CreatePostResponse created = new CreatePostResponse();
			ForumThread thread = thread(post.getThreadID());
			if (_stopped.contains(name)) {
				return error(created, 3, name + " may not post");
			}
			if (thread == null) {
				return error(created, 2, "no thread");
			}
			Post refer = post(post.getReferPostID());
			if (refer != null) {
				post.setPrefContent(refer.getUserName(), refer.getContent());
			}
			post.setId(created._postId = ++_seq);
			post.setUserName(name);
			_posts.add(post);
			thread.setPostNumber(thread.getPostNumber() + 1);
			_touched.put(thread.getId(), _seq);
			caller.setPostNumber(caller.getPostNumber() + 1);
			caller.setScore(caller.getScore() + 1);
			return created;
		}
		case "supagapost": {
			SupAgaPostRequest r = (SupAgaPostRequest) request;
			Post post = post(r._postID);
			if (post == null) {
				return error(response, 2, "no post");
			}
			if (r._isSupport) {
				post.increaseSupportCnt();
			} else {
				post.increaseAgainstCnt();
			}
			return response;
		}
		case "changethread": {
			ChangeThreadRequest r = (ChangeThreadRequest) request;
			ForumThread thread = thread(r._threadID);
			if (thread == null) {
				return error(response, 2, "no thread");
			}
			if (r._changeType == ChangeThreadRequest.CHANGE_FROM_TOP_TO_DEFAULT) {
				thread.setType(thread.getType() & ~(ForumThread.THREAD_TYPE_TOP_IN_FORUM | ForumThread.THREAD_TYPE_TOP_IN_ALL));
			} else if (r._changeType == ChangeThreadRequest.CHANGE_FROM_DEFAULT_TO_TOPINFORUM) {
				thread.addType(ForumThread.THREAD_TYPE_TOP_IN_FORUM);
			} else if (r._changeType == ChangeThreadRequest.CHANGE_FROM_DEFAULT_TO_TOPINALL) {
				thread.addType(ForumThread.THREAD_TYPE_TOP_IN_ALL);
			} else {
				return error(response, 1, "bad change type " + r._changeType);
			}
			return response;
		}
		case "deletethreadpost": {
			DeleteThreadPostRequest r = (DeleteThreadPostRequest) request;
			boolean removed;
			if (r._deleteType == DeleteThreadPostRequest.DELETE_THREAD) {
				removed = _threads.removeIf(t -> t.getId() == r._id);
				_posts.removeIf(p -> p.getThreadID() == r._id);
				_eventLogs.removeIf(e -> e.getThreadID() == r._id);
			} else if (r._deleteType == DeleteThreadPostRequest.DELETE_POST) {
				Post post = post(r._id);
				removed = _posts.remove(post);
				if (removed) {
					thread(post.getThreadID()).setPostNumber(thread(post.getThreadID()).getPostNumber() - 1);
				}
			} else if (r._deleteType == DeleteThreadPostRequest.DELETE_EVENT_LOG) {
				removed = _eventLogs.removeIf(e -> e.getId() == r._id);
			} else {
				return error(response, 1, "bad delete type " + r._deleteType);
			}
			return removed ? response : error(response, 2, "nothing to delete");
		}
		case "createeventlog": {
			EventLog log = ((CreateEventLogRequest) request)._eventlog;
			CreateEventLogResponse created = new CreateEventLogResponse();
			if (thread(log.getThreadID()) == null) {
				return error(created, 2, "no thread");
			}
			log.setId(created._eventlogID = ++_seq);
			log.setUserName(name);
			_eventLogs.add(log);
			return created;
		}
		case "updatepartneradstatus": {
			PartnerAdStatus status = ((UpdatePartnerAdStatusRequest) request)._adstatus;
			if (forum(status.getPartnerID(), null) == null) {
				return error(response, 2, "no partner " + status.getPartnerID());
			}
			status.setId(++_seq);
			list(_adStatuses, status.getPartnerID()).add(status);
			return response;
		}
		}
		return null;
	}

	/**
	 * An empty reply of the class the service answers in.
	 */
	private static RpcResponse reply(String service) {
		switch (service) {
		case "getusermessages":
			return new GetMessagesResponse();
		case "createforum":
			return new CreateForumResponse();
		case "createthread":
			return new CreateThreadResponse();
		case "createpost":
			return new CreatePostResponse();
		case "createeventlog":
			return new CreateEventLogResponse();
		}
		return new ForumBaseRpcResponse();
	}

	private User caller(RpcRequest request) {
		User user = _users.get(request.getUserID());
		return user != null && Objects.equals(user.getPassword(), request.getPassWord()) ? user : null;
	}

	/**
	 * The forum with the id, or with the name when the id is -1.
	 */
	private Forum forum(long id, String name) {
		return find(_forums, f -> id == -1 ? Objects.equals(f.getName(), name) : f.getId() == id);
	}

	private ForumThread thread(long id) {
		return find(_threads, t -> t.getId() == id);
	}

	private Post post(long id) {
		return find(_posts, p -> p.getId() == id);
	}

	private static <T> T find(List<T> items, Predicate<T> test) {
		return items.stream().filter(test).findFirst().orElse(null);
	}

	private static <K, T> List<T> list(Map<K, List<T>> map, K key) {
		return map.computeIfAbsent(key, k -> new ArrayList<T>());
	}

	private static boolean has(String text, String keywords) {
		return keywords == null || keywords.isEmpty() || text != null && text.contains(keywords);
	}

	/**
	 * Oldest first for sort 0, newest first otherwise.
	 */
	private static <T> Stream<T> sorted(Stream<T> items, ToLongFunction<T> id, int sort) {
		return items.sorted(Comparator.comparingLong(t -> sort == 0 ? id.applyAsLong(t) : -id.applyAsLong(t)));
	}

	private static <T> List<T> first(Stream<T> items, int length) {
		return page(items, 0, length);
	}

	/**
	 * The items from start on, at most length of them (all for a length of 0 or less).
	 */
	private static <T> List<T> page(Stream<T> items, int start, int length) {
		return items.skip(Math.max(start, 0)).limit(length > 0 ? length : Long.MAX_VALUE).collect(Collectors.toCollection(ArrayList::new));
	}

	private static RpcResponse error(RpcResponse response, int code, String msg) {
		return RpcStubServer.error(response, code, msg);
	}

}
