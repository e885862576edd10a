/*
 * A named configuration set with a description and a default flag; each constructor gives it a key
 * from createUniqueKey.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class ConfigurationSet extends NamedEntity {
	
	private boolean _isDefault;
	private String _description;

	public ConfigurationSet() {
		_isDefault = false;
		setKey(createUniqueKey());
	}
	
	public ConfigurationSet(String name) {
		// The default flag keeps Java's initial value, false.
		setName(name);
		setKey(createUniqueKey());
	}
	
	public void copyFrom(ConfigurationSet rhs) {
		super.copyFrom(rhs);
		_isDefault = rhs.isDefault();
		_description = rhs.getDescription();
	}
	
	public void setDescription(String value) {
		_description = value;
	}
	public String getDescription() {
		return _description;
	}
	
	

	public void setDefault(boolean value) {
		_isDefault = value;
	}
	@JsonIgnore
	public boolean isDefault() {
		return _isDefault;
	}
	
	@Override
	public ConfigurationSet clone() {
		ConfigurationSet clone = new ConfigurationSet();
		clone.copyFrom(this);
		// This runs after copyFrom, so the clone's key ends up as resetKey leaves it, whatever
		// copyFrom brought over.
		clone.resetKey();
		return clone;
	}

}
