/*
 * Serializable forum thread whose kind is held in two bit masks: _type holds the default flag and
 * the two top flags, and _eType holds the default flag plus the vote, gamble and attachment flags.
 * addType sends a flag to the right mask, and the is… methods test single bits. A thread may also
 * point to a root vote event and a root gamble event. The constructors start both masks at
 * THREAD_TYPE_DEFAUIT (1) unless a mask is passed in.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;
import java.util.Date;

public class ForumThread implements Serializable
{
	/**
	 * Each flag is a power of two, so flags combine with OR; e.g. 2|32 = 34 means a vote thread
	 * with an attachment.
	 */
	public static final int THREAD_TYPE_DEFAUIT = 1;
	public static final int THREAD_TYPE_VOTE = 2;
	public static final int THREAD_TYPE_GAMBLE = 4;
	public static final int THREAD_TYPE_TOP_IN_FORUM = 8;
	public static final int THREAD_TYPE_TOP_IN_ALL = 16;
	public static final int THREAD_TYPE_ATTACH = 32;

	private static final long serialVersionUID = -1323433807915339531L;
	
	
	/**
	 * Null unless set through the setters; no constructor fills them.
	 */
	protected VoteEvent _rootVoteEvent;
	protected GambleEvent _rootGambleEvent;
	
	protected long _id;
	protected long _forumID;
	protected String _creatorUserName;
	protected String _iconLink;
	protected String _subject;
	protected Date _createTime;
	protected int _type;
	protected int _eType;
	protected int _postNumber;
	protected long _score;
	
	public VoteEvent getRootVoteEvent()
	{
		return _rootVoteEvent;
	}
	public void setRootVoteEvent(VoteEvent rootVoteEvent)
	{
		this._rootVoteEvent = rootVoteEvent;
	}
	public GambleEvent getRootGambleEvent()
	{
		return _rootGambleEvent;
	}
	public void setRootGambleEvent(GambleEvent rootGambleEvent)
	{
		this._rootGambleEvent = rootGambleEvent;
	}
	/**
	 * True only when bit 1 is set in both masks. For example, _type 9 (1|8) with _eType 1 gives
	 * true, while _eType 2 gives false even when _type is 1.
	 */
	public boolean isDefaultThread()
	{
		return (((this._type & THREAD_TYPE_DEFAUIT) != 0) ? ((_eType & THREAD_TYPE_DEFAUIT) != 0) : false);
	}
	public boolean isVoteThread()
	{
		return (_eType & THREAD_TYPE_VOTE) != 0;
	}
	public boolean isAttachThread()
	{
		return (_eType & THREAD_TYPE_ATTACH) != 0;
	}
	public boolean isGambleThread()
	{
		return (_eType & THREAD_TYPE_GAMBLE) != 0;
	}
	public boolean isTopInForum()
	{
		return (_type & THREAD_TYPE_TOP_IN_FORUM) != 0;
	}
	public boolean isTopInAll()
	{
		return ((_type & THREAD_TYPE_TOP_IN_ALL) != 0);
	}
	/**
	 * Values 2, 4 and 32 go to _eType, and any other value goes to _type; e.g. addType(8) sets the
	 * top-in-forum bit. Bits are only ever added, never cleared, and the compound OR narrows the
	 * long argument to int. Adding a content flag keeps bit 1 in _eType, so isDefaultThread can
	 * still be true afterwards.
	 */
	public void addType(long type)
	{
		if (type == THREAD_TYPE_VOTE || type == THREAD_TYPE_GAMBLE || type == THREAD_TYPE_ATTACH)
		{
			this._eType |= type;
		}
		else
		{
			this._type |= type;
		}
	}
	public long getId()
	{
		return _id;
	}
	public void setId(long id)
	{
		this._id = id;
	}
	public long getForumID()
	{
		return _forumID;
	}
	public void setForumID(long forumID)
	{
		this._forumID = forumID;
	}
	public String getCreatorUserName()
	{
		return _creatorUserName;
	}
	public void setCreatorUserName(String creatorID)
	{
		this._creatorUserName = creatorID;
	}
	public String getSubject()
	{
		return _subject;
	}
	public void setSubject(String subject)
	{
		this._subject = subject;
	}
	public Date getCreateTime()
	{
		return _createTime;
	}
	public void setCreateTime(Date createTime)
	{
		this._createTime = createTime;
	}
	public int getType()
	{
		return _type;
	}
	/**
	 * Replaces the whole _type mask, dropping any top bits set earlier; _eType changes only
	 * through the constructors and addType.
	 */
	public void setType(int type)
	{
		this._type = type;
	}
	
	public int getPostNumber()
	{
		return _postNumber;
	}
	public void setPostNumber(int postNumber)
	{
		this._postNumber = postNumber;
	}
	/**
	 * The creator icon and score accessors are the only ones that read and write _iconLink and
	 * _score.
	 */
	public String getCreatorIcon()
	{
		return _iconLink;
	}
	public void setCreatorScore(long score)
	{
		this._score = score;
	}
	public long getCreatorScore()
	{
		return _score;
	}
	public int getEType()
	{
		return _eType;
	}
	public void setCreatorIcon(String iconLink)
	{
		this._iconLink = iconLink;
	}
	/**
	 * Sets the id to -1, both masks to 1 and the post count to 0; _createTime stays null here,
	 * whereas the three- and four-argument constructors stamp the current time.
	 */
	public ForumThread()
	{
		_id = -1;
		_type = ForumThread.THREAD_TYPE_DEFAUIT;
		_eType = ForumThread.THREAD_TYPE_DEFAUIT;
		_postNumber = 0;
	}
	
	/**
	 * Both masks are taken as given, so the caller must include bit 1 in each for isDefaultThread
	 * to hold. Note that postNumber comes before eType in the argument order.
	 */
	public ForumThread(long id, long forumID, String creatorID, String subject, Date createTime, 
			int type, int postNumber, int eType)
	{
		this._id = id;
		this._forumID = forumID;
		this._creatorUserName = creatorID;
		this._subject = subject;
		this._createTime = createTime;
		this._type = type;
		this._postNumber = postNumber;
		this._eType = eType;
	}
	
	public ForumThread(long forumID, String creatorID, String subject)
	{
		_id = -1;
		_type = ForumThread.THREAD_TYPE_DEFAUIT;
		_postNumber = 0;
		this._forumID = forumID;
		this._creatorUserName  = creatorID;
		this._subject = subject;
		_createTime = new Date();
		_eType = ForumThread.THREAD_TYPE_DEFAUIT;
	}
	/**
	 * Same as the three-argument constructor except that the caller supplies _eType; passing e.g.
	 * 2 without bit 1 makes isDefaultThread false.
	 */
	public ForumThread(long forumID, String creatorID, String subject, int eType)
	{
		_id = -1;
		_type = ForumThread.THREAD_TYPE_DEFAUIT;
		_postNumber = 0;
		this._forumID = forumID;
		this._creatorUserName  = creatorID;
		this._subject = subject;
		_createTime = new Date();
		_eType = eType;
	}
	
}
