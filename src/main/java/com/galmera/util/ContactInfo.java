package com.galmera.util;

/**
 * One phone number of a contact, with the person it belongs to.
 */
public class ContactInfo {

	/**
	 * One object per number, so a person with two numbers gives two objects with the same
	 * personId.
	 */
	public long personId;
	public String name;
	public int type;
	public String label;
	public String number;
	public String formattedNumber;

}
