/*
 * Base for named parameters, adding a description, a modified flag and a type name. It hides the
 * inherited key and id from JSON by overriding their getters with @JsonIgnore.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class DataParameterBase extends NamedEntity {

	private String _description;
	private boolean _modified;
	private String _type;

	public DataParameterBase() {

	}

	public DataParameterBase(DataParameterBase rhs) {
		// Only the superclass state is copied here; description, modified flag and type stay unset
		// unless copyFrom is called.
		super(rhs);
	}

	/**
	 * Copies the contents of an object into this object
	 * @param rhs object to copy from
	 */
	public void copyFrom(DataParameterBase rhs) {
		super.copyFrom(rhs);
		_description = rhs._description;
		_modified=rhs._modified;
		_type=rhs._type;
	}

	public String getDescription() { return _description; }
	public void setDescription(String value) { _description = value; }
	
	public void setModified(boolean modified) { _modified=modified; }
	public boolean isModified() { return _modified; }
	
	public String getType() { return _type; }
	public void setType(String value) { _type = value; }

	@JsonIgnore
	public long getKey() {
		return super.getKey();
	}
	
	@Override
	@JsonIgnore
	public String getId() {
		return super.getId();
	}
}
