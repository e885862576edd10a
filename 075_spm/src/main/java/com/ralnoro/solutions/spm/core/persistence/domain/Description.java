/*
 * Presents the inherited locale-tagged label as a description under description-specific accessor
 * names.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

public class Description extends AbstractLabel {
	public Description() {
		super();
	}
	
	public Description(String description, String locale) {
		super(description, locale);
	}

	/**
	 * Returns the same value that setDescriptionText stores through setLabel.
	 */
	public String getDescriptionText() {
		return getLabel();
	}
	
	public void setDescriptionText(String descrText) {
		setLabel(descrText);
	}
}
