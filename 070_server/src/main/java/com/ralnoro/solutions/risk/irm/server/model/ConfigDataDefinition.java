/*
 * A configuration data definition holding a list of named parameters plus a parent key, a
 * read-only flag and version details. It can be filled from another definition, cloning each
 * parameter, or from a GenericConfigDataDefinition, converting each generic parameter into a
 * DataParameter whose value is stored as text. Parameters are found by name ignoring case, taking
 * the first match. updateParameter changes only untyped or String-typed parameters and marks them
 * modified, which isModified then reports.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

public class ConfigDataDefinition extends ConfigDataDefinitionBase {

	private long _parentKey;
	private boolean _readOnly;
	private List<DataParameter> _parameters;
	private boolean _versionUpdated;
	private int _versionCount;
	
	public ConfigDataDefinition() {
		_readOnly = false;
		_versionUpdated = false;
	}
	
	public ConfigDataDefinition(ConfigDataDefinition rhs) {
		copyFrom(rhs);
		// The read-only flag is copied only by this constructor; neither copyFrom copies it.
		_readOnly=rhs._readOnly;
	}
	
	public ConfigDataDefinition(GenericConfigDataDefinition rhs) {
		copyFrom(rhs);
	}
	
	/**
	 * Copies the contents of an object into this object
	 * @param rhs object to copy from
	 */
	public void copyFrom(ConfigDataDefinition rhs) {
		super.copyFrom(rhs);
		// A null source list stays null rather than becoming empty.
		_parameters = null;
		if (rhs._parameters != null) {
			_parameters = new ArrayList<DataParameter>();
			for (DataParameter param : rhs._parameters) {
				// A parameter without a name throws from addParameter, leaving the list partly
				// filled.
				addParameter(param, true);
			}
		}
		_parentKey = rhs._parentKey;
		_versionCount = rhs.getVersionCount();
		_versionUpdated = rhs.getVersionUpdated();
	}
	
	public void copyFrom(GenericConfigDataDefinition rhs) {
		super.copyFrom(rhs);
		_parameters = null;
		if (rhs.getParameters() != null) {
			_parameters = new ArrayList<DataParameter>();
			for (GenericDataParameter<?> param : rhs.getParameters()) {
				DataParameter p = new DataParameter();
				p.setName(param.getName());
				if (param.getValue() != null) {
					// A null value is left unset instead of being turned into text.
					p.setValue(param.getValue().toString());
				}
				p.setDescription(param.getDescription());
				p.setType(param.getType());
				p.setModified(param.isModified());
				
				// No clone is needed, since p is a fresh object owned by this list.
				addParameter(p, false);
			}
		}
		// The parent key is not taken from a generic source and keeps its current value.
		_versionCount = rhs.getVersionCount();
		_versionUpdated = rhs.getVersionUpdated();
	}
	
	private void addParameter(DataParameter param, boolean clone) {
		if (param == null || param.getName() == null || param.getName().length() == 0) {
			throw new IllegalArgumentException("Invalid parameter !");
		}
		if (clone) {
			DataParameter p = new DataParameter(param);
			_parameters.add(p);
		}
		else {
			_parameters.add(param);
		}
	}

	/**
	 * Get the parameters for this job data definition
	 * @return List of parameters
	 */
	public List<DataParameter> getParameters() {
		return _parameters;
	}
	
	public DataParameter getParameter(String name) {
		if (_parameters == null) return null;
		DataParameter param = null;
		for(DataParameter item : _parameters) {
			// A null name never matches, so the lookup returns null.
			if (item.getName().equalsIgnoreCase(name)) {
				param = item; break;
			}
		}
		return param;
	}
	
	/**
	 *  @deprecated use getParameter method instead
	 */
	@Deprecated
	public DataParameter getParamater(String name) {
		return getParameter(name);
	}

	public void setParameters(List<DataParameter> value) { _parameters = value; }
	
	public boolean isReadOnly() { return _readOnly;}
	public void setReadOnly(boolean readOnly) { _readOnly=readOnly;}
	
	@JsonIgnore
	public DataParameter updateParameter(String name, String value) {
		DataParameter param = getParameter(name);
		if (param == null) {
			return null;
		}
		// For example, a parameter of type "Integer" yields null and is left unchanged, while a
		// parameter with type null or "string" is updated.
		if (param.getType()!=null && ! param.getType().equalsIgnoreCase(String.class.getSimpleName())) {
			// TODO: convert the value to the type specified
			param = null;
		} else {
			param.setValue(value);
			param.setModified(true);
		}
		return param;
	}
	
	@JsonIgnore
	public boolean isModified() {
		// A null list counts as not modified, and null entries are skipped.
		if (_parameters == null) return false;
		boolean modified = false;
		for (DataParameter param : _parameters) {
			if (param!=null && param.isModified()) {
				modified = true; break;
			}
		}
		return modified;
	}

	public long getParentKey() {
		return _parentKey;
	}

	public void setParentKey(long value) {
		_parentKey = value;
	}
	
	public boolean getVersionUpdated() {
		return _versionUpdated;
	}
	public void setVersionUpdated(boolean value) {
		_versionUpdated = value;
	}
	public void setVersionCount(int value) {
		_versionCount = value;
	}
	
	public int getVersionCount() {
		return _versionCount;
	}
}
