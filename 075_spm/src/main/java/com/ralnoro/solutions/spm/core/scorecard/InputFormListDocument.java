/*
 * Reads a list of input forms from a document built with the name SpmInputFormList. getFormList
 * and getFormIterator give the root's "inputform" children, and the other getters read child text
 * from a form element taken from that list. Each call searches the DOM again.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

public class InputFormListDocument extends SpmDocument
{
	public InputFormListDocument() {
		super("SpmInputFormList");
	}

	public List getFormList() throws ScorecardException {
		return Dom.getChildren(this.getDocumentElement(),
				"inputform");
	}
	
	public Iterator getFormIterator() throws ScorecardException {
		return this.getFormList().iterator();
	}
	
	public String getFormName(Element formElement) throws ScorecardException {
		return Dom.getText(formElement, "name");
	}
	
	public String getFormFrequency(Element formElement) throws ScorecardException {
		return Dom.getText(formElement, "frequency");
	}
	
	/**
	 * Returns the raw date text without parsing, unlike the single-form document, which builds a
	 * Timestamp.
	 */
	public String getFormLastModifiedDate(Element formElement) throws ScorecardException {
		return Dom.getText(formElement, "lastmodifieddate");
	}
	
	public String getFormOwner(Element formElement) throws ScorecardException {
		return Dom.getText(formElement, "ownerid");
	}
	
	public String getFormId(Element formElement) throws ScorecardException {
		// The form id comes from the base getElementId, not from child text like the other fields.
		return this.getElementId(formElement);
	}
}
