/*
 * Holds a name, label, description and locale ID. A non-null label or description can only be set
 * once a locale is present, so the full constructor sets the locale before either of them.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.LocaleID;

public class OLAPEntity {
	
	private String _name;
	private String _label;
	private String _description;
	private LocaleID _localeId;
	
	public OLAPEntity(String name) {
		this.setName(name);
	}
	
	public OLAPEntity(String name, String label, String description, LocaleID localeId) {
		this.setName(name);
		this.setLocaleId(localeId);
		this.setLabel(label);
		this.setDescription(description);
	}
	
	
	public final String getName() {
		return _name;
	}
	
	public void setName(String name) {
		_name = name;
	}

	public final String getLabel() {
		return _label;
	}

	/**
	 * A null label is always accepted, even without a locale, and clears the value.
	 */
	public void setLabel(String label) {
		if (label != null && this.getLocaleId() == null)
			throw new IllegalStateException("LocaleID must be set to set the label.");
		
		_label = label;
	}

	public final String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		if (description != null && this.getLocaleId() == null)
			throw new IllegalStateException("LocaleID must be set to set the description.");
		
		_description = description;
	}

	
	public final LocaleID getLocaleId() {
		return _localeId;
	}

	public final void setLocaleId(LocaleID localeId) {
		_localeId = localeId;
	}
}
