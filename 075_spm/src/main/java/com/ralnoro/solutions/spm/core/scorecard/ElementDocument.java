/*
 * Reads an XML document of elements: "element" entries under an "elements" node, each with a
 * "columns" node of "column" children. Each column holds a "values" node whose "value" children
 * point to instances through "instanceid". Lookups go through the inherited SpmDocument helpers,
 * and a missing container node gives an empty list rather than an error. Sorting reorders the
 * element children by label or by one column's label in the current culture.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ElementDocument extends SpmDocument {
	/**
	 * Package-private so package code can choose the root tag; LabelDocument passes "SpmLabel"
	 * through it.
	 */
	ElementDocument(String rootTagName) {
		super(rootTagName);
	}
	public ElementDocument(String rootTagName, URL url)
	throws ScorecardException, IOException, SAXException {
		super(rootTagName, url);
	}
	public ElementDocument() {
		super("ElementDocument");
	}
	public ElementDocument(InputSource inputSource)
	throws Exception {
		super("ElementDocument", inputSource);
	}
	public ElementDocument(String rootTagName, InputSource inputSource)
	throws Exception {
		super(rootTagName, inputSource);
	}

	public ElementDocument(URL url)
	throws ScorecardException, IOException, SAXException {
		super("ElementDocument", url);
	}

	/** returns the element type label */
public String	getElementTypeLabel() throws ScorecardException {
		// The root's "type" attribute is the key passed to the inherited label lookup.
		return( getElementTypeLabel(getDocumentElement().getAttribute("type")) );
	}
	/** returns the element type id */
public String getElementTypeId() throws ScorecardException {
		String	typeId = null;
		// Two steps: the root's "type" attribute selects the type element, and that element's id
		// is then read.
		Element etytEle = getElementTypeById(getDocumentElement().getAttribute("type"));

		typeId = getElementTypeId(etytEle);

		return (typeId);
	}

	public void sortByLabel(int sortOrder) throws ScorecardException {
		sortByLabel("elements", "element", sortOrder);
	}

	/**
	 * Sort the element nodes by attribute.
	 */
	public void sortByAttributeLabel(String attrId, int sortOrder) throws ScorecardException {
		// The current culture decides which of the column's labels becomes the sort key.
		String	cultId = getCulture();
		String	tempStr = "";
		Element	elemsEle = findElementByTagName(getDocumentElement(), "elements");
		if (elemsEle == null) {
			// Unlike the list getters, sorting requires the "elements" node and throws when it is
			// missing.
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] { "elements" });
		}

		// Builds an XPath string expression: for each element, the label in the current culture of
		// the descendant column whose id is attrId. E.g. attrId "c7" and culture "en" give
		// string(descendant::column[attribute::id="c7"]/descendant::label[attribute::culture="en"]).
		// An element without such a label gets the empty string as its key.
		tempStr += "string(descendant::column[attribute::id=\"";
		tempStr += attrId;
		tempStr += "\"]/descendant::label[attribute::culture=\"";
		tempStr += cultId;
		tempStr += "\"])";
		// sort by attribute label
		Dom.sortByString(elemsEle, "element", tempStr, sortOrder);
	}

	public List getElementList() throws ScorecardException {
		// No "elements" node gives an empty ArrayList, so callers can iterate without a null
		// check.
		Element	element = findElementByTagName(getDocumentElement(), "elements");
		if (element == null) {
			return( new ArrayList() );
		}
		else {
			return(Dom.getChildren(element, "element"));
		}
	}
public Iterator getElementIterator() throws ScorecardException {
		return( getElementList().iterator() );
	}
public Element getElementById(String id) throws ScorecardException {
		return( findElementById("element", id) );
	}
public Element getElementByLabel(String label, boolean ignoreCase)
	throws ScorecardException {
		return( findElementByLabel("element", label, ignoreCase) );
	}

	public List getElementColumnList(Element etytElem) throws ScorecardException {
		// Columns are looked up under the given element, not the document root.
		Element	element = findElementByTagName(etytElem, "columns");
		if (element == null) {
			return( new ArrayList() );
		}
		else {
			return(Dom.getChildren(element, "column"));
		}
	}
	public Iterator getElementColumnIterator(Element etytElem) throws ScorecardException {
		return( getElementColumnList(etytElem).iterator() );
	}

	public String getElementColumnId(Element eColumn) throws ScorecardException {
		return(getElementId(eColumn));
	}
	
	public String getElementColumnType(Element eColumn) {
		// This is the raw "type" attribute, not a resolved type label.
		return eColumn.getAttribute("type");
	}

	public List getElementColumnValueList(Element column) throws ScorecardException {
		Element	element = findElementByTagName(column, "values");
		if (element == null) {
			return( new ArrayList() );
		}
		else {
			return(Dom.getChildren(element, "value"));
		}
	}

public Iterator getElementColumnValueIterator(Element column) throws ScorecardException {
		return( getElementColumnValueList(column).iterator() );
	}

	/**
	 * returns a List of the instance ids of the column values
	 */
	@SuppressWarnings("unchecked")
	public List		getElementColumnIds(Element column) throws ScorecardException  {
		// Collects each value's "instanceid" in document order; a value without that attribute
		// adds an empty string, since DOM getAttribute returns "" then.
		Vector		list = new Vector();
		Element		elem = null;
		for (Iterator itr = getElementColumnValueIterator(column); itr.hasNext(); ) {
			elem = (Element)itr.next();
			list.add(elem.getAttribute("instanceid"));
		}
		return(list);
	}
	public String	getElementColumnElementIds(Element column, String delim) throws ScorecardException  {
		Element		elem = null;
		StringBuffer	ids = new StringBuffer();
		for (Iterator itr = getElementColumnValueIterator(column); itr.hasNext(); ) {
			elem = (Element)itr.next();
			// The delimiter goes only between ids, so a, b, c with "," give "a,b,c", and no values
			// give "".
			if (ids.length() > 0) {
				ids.append(delim);
			}
			ids.append(elem.getAttribute("instanceid"));
		}
		return(ids.toString());
	}
	/**
	 * returns a List of the labels of the column values
	 */
	@SuppressWarnings("unchecked")
	public List		getElementColumnLabels(Element column) throws ScorecardException  {
		// Same walk as getElementColumnIds, but each entry is the value's label from
		// getElementLabel.
		Vector		list = new Vector();
		Element		elem = null;
		for (Iterator itr = getElementColumnValueIterator(column); itr.hasNext(); ) {
			elem = (Element)itr.next();
			list.add(getElementLabel(elem));
		}
		return(list);
	}
	public String	getElementColumnLabels(Element column, String delim) throws ScorecardException  {
		Element		elem = null;
		StringBuffer	ids = new StringBuffer();
		for (Iterator itr = getElementColumnValueIterator(column); itr.hasNext(); ) {
			elem = (Element)itr.next();
			if (ids.length() > 0) {
				ids.append(delim);
			}
			ids.append(getElementLabel(elem));
		}
		return(ids.toString());
	}
public String getElementColumnValueElementId(Element columnValue) throws ScorecardException {
		// The id of the instance the value points to, not an id of the value itself.
		return(columnValue.getAttribute("instanceid")); 
	}
public String getElementColumnValueLabel(Element columnValue) throws ScorecardException {
		return( getElementLabel(columnValue) ); 
	}
}
