/*
 * DefaultProperty is a mutable record, built on Container, holding a property name with its
 * default value, description, module type and an integer type code, each read and written through
 * plain accessors.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

public class DefaultProperty extends Container {

	private String		_moduleType;
	/**
	 * The type code is stored as given, with no range check, and is 0 until set.
	 */
	private int			_type;
	private String		_propertyName;
	private String		_defaultValue;
	private String		_description;

	public String getDefaultValue() {
		return _defaultValue;
	}

	/**
	 * Setters store the value directly, so null is accepted and then returned by the getter.
	 */
	public void setDefaultValue(String defaultValue) {
		_defaultValue = defaultValue;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public String getModuleType() {
		return _moduleType;
	}

	public void setModuleType(String moduleType) {
		_moduleType = moduleType;
	}

	public String getPropertyName() {
		return _propertyName;
	}

	public void setPropertyName(String propertyName) {
		_propertyName = propertyName;
	}

	public int getType() {
		return _type;
	}

	public void setType(int type) {
		_type = type;
	}
}
