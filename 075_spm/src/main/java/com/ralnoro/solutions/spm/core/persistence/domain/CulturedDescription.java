/*
 * Exposes the culture-keyed label handling inherited from AbstractCulturedLabel under description
 * names: each getter, setter and adder forwards directly to the matching superclass method.
 * createLabel overrides the base hook so that it builds Description objects, and accept hands the
 * object to an XML generation visitor.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

import java.util.List;

public class CulturedDescription extends AbstractCulturedLabel {
	// constructor specifying initial label list
	public CulturedDescription(List labels) {
		super(labels);
	}
	
	public CulturedDescription() {
		super();
	}
	
	public String getDescriptionText(String cultureId) {
		return getLabelText(cultureId);
	}

	public String getDescriptionText() {
		return getLabelText();
	}
	
	public List getDescriptions() {
		return getLabels();
	}
	
	public void setDefaultDescriptionText(String descriptionText) {
		setDefaultLabelText(descriptionText);
	}
	
	/**
	 * XmlGenerationCandidate interface implemenation
	 * @param xgv visitor that hits this object
	 */
	public void accept(XmlGenerationVisitor xgv) {
		// The static type of this decides which visit overload the visitor runs.
		xgv.visit(this);
	}


	protected AbstractLabel createLabel(String cultureId, String labelText) {
		// Each call builds a new Description from the given culture id and text.
		return new Description(cultureId,labelText);
	}

	public void addDescription(String cultureId, String descriptionText) {
		addLabel(cultureId, descriptionText);
	}

}
