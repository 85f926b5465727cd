/*
 * Plain holder of an RSS item's text fields. Every field starts null, and each setter stores its
 * argument unchanged, with no parsing.
 */
package com.galmera.rss.model;

/**
 * One item of an RSS feed.
 */
public class RSSItem {

	protected String _title = null;
	protected String _link = null;
	protected String _description = null;
	protected String _category = null;
	protected String _pubdate = null;
	protected String _enclosure = null;

	public String getTitle() {
		return _title;
	}

	public void setTitle(String title) {
		_title = title;
	}

	public String getLink() {
		return _link;
	}

	public void setLink(String link) {
		_link = link;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public String getCategory() {
		return _category;
	}

	public void setCategory(String category) {
		_category = category;
	}

	/**
	 * getPubData and setPubData read and write _pubdate, held as a String, so no date format is
	 * checked here.
	 */
	public String getPubData() {
		return _pubdate;
	}

	public void setPubData(String pubdate) {
		_pubdate = pubdate;
	}

	/**
	 * The url of the item's enclosure.
	 */
	public String getEnclosure() {
		return _enclosure;
	}

	public void setEnclosure(String enclosure) {
		_enclosure = enclosure;
	}

}
