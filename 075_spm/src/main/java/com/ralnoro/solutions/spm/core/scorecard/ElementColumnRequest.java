/*
 * Builds an "elementcolumn" request as XML. Each setter finds or creates the entry for an element
 * id, then adds a child holding a value, range, link, override flag, formula or threshold. Each
 * child is tagged with the column and period it applies to. Calls for the same element id share
 * one entry, so several cells of one element gather under it. Thresholds are set or deleted
 * through one private worker each, with the personal variants adding a personal flag.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.util.Iterator;

import org.w3c.dom.Element;

public class ElementColumnRequest
extends SpmRequest {
	public ElementColumnRequest() {
		super ();
		// The base request is built without a tag; this type string is what names the request
		// kind.
		setType("elementcolumn");
	}

	/**
	 * The value goes through Dom.addDouble, so it is written from a double; the column and period
	 * attributes pick the cell it belongs to.
	 */
	public void setValue(String elementId, String columnId, String periodId, double value)  {
		Element	element = get(elementId);
		Element	valueElem = Dom.addDouble(element, "value", value);
		valueElem.setAttribute("column", columnId);
		valueElem.setAttribute("period", periodId);
	}

	public void setRange(String elementId, String columnId, String periodId, String rangeId) {
		Element	element = get(elementId);
		Element	rangeElem = Dom.addElement(element, "range", rangeId);
		rangeElem.setAttribute("column", columnId);
		rangeElem.setAttribute("period", periodId);
	}
	public void setLink(String elementId, String columnId, String periodId, String linkId) {
		Element	element = get(elementId);
		Element	linkElem = Dom.addElement(element, "link", linkId);
		linkElem.setAttribute("column", columnId);
		linkElem.setAttribute("period", periodId);
	}

	public void setIsUserOverrideValue(String elementId, String columnId, String periodId, boolean isUserOverrideValue) {
		Element	element = get(elementId);
		// The flag is stored as the text "true" or "false" produced by Boolean.toString.
		Element	IsUserOverrideElem = Dom.addElement(element, "isuseroverridevalue", Boolean.toString(isUserOverrideValue));
		IsUserOverrideElem.setAttribute("column", columnId);
		IsUserOverrideElem.setAttribute("period", periodId);
	}
	public void setFormula(String elementId, String columnId, String periodId, String formula) {
		Element	element = get(elementId);
		Element	formulaElem = Dom.addElement(element, "formula", formula);
		formulaElem.setAttribute("column", columnId);
		formulaElem.setAttribute("period", periodId);
	}

	/**
	 * With no operator given, operator 1 is used, the same value the worker falls back to for
	 * out-of-range operators.
	 */
	public void setThreshold(String elementId, String columnId, String periodId, double value)  {
		setThreshold(elementId, columnId, periodId, 1, value, false);
	}

	public void setThreshold(String elementId, String columnId, String periodId, int operator, double value)  {
		setThreshold(elementId, columnId, periodId, operator, value, false);
	}

	/**
	 * Personal variants differ only by the personal="true" attribute on the threshold child.
	 */
	public void setPersonalThreshold(String elementId, String columnId, String periodId, double value)  {
		setThreshold(elementId, columnId, periodId, 1, value, true);
	}

	public void setPersonalThreshold(String elementId, String columnId, String periodId, int operator, double value)  {
		setThreshold(elementId, columnId, periodId, operator, value, true);
	}

	@SuppressWarnings("unchecked")
	private void setThreshold(String elementId, String columnId, String periodId, int operator, double value, boolean isPersonal)  {
		Element	element = get(elementId);
		// The threshold is stored as Double.toString text, e.g. 2.5 becomes "2.5".
		Element	thresholdElem = Dom.addElement(element, "threshold", Double.toString(value));
		thresholdElem.setAttribute("column", columnId);
		thresholdElem.setAttribute("period", periodId);
		// operators outside the supported range fall back to the default operator
		if (operator < 1 || operator > 4) {
			operator = 1;
		}
		// Operators 1 to 4 are kept, e.g. 3 is written as "3", while 0 or 5 was reset above and is
		// written as "1".
		thresholdElem.setAttribute("thresholdoperator", Integer.toString(operator));
		if (isPersonal) {
			thresholdElem.setAttribute("personal", "true");
		}
	}

	public void deleteThreshold(String elementId, String columnId, String periodId)  {
		deleteThreshold(elementId, columnId, periodId, false);
	}

	public void deletePersonalThreshold(String elementId, String columnId, String periodId)  {
		deleteThreshold(elementId, columnId, periodId, true);
	}

	@SuppressWarnings("unchecked")
	private void deleteThreshold(String elementId, String columnId, String periodId, boolean isPersonal)  {
		Element	element = get(elementId);
		// A delete is a threshold child with no value text, marked by action="delete" and located
		// by column, period and the optional personal flag.
		Element	thresholdElem = Dom.addElement(element, "threshold");
		thresholdElem.setAttribute("column", columnId);
		thresholdElem.setAttribute("period", periodId);
		if (isPersonal) {
			thresholdElem.setAttribute("personal", "true");
		}
		thresholdElem.setAttribute("action", "delete");
	}

	@SuppressWarnings("unchecked")
	private Element	get(String elementId)  {
		Element		element = null;
		Element		temp = null;
		String		elementTag = "element";
		Iterator	itr = null;
		boolean		found = false;

		itr = Dom.getChildren( getDocumentElement(), elementTag ).iterator();

		for ( ; !found && itr.hasNext(); ) {
			temp = (Element)itr.next();
			if (temp.getAttribute(elementTag).equals(elementId))  {
				element = temp;
				found = true;
			}
		}
		if (element == null)  {
			element = Dom.addElement(getDocumentElement(), elementTag);
			element.setAttribute(elementTag, elementId);
		}
		return(element);
	}
}
