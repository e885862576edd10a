/*
 * Builds an "element" request whose document element holds two kinds of "attribute" children.
 * Named attributes are found by "name", and diagram links by their "ainstance"/"zinstance" pair.
 * filterAttributeChildren tells the kinds apart by whether "ainstance" is present. The setters
 * reuse a matching child and create one only when none matches, so repeated calls do not add
 * duplicates. A "periodType" child carries the period type, written by setPeriodType and read back
 * by getPeriodType.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ElementRequest
extends SpmRequest {
	public ElementRequest() {
		super ("element");
	}

	public Element setAttributeValue(
		String attrName
		, String value
		, String cultureId) {
		Element		element = null;
		Element		temp = null;
		// Only named attributes are scanned, since the iterator excludes children with
		// "ainstance"; the first name match is reused.
		Iterator		itr = getAttributeIterator();
		Node			node = null;

		for ( ; itr.hasNext(); ) {
			temp = (Element)itr.next();
			if (temp.getAttribute("name").equals(attrName))  {
				element = temp;
				break;
			}
		}
		// A new attribute records the culture of its first write; later updates keep that culture
		// even if cultureId differs.
		if (element == null)  {
			element = Dom.addElement(getDocumentElement(), "attribute", value);
			element.setAttribute("culture", cultureId);
			element.setAttribute("name", attrName);
		}
		else if (element.hasChildNodes()) {
			// An existing value is overwritten in the first child node rather than adding a second
			// text node.
			node = element.getFirstChild();
			node.setNodeValue(value);
		}
		else {
			// An attribute element with no children gets a fresh text node holding the value.
			node = getDocument().createTextNode(value);
			element.appendChild(node);
		}
		return(element);
	}

	/**
	 * Sets the attribute value - culture doesn't matter in this case.
	 */
	public Element setAttributeValue(String attrName, String value) {
		Element		element = null;
		Element		temp = null;
		Iterator		itr = getAttributeIterator();
		Node			node = null;

		for ( ; itr.hasNext(); ) {
			temp = (Element)itr.next();
			if (temp.getAttribute("name").equals(attrName))  {
				element = temp;
				break;
			}
		}
		// Same find-or-create as the three-argument form, but a newly created attribute gets no
		// culture attribute.
		if (element == null)  {
			element = Dom.addElement(getDocumentElement(), "attribute", value);
			element.setAttribute("name", attrName);
		}
		else if (element.hasChildNodes()) {
			node = element.getFirstChild();
			node.setNodeValue(value);
		}
		else {
			node = getDocument().createTextNode(value);
			element.appendChild(node);
		}
		return(element);
	}

	/**
	 * returns a List of the attribute(s)
	 */
	public List getAttributeList() {
		return(filterAttributeChildren(false));
	}

	/**
	 * returns the "attribute" children that are diagram links (links == true) or named attributes
	 */
	@SuppressWarnings("unchecked")
	private List filterAttributeChildren(boolean links) {
		List result = new ArrayList();
		for (Object child : Dom.getChildren(getDocumentElement(), "attribute")) {
			// Comparing the presence test with links keeps one kind, e.g. links false keeps only
			// children without "ainstance".
			if (((Element)child).hasAttribute("ainstance") == links) {
				result.add(child);
			}
		}
		return(result);
	}

	/**
	 * returns an iterator over the Element list
	 */
	public Iterator getAttributeIterator() {
		return(getAttributeList().iterator());
	}


	@SuppressWarnings("unchecked")
	public Element setDiagramLinkValue(String aInstanceId, String zInstanceId) {
		Element		element = null;
		Element		temp = null;
		Iterator		itr = getDiagramLinkIterator();

		for ( ; itr.hasNext(); ) {
			temp = (Element)itr.next();
			if ((temp.getAttribute("ainstance").equals(aInstanceId))
				&& (temp.getAttribute("zinstance").equals(zInstanceId)))  {
				element = temp;
				break;
			}
		}
		if (element == null)  {
			element = Dom.addElement(getDocumentElement(), "attribute");
			element.setAttribute("ainstance", aInstanceId);
			element.setAttribute("zinstance", zInstanceId);
		}
		return(element);
	}

	/**
	 * returns a List of the attribute(s)
	 */
	public List getDiagramLinkList() {
		return(filterAttributeChildren(true));
	}

	/**
	 * returns an iterator over the Element list
	 */
	public Iterator getDiagramLinkIterator() {
		return(getDiagramLinkList().iterator());
	}

	/** Sets the period type element id and name to the specified parameter period type **/
	public void setPeriodType(PeriodType periodType) {
		// Each call appends another periodType child and leaves any earlier one in place.
		Element periodTypeElement = this.getDocument().createElement("periodType");
		periodTypeElement.setAttribute("id", periodType.getId());
		periodTypeElement.setAttribute("name", periodType.getName());
		
		getDocumentElement().appendChild(periodTypeElement);
	}
	
	/** Retrieves the period type from the periodType element **/
	public PeriodType getPeriodType() throws ScorecardException {
		// Throws when no periodType child exists; otherwise builds a new PeriodType from the
		// stored id and name strings.
		Element periodTypeElement = this.findElementByTagName("periodType");
		
		if(null == periodTypeElement) {
			throw new ScorecardException("Missing periodtype");
		}
			
		String id = periodTypeElement.getAttribute("id");
		String name = periodTypeElement.getAttribute("name");

		PeriodType periodType = new PeriodType(id, name);
		return periodType;
	}
	
}
