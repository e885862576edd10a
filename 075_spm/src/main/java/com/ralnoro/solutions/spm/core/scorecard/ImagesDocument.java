/*
 * Reads an images document whose "images" node holds "folder" children, returned as a list or
 * iterator. A missing "images" node gives an empty list instead of an error, so callers can
 * iterate without checks.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class ImagesDocument extends SpmDocument {
	/**
	 * Package-private, so package code can choose the root tag name.
	 */
	ImagesDocument(String tag) {
		super(tag);
	}
	public ImagesDocument(String tag, URL url)
	throws ScorecardException, IOException, SAXException {
		super(tag, url);
	}
	public ImagesDocument() {
		super("ImagesDocument");
	}

	public ImagesDocument(URL url)
	throws ScorecardException, IOException, SAXException {
		super("ImagesDocument", url);
	}

	public List getFolderList()
		throws ScorecardException
	{
		Element element = findElementByTagName(getDocumentElement(), "images");
		if (element == null) {
			return new ArrayList();
		}
		else {
			return Dom.getChildren(element, "folder");
		}
	}

public Iterator getFolderListIterator()
		throws ScorecardException
	{
		return getFolderList().iterator();
	}
}
