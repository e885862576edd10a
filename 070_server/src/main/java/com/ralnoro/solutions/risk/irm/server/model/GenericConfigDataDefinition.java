/*
 * Holds a configuration definition's named parameters, plus a version count and a version-updated
 * flag. Parameters are added by name and looked up by name without regard to case. Copying
 * rebuilds the list from another definition's parameters. touchParameter and updateParameter mark
 * parameters as modified.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class GenericConfigDataDefinition extends ConfigDataDefinitionBase {

	private Collection<GenericDataParameter<?>> _parameters;
    private int _versionCount;
    private boolean _versionUpdated;

    public GenericConfigDataDefinition() {
		super();

	}

	/**
	 * Copies the base data and parameters through copyFrom, then the two version fields, which
	 * copyFrom leaves alone.
	 */
	public GenericConfigDataDefinition(GenericConfigDataDefinition rhs) {
		super();
		copyFrom(rhs);
		_versionCount = rhs._versionCount;
		_versionUpdated = rhs._versionUpdated;

	}

	/**
	 * Rejects a null or empty name. The id is the name with spaces turned to dashes, in lower
	 * case, so "Max Rows" becomes "max-rows". The key is one more than the current count: 1 for
	 * the first parameter, 2 for the second.
	 */
	public <T> void addParameter(String name, T value, String description) {
		if (name == null || name.length() == 0)
			throw new IllegalArgumentException("Invalid parameter name !");

		GenericDataParameter<T> p = new GenericDataParameter<T>();
		p.setName(name);
		p.setValue(value);
		String id = name.replace(' ', '-').toLowerCase();
		p.setId(id);
		if (_parameters == null)
			_parameters = new ArrayList<GenericDataParameter<?>>();
		p.setKey(_parameters.size() + 1);
		p.setDescription(description);
		addParameter(p, false);
	}

	/**
	 * Returns the first parameter whose name matches ignoring case, or null when there is no match
	 * or no list.
	 */
	public GenericDataParameter<?> getParameter(String name) {
		if (_parameters == null)
			return null;
		GenericDataParameter<?> param = null;
		for (GenericDataParameter<?> item : _parameters) {
			if (item.getName().equalsIgnoreCase(name)) {
				param = item;
				break;
			}
		}
		return param;
	}

	public Collection<GenericDataParameter<?>> getParameters() {
		if (_parameters == null)
			return null;

		return _parameters;
	}

	/**
	 * Counts from zero in the collection's iteration order. An index past the end marks nothing.
	 */
	public void touchParameter(int index) {
		int i = 0;
		for (GenericDataParameter<?> item : _parameters) {
			if (i == index) {
				item.setModified(true);
				break;
			}
			i++;
		}
	}

	@JsonIgnore
	public GenericDataParameter<String> updateParameter(String name,
			String value) {
		GenericDataParameter<String> param = null;
		GenericDataParameter<?> tParam = getParameter(name);
		// Only parameters with no type or a String type are updated; any other type, or an
		// unknown name, makes this return null.
		if (tParam != null && (tParam.getType() == null || tParam.getType().equalsIgnoreCase(String.class.getSimpleName()))) {
			param = (GenericDataParameter<String>) getParameter(name);
			param.setValue(value);
			param.setModified(true);
		}

		return param;
	}

	/**
	 * Any existing parameters are dropped. When the source has parameters, the new collection is a
	 * HashSet, so later iteration and touchParameter indexes follow that set's order, not the
	 * order of adding.
	 */
	public void copyFrom(ConfigDataDefinition rhs) {
		super.copyFrom(rhs);

		_parameters = null;
		if (rhs.getParameters() != null) {
			_parameters = new HashSet<GenericDataParameter<?>>();
			for (DataParameter param : rhs.getParameters()) {
				addParameter(param.getName(), param.getValue(),
						param.getDescription());
			}
		}
	}

	public void setVersionCount(int value) {
        this._versionCount = value;
    }
    public int getVersionCount() {
        return this._versionCount;
    }
    /**
     * With clone set, a copy of the parameter is stored instead of the given instance.
     */
    private <T> void addParameter(GenericDataParameter<T> param, boolean clone) {
        if (param == null || param.getName() == null || param.getName().length()==0) throw new IllegalArgumentException("Invalid parameter !");
    	if (clone)
    	{
    		GenericDataParameter<T> p = new GenericDataParameter<T>(param);
    				_parameters.add(p);
    	}
    	else
    		_parameters.add(param);
    }

    public boolean getVersionUpdated() {
    	return _versionUpdated;
    }
    public void setVersionUpdated(boolean value) {
    	_versionUpdated = value;
    }

}
