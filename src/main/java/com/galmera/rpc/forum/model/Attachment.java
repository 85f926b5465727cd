/*
 * Models an attachment as an int type code plus a param string, and converts it to and from a
 * "type:param" text form. toString writes the type's word, a colon and the param; extractLinks
 * reads that form back, splitting at the first colon. An unknown type gives "" from toString and
 * null from extractLinks.
 */
package com.galmera.rpc.forum.model;

import com.galmera.util.StringUtil;

public class Attachment
{
	public static final int ATTACHMENT_TYPE_IMAGE = 0;
	public static final int ATTACHMENT_TYPE_APPLICATION = 1; 
	public static final int ATTACHMENT_TYPE_MUSIC = 2;
	
	public static final String ATTCHMENT_TYPE_IMAGESTR = "image";
	public static final String ATTCHMENT_TYPE_APPLICATIONSTR = "application";
	public static final String ATTCHMENT_TYPE_MUSICSTR = "music";
	
	
	/**
	 * When parsing, only the first occurrence of this separator counts, so the param may itself
	 * contain colons.
	 */
	public static final String ATTCHMENT_TYPE_SPLIT = ":";
	protected int _type;
	protected String _param;
	
	
	/**
	 * Used by extractLinks, which then fills type and param through the setters.
	 */
	protected Attachment(){};

	public Attachment(int type, String param)
	{
		this._type = type;
		this._param = param;
	}
	
	
	/**
	 * Example: type 0 with param "a.png" gives "image:a.png"; a null param is appended by
	 * StringBuilder as the text "null".
	 */
	@Override
	public String toString()
	{
		String prefix = "";
		if (_type == Attachment.ATTACHMENT_TYPE_IMAGE)
		{
			prefix = ATTCHMENT_TYPE_IMAGESTR;
		}
		else if (_type == Attachment.ATTACHMENT_TYPE_APPLICATION)
		{
			prefix = ATTCHMENT_TYPE_APPLICATIONSTR;
		}
		else if (_type == Attachment.ATTACHMENT_TYPE_MUSIC)
		{
			prefix = ATTCHMENT_TYPE_MUSICSTR;
		}
		else 
		{
			// A type code outside the three constants yields an empty string, so such an
			// attachment cannot round-trip through extractLinks.
			return "";
		}
		StringBuilder sb = new StringBuilder(prefix).append(ATTCHMENT_TYPE_SPLIT);
		sb.append(_param);
		return sb.toString();
	}
	
	public void setType(int type)
	{
		this._type = type;
	}
	public int getType()
	{
		return this._type;
	}
	public void setParam(String param)
	{
		this._param = param;
	}
	
	public String getParam()
	{
		return this._param;
	}
	public boolean isImage()
	{
		return (this._type == Attachment.ATTACHMENT_TYPE_IMAGE);
	}
	public boolean isApplication()
	{
		return (this._type == Attachment.ATTACHMENT_TYPE_APPLICATION);
	}
	public boolean isMusic()
	{
		return (this._type == Attachment.ATTACHMENT_TYPE_MUSIC);
	}
	/**
	 * Example: "image:x" gives type ATTACHMENT_TYPE_IMAGE and param "x". The result is null for
	 * input StringUtil.isEmpty accepts, for input with no colon, and for an unknown type word such
	 * as "video:x".
	 */
	public static Attachment extractLinks(String links)
	{
		Attachment att = null;
		if (StringUtil.isEmpty(links))
		{
			return att;
		}
		else
		{
			int pos = links.indexOf(ATTCHMENT_TYPE_SPLIT);
			if (pos != -1)
			{
				String type = links.substring(0, pos);
				// Everything after the first colon becomes the param: "music:a:b" gives "a:b", and
				// "image:" gives an empty param. The type word must match exactly, including case.
				String param = links.substring(pos + 1);
				att = new Attachment();
				if (ATTCHMENT_TYPE_IMAGESTR.equals(type))
				{
					att.setType(Attachment.ATTACHMENT_TYPE_IMAGE);
				}
				else if (ATTCHMENT_TYPE_APPLICATIONSTR.equals(type))
				{
					att.setType(Attachment.ATTACHMENT_TYPE_APPLICATION);
					
				}
				else if (ATTCHMENT_TYPE_MUSICSTR.equals(type))
				{
					att.setType(Attachment.ATTACHMENT_TYPE_MUSIC);
				}
				else
				{
					att = null;
				}
				if (att != null)
				{
					att.setParam(param);
				}
			}
		}
		return att;
	}
}
