/*
 * Builds an RSSFeed from RSS XML through SAX callbacks; the static getFeed downloads a URL and
 * parses it with a new handler. startDocument creates the feed and a first item, startElement
 * resets the text buffer and picks which item field the coming text fills, characters appends
 * text, and endElement stores the buffer in that field and adds the item to the feed when an item
 * element closes. The callbacks share _feed, _item, _sb and currentstate, so one handler serves
 * one parse at a time.
 */
package com.galmera.rss;

import com.galmera.rss.model.RSSFeed;
import com.galmera.rss.model.RSSItem;
import com.galmera.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class RSSHandler extends DefaultHandler {

	protected RSSFeed _feed;
	protected RSSItem _item;

	protected String _lastElementName = "";
	
	protected boolean bFoundChannel = false;
	protected StringBuffer _sb;

	/**
	 * Values of currentstate naming the item field that the open element's text is stored into; 0
	 * means the text is dropped.
	 */
	final int RSS_TITLE = 1;
	final int RSS_LINK = 2;
	final int RSS_DESCRIPTION = 3;
	final int RSS_CATEGORY = 4;
	final int RSS_PUBDATE = 5;
	final int RSS_ENCLOSURE = 6;
	protected int currentstate = 0;

	public RSSFeed getFeed() {
		return _feed;
	}

	@Override
	public void startDocument() throws SAXException {
		_feed = new RSSFeed();
		// Channel-level title and pubDate come before any item, so they land in this first item
		// until an image element copies them to the feed.
		_item = new RSSItem();
	}

	@Override
	public void endDocument() throws SAXException {
		return;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName,
			Attributes atts) throws SAXException {
		// each element collects its character data into a fresh buffer
		_sb = new StringBuffer("");
		currentstate = 0;
		if (localName.equals("image")) {
			_feed.setTitle(_item.getTitle());
			_feed.setPubDate(_item.getPubData());
		}
		// A new object per item: the previous one is already in the feed, added when its item
		// element closed.
		if (localName.equals("item")) {
			_item = new RSSItem();
		} else if (localName.equals("title")) {
			currentstate = RSS_TITLE;
		} else if (localName.equals("description")) {
			currentstate = RSS_DESCRIPTION;
		} else if (localName.equals("link")) {
			currentstate = RSS_LINK;
		} else if (localName.equals("category")) {
			currentstate = RSS_CATEGORY;
		} else if (localName.equals("pubDate")) {
			currentstate = RSS_PUBDATE;
		} else if (localName.equals("enclosure")) {
			currentstate = RSS_ENCLOSURE;
			// The enclosure URL is taken from the attribute at start, since endElement has no case
			// for RSS_ENCLOSURE.
			String url = atts.getValue("url");
			if (!StringUtil.isEmpty(url)) {
				_item.setEnclosure(atts.getValue("url"));				
			}
		} 
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		switch (this.currentstate) {
		
		case RSS_TITLE:
			_item.setTitle(_sb.toString());
			break;
		case RSS_LINK:
			_item.setLink(_sb.toString());
			break;
		case RSS_DESCRIPTION:
			_item.setDescription(_sb.toString());
			break;
		case RSS_CATEGORY:
			_item.setCategory(_sb.toString());
			break;
		case RSS_PUBDATE:
			_item.setPubData(_sb.toString());
			break;
		}
		// the text is taken once: a parent's end must not take it again with the whitespace after it
		currentstate = 0;
		// a finished item is added to the feed
		if (localName.equals("item")) {
			_feed.addItem(_item);
		}
	}

	@Override
	public void characters(char ch[], int start, int length) throws SAXException {
		// A parser may deliver one text run in several calls, so pieces are appended rather than
		// assigned.
		_sb.append(ch, start, length);
	}

	public static RSSFeed getFeed(String urlString) throws ParserConfigurationException, SAXException, IOException {

		if (StringUtil.isEmpty(urlString)) {
			// if no URL, use google rss
			urlString = "http://news.google.com/news?ned=us&topic=s&output=rss";
		}

		try {
			URL url = new URL(urlString);

			SAXParserFactory spf = SAXParserFactory.newInstance();
			// elements are read by localName, which only a namespace-aware parser fills
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			try {
				// With external entities off, entity declarations in the feed do not load outside
				// resources; a parser that rejects a feature throws, and that is ignored.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// parser does not support switching these features
			}

			/* Create a new ContentHandler and apply it to the XML-Reader */
			RSSHandler theRssHandler = new RSSHandler();
			xr.setContentHandler(theRssHandler);

			/* Parse the xml-data from our URL. */
			InputStream in = url.openStream();
			try {
				xr.parse(new InputSource(in));
			} finally {
				in.close();
			}
			/* Parsing has finished. */
			return theRssHandler.getFeed();
		} catch (MalformedURLException e) {
			// Each catch rethrows unchanged, so every failure of fetching or parsing reaches the
			// caller.
			throw e;
		} catch (ParserConfigurationException e) {
			throw e;
		} catch (SAXException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}

	}
}
