/*
 * A serializable user profile: account ID, name, login and contact strings, device string, score,
 * level, post count, registration time, tags, icon link, role as both a string and a UserRole
 * object, and social profile fields. The full constructor fills the account fields but not the
 * UserRole object. It also leaves out the sex, age, status, location, twitter and facebook fields,
 * which only their setters set. Getters return stored values unchanged.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable{
	private static final long serialVersionUID = 598129588438630815L;
	protected long _id;
	protected String _username;
	protected String _password;
	protected String _email;
	protected String _imei;
	protected String _number;
	protected long _score;
	protected String _level;
	protected long _postNumber;
	/**
	 * Starts as an empty string, so a profile built by the no-argument constructor holds "" here
	 * rather than null. The full constructor replaces it with its iconlink argument, which may be
	 * null.
	 */
	protected String _iconLink="";
	protected Date _registerTime;
	protected String _tags;
	/**
	 * _role holds a string and _userRole holds an object, and nothing in this class keeps the two
	 * in step.
	 */
	protected String _role;
	protected UserRole _userRole;
	public UserRole getUserRole() {
		return _userRole;
	}

	public void setUserRole(UserRole userRole) {
		_userRole = userRole;
	}

	public String getSex() {
		return _sex;
	}

	public void setSex(String _sex) {
		this._sex = _sex;
	}

	public String getAge() {
		return _age;
	}

	public void setAge(String age) {
		this._age = age;
	}

	public String getStatus() {
		return _status;
	}

	public void setStatus(String _status) {
		this._status = _status;
	}

	public String getLocation() {
		return _location;
	}

	public void setLocation(String location) {
		this._location = location;
	}

	public String getTwitter() {
		return _twitter;
	}

	public void setTwitter(String _twitter) {
		this._twitter = _twitter;
	}

	public String getFacebook() {
		return _facebook;
	}

	public void setFacebook(String facebook) {
		this._facebook = facebook;
	}

	/**
	 * All six of these fields start null and are filled only through their setters.
	 */
	protected String _sex;
	protected String _age;
	protected String _status;
	protected String _location;
	protected String _twitter;
	protected String _facebook;

	/**
	 * Sets the ID to -1, and every other field stays at its default, including _iconLink as the
	 * empty string.
	 */
	public User() {
		_id = -1;
	}
	
	public User(long id, String username, String password, String email,
			String imei, String number, long score,
			String level, long postNumber, Date registerTime, String tags, String iconlink, String role) {
		super();
		this._id = id;
		this._username = username;
		this._password = password;
		this._email = email;
		this._imei = imei;
		this._number = number;
		this._score = score;
		this._level = level;
		this._postNumber = postNumber;
		this._registerTime = registerTime;
		this._tags = tags;
		this._iconLink = iconlink;
		this._role = role;
	}
	
	public long getId() {
		return _id;
	}
	public void setId(long id) {
		_id = id;
	}
	public String getUsername() {
		return _username;
	}
	public void setUsername(String username) {
		_username = username;
	}
	public String getPassword() {
		return _password;
	}
	public void setPassword(String password) {
		_password = password;
	}
	public String getEmail() {
		return _email;
	}
	public void setEmail(String email) {
		_email = email;
	}
	public String getImei() {
		return _imei;
	}
	public void setImei(String imei) {
		_imei = imei;
	}
	public String getNumber() {
		return _number;
	}
	public void setNumber(String number) {
		_number = number;
	}
	public long getScore() {
		return _score;
	}
	public void setScore(long score) {
		_score = score;
	}
	public String getLevel() {
		return _level;
	}
	/**
	 * Parses _level with Integer.parseInt, so "3" gives 3, while a null or non-numeric level
	 * throws NumberFormatException.
	 */
	public int getLevelInt() {
		return Integer.parseInt(_level);
	}
	
	public void setLevel(String level) {
		this._level = level;
	}

	public long getPostNumber() {
		return _postNumber;
	}

	public void setPostNumber(long postNumber) {
		this._postNumber = postNumber;
	}

	public Date getRegisterTime() {
		return _registerTime;
	}

	public void setRegisterTime(Date registerTime) {
		this._registerTime = registerTime;
	}

	public String getTags() {
		return _tags;
	}

	public void setTags(String tags) {
		this._tags = tags;
	}

	public String getIconLink() {
		return _iconLink;
	}

	public void setIconLink(String iconLink) {
		this._iconLink = iconLink;
	}

	public String getRole() {
		return _role;
	}

	public void setRole(String role) {
		this._role = role;
	}
}
