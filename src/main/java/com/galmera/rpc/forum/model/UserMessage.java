/*
 * A serializable message from one user name to another, with content, invite, public and reply
 * flags, an optional boxed byte attachment, a date and the sender's icon link. The no-argument
 * constructor stamps the current time. The full constructor takes the date as given and leaves the
 * icon link null.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;
import java.util.Date;

public class UserMessage implements Serializable{
	private static final long serialVersionUID = 4171515881702879481L;
	protected long _id;
	protected String _from;
	protected String _to;
	protected String _content;
	/**
	 * By default a message is not an invite, not public, allows replies and has no attachment.
	 */
	protected boolean _isInvite =  false; 
	protected boolean _isPublic =  false; 
	protected boolean _canReply= true;
	/**
	 * This is a boxed Byte array, and the getter and setter hand over the same array reference, so
	 * changes a caller makes to it show up in this message.
	 */
	protected Byte[] _attach = null;
	/**
	 * Null here, but the no-argument constructor overwrites it with the current time.
	 */
	protected Date _date = null;
	protected String _fromIconLink;
	
	
	public Date getDate() {
		return _date;
	}

	public void setDate(Date date) {
		this._date = date;
	}

	public String getFromIconLink() {
		return _fromIconLink;
	}

	public void setFromIconLink(String iconLink) {
		this._fromIconLink = iconLink;
	}

	public UserMessage(){
		_date = new Date();
	}
	
	public UserMessage(long id, String from, String to, String content,
			boolean isInvite, boolean isPublic, boolean canReply, Byte[] attach, Date date) {
		super();
		this._id = id;
		this._from = from;
		this._to = to;
		this._content = content;
		this._isInvite = isInvite;
		this._isPublic = isPublic;
		this._canReply = canReply;
		this._attach = attach;
		this._date = date;
	}
	
	public long getId() {
		return _id;
	}
	public void setId(long id) {
		_id = id;
	}
	public String getFrom() {
		return _from;
	}
	public void setFrom(String from) {
		_from = from;
	}
	public String getTo() {
		return _to;
	}
	public void setTo(String to) {
		_to = to;
	}
	public String getContent() {
		return _content;
	}
	public void setContent(String content) {
		_content = content;
	}
	public boolean isInvite() {
		return _isInvite;
	}

	public void setIsInvite(boolean invite) {
		this._isInvite = invite;
	}

	public boolean isPublic() {
		return _isPublic;
	}

	public void setPublic(boolean public1) {
		this._isPublic = public1;
	}

	public boolean canReply() {
		return _canReply;
	}

	public void setCanReply(boolean canreply) {
		this._canReply = canreply;
	}

	public Byte[] getAttach() {
		return _attach;
	}

	public void setAttach(Byte[] attach) {
		this._attach = attach;
	}


}
