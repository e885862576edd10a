/*
 * Concrete cultured label that returns Label objects from the createLabel override and dispatches
 * itself to the XML generation visitor; it can be built empty or from an existing label list.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

import java.util.List;

public class CulturedLabel extends AbstractCulturedLabel {
	// Construct a cultured label from an existing set of labels.
	public CulturedLabel(List labels) {
		super(labels);
	}

	public CulturedLabel() {
		super();
	}

	@Override
	protected AbstractLabel createLabel(String cultureId, String labelText) {
		return new Label(cultureId, labelText);
	}
	
    @Override
    public void accept(XmlGenerationVisitor visitor) {
        visitor.visit(this);
    }

}
