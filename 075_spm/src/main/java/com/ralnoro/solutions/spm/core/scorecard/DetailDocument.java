package com.ralnoro.solutions.spm.core.scorecard;

import java.io.IOException;
import java.net.URL;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Detail view of a single element, rooted at "SpmDetail"; the root's attributes identify the
 * element, its type, period type and owner.
 */
public class DetailDocument extends ElementDocument {
	
	
	public DetailDocument() {
		super("SpmDetail");
	}
	
	public DetailDocument(InputSource source) throws Exception {
		super("SpmDetail",source);
	}
	
	public DetailDocument(URL url) throws ScorecardException, IOException, SAXException {
		super("SpmDetail",url);
	}
	
	/** Returns the id for this element
	 */
	public String getElementId() {
		return getDocumentElement().getAttribute("id");
	}
	/** Returns the id for the type of this element
	 */
	public String getElementTypeId() {
		return getDocumentElement().getAttribute("type");
	}
	
	/** Returns the id for the periodType
	 */
	public String getPeriodTypeId() {
		return getDocumentElement().getAttribute("periodType");
	}
	
	/** Returns the id for the owner
	 */
	public String getOwnerId() {
		return this.getDocumentElement().getAttribute("ownerid");
	}
	
	public Element getElement() throws ScorecardException {
		// Looks up by the element id, so this returns the element named by
		// getElementId.
		return this.getElementById(getElementId());
	}
	
	
	
	/** Returns the the label for the element of this detail doc
	 * This returns the default label for the specified locale
	 */
	public String getElementLabel() throws ScorecardException {
		// Label, label-for-language and description all resolve the element through its "id"
		// attribute first.
		return getElementLabel(this.getElementById(getElementId()));
	}
	
	/** Returns the the label for the specific localeID
	 */
	public String getElementLabelForLanguageId(String id) throws ScorecardException {
		return getElementLabelForLanguageId(getElementById(getElementId()),id);
	}
	
	/** Returns the the description for the element of this detail doc
	 * This returns the default description for the specified locale
	 */
	public String getElementDescription() throws ScorecardException {
		return getElementDescription(this.getElementById(getElementId()));
	}
}
