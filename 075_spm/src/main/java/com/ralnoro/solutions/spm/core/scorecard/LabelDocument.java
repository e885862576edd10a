/*
 * Reads a label document rooted at "SpmLabel" whose "id" attribute names an element. It resolves
 * either that element's label or a DISPLAYLABEL text for a given culture. getElementLabel chains
 * getElementId and the inherited getElementById before reading the label.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class LabelDocument
	extends ElementDocument
{
	public LabelDocument() {
		super("SpmLabel");
	}
	public LabelDocument(InputSource source) throws Exception {
		super("SpmLabel", source);
	}

	public LabelDocument(URL url)
	throws ScorecardException, IOException, SAXException {
		super("SpmLabel", url);
	}
	
	public String getElementId() {
		String	id = getDocumentElement().getAttribute("id");
		return(id);
	}

public String getElementLabel()
		throws ScorecardException
	{
		return(getElementLabel(getElementById(getElementId())));
	}

	/** Returns the text of the DISPLAYLABEL node for the specified culture id. */
	public String		getElementLabelForLanguageId(
		String id)
		throws ScorecardException
	{
		Element			tempEl = null;

		// Returns the text of the first DISPLAYLABEL whose culture equals id. Labels without a
		// culture never match, and when nothing matches the result is an empty string, never null.
		for (Iterator iterator = Dom.getChildren(getDocumentElement(), "DISPLAYLABEL").iterator();
			iterator.hasNext();
				) {
			tempEl = (Element)iterator.next();
			String attrCulture = tempEl.getAttribute("culture");
			if (attrCulture != null && attrCulture.length() > 0) {
				if (attrCulture.equals(id)) {
					return Dom.getTextValue(tempEl);
				}
			}
			else if (!iterator.hasNext()) {
				return "";
			}
		}
		return "";
	}
}
