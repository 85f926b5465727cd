/*
 * Holds a feed's title, publication date and items in insertion order; addItem appends an item and
 * returns the new count.
 */
package com.galmera.rss.model;

import java.util.List;
import java.util.Vector;

public class RSSFeed {

	protected String _title = null;
	protected String _pubdate = null;
	protected int _itemCount = 0;
	protected List<RSSItem> _itemList = null;

	public RSSFeed() {
		_itemList = new Vector<RSSItem>(0);
	}
	
	public int addItem(RSSItem item) {
		_itemList.add(item);
		_itemCount++;
		return _itemCount;
	}
	
	public RSSItem getItem(int location) {
		return _itemList.get(location);
	}
	
	/**
	 * Returns the live list; items added through it are not counted in getItemCount.
	 */
	public List<RSSItem> getAllItems() {
		return _itemList;
	}
	
	public int getItemCount() {
		return _itemCount;
	}
	
	public void setTitle(String title) {
		_title = title;
	}
	
	public void setPubDate(String pubdate) {
		_pubdate = pubdate;
	}
	
	public String getTitle() {
		return _title;
	}
	
	public String getPubDate() {
		return _pubdate;
	}	
}
