/*
 * Serializable description of a forum: id, admin user name, name, description, tag, creation time,
 * icon link and an int category code. The no-arg constructor sets the id to -1, the single-id
 * constructor sets only the id, and the full constructor fills every field.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;
import java.util.Date;

public class Forum implements Serializable
{
	/**
	 * Category codes for _category. Zero means undefined and is also the int default, so a Forum
	 * built by either of the shorter constructors has the undefined category.
	 */
	public static final int FORUM_CATEGORY_FOOTBALL = 1;
	public static final int FORUM_CATEGORY_BASKETBALL = 2;
	public static final int FOEUM_CATEGORY_UNDEFINED = 0;

	private static final long serialVersionUID = 258794463445409077L;
	
	protected long _id;
	protected String _adminUserName;
	protected String _name;
	protected String _description;
	protected String _tag;
	protected Date _createTime;
	protected String _iconLink;
	protected int _category;

	
	public Forum()
	{
		// Starts the id at -1 rather than the long default 0; every other field keeps its default
		// of null or 0.
		_id = -1;
	}
	/**
	 * Only the id is set; the name, dates and links stay null and the category stays 0.
	 */
	public Forum(long id)
	{
		_id = id;
	}
	/**
	 * adminID is stored as _adminUserName and icon as _iconLink; the category is taken as given,
	 * without checking it against the constants.
	 */
	public Forum(long id, String adminID, String name, String description, String tag,
			Date createTime, String icon, int category)
	{
		this._id = id;
		this._adminUserName = adminID;
		this._name = name;
		this._description = description;
		this._tag = tag;
		this._createTime = createTime;
		this._iconLink = icon;
		this._category = category;
	}
	

	
	public long getId()
	{
		return _id;
	}
	public void setId(long id)
	{
		this._id = id;
	}
	public String getAdminUserName()
	{
		return _adminUserName;
	}
	/**
	 * The parameter name says ID, but the value is stored in, and returned as, the admin user
	 * name.
	 */
	public void setAdminUserName(String adminUserID)
	{
		this._adminUserName = adminUserID;
	}
	public String getName()
	{
		return _name;
	}
	public void setName(String name)
	{
		this._name = name;
	}
	public String getDescription()
	{
		return _description;
	}
	public void setDescription(String description)
	{
		this._description = description;
	}
	public String getTag()
	{
		return _tag;
	}
	public void setTag(String tag)
	{
		this._tag = tag;
	}
	public Date getCreateTime()
	{
		return _createTime;
	}
	public void setCreateTime(Date createTime)
	{
		this._createTime = createTime;
	}
	
	public void setIconLink(String iconLink)
	{
		this._iconLink = iconLink;
	}
	public String getIconLink()
	{
		return _iconLink;
	}
	
	public int getCategory()
	{
		return _category;
	}
	public void setCategory(int category)
	{
		this._category = category;
	}
	
}
