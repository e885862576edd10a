package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Document whose "periods" node lists the period entries of an element period type.
 */
public class ElementPeriodTypeDocument
	extends SpmDocument
{
	/**
	 * Java Bean constructor for the ElementPeriodTypeDocument class.
	 */
	ElementPeriodTypeDocument(String tag) {
		super(tag);
	}
	/**
	 * Java Bean constructor for the ElementPeriodTypeDocument class.
	 */
	public ElementPeriodTypeDocument(InputSource source)
		throws Exception
	{
		super("ElementPeriodTypeDocument", source);
	}


	/**
	 * Java Bean constructor for the ElementPeriodTypeDocument class.
	 */
	public ElementPeriodTypeDocument(String rootTagName, URL url)
	throws ScorecardException, IOException, SAXException {
		super(rootTagName, url);
	}
	/**
	 * Java Bean constructor for the ElementPeriodTypeDocument class.
	 */
	public ElementPeriodTypeDocument() {
		super("ElementPeriodTypeDocument");
	}

	/**
	 * Java Bean constructor for the ElementPeriodTypeDocument class.
	 */
	public ElementPeriodTypeDocument(URL url)
	throws ScorecardException, IOException, SAXException {
		super("ElementPeriodTypeDocument", url);
	}

	/**
	 * An absent "periods" node yields an empty list instead of null.
	 */
	public List getElementPeriodList() throws ScorecardException {
		Element element = findElementByTagName(getDocumentElement(), "periods");
		if (element == null) {
			return new ArrayList();
		}
		else {
			return Dom.getChildren(element, "period");
		}
	}

	public Iterator getElementPeriodListIterator()
		throws ScorecardException
	{
		return getElementPeriodList().iterator();
	}
}
