package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

/** Elementtype request.
 *
 */
public class ElementTypeRequest extends SpmRequest {
	/** Creates a new instance of Request */
	public ElementTypeRequest() {
		// The type name must be set before any attribute, since each setter writes into the
		// document element.
		setType("elementtype");
		// Scope defaults to scorecard; a later call to setScorecardScope(false) overwrites the
		// same element with P.
		setScorecardScope(true);
	}

	// attributes -!-
	/** imagepath attribute.
	 *
	 * @param value new attribute value
	 */
	public void setImagePath(String value) {
		Dom.setElement(getDocumentElement(), "imagepath", value);
	}

	/** FgColor attribute.
	 *
	 * @param value new attribute value
	 */
	public void setFgColor(String value) {
		Dom.setElement(getDocumentElement(), "fgcolor", value);
	}

	/** BgColor attribute.
	 *
	 * @param value new attribute value
	 */
	public void setBgColor(String value) {
		Dom.setElement(getDocumentElement(), "bgcolor", value);
	}

	/** Scope attribute.
	 *
	 * @param scorecard true for scorecard scope, false for perspective scope.
	 */
	public void setScorecardScope(boolean scorecard) {
		// Scope is stored as one letter, S for scorecard and P for perspective.
		if (scorecard) {
			Dom.setElement(getDocumentElement(), "scope", "S");
		} else {
			Dom.setElement(getDocumentElement(), "scope", "P");
		}
	}

// -?- attributes

	public static void main(String[] args) {
		ElementTypeRequest r = new ElementTypeRequest();
		r.setAdd();
		// The second argument is the culture id; labels for two cultures can be set on one
		// request.
		r.setDescriptionForCulture("A new Element Type", "c3a0e5ac-64ff-41d0-8210-d2806482d09f");
		r.setFgColor("#ff0000");
		r.setBgColor("#00ff00");
		r.setImagePath("dummy.gif");
		r.setLabelForCulture("New Element Type", "c3a0e5ac-64ff-41d0-8210-d2806482d09f");
		r.setLabelForCulture("ewNay Elementay ypetay", "bf30ad53-ac19-7ef8-01fe-e6fcf369cffe");
		System.out.println(r);
	}
}
