package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import org.apache.commons.lang.ClassUtils;

public class DataArea extends NamedEntity {

	public static final char SEPARATOR_CHAR = '/';

	private String _rootPath;

	public DataArea() {

		// The default name is the short class name of the runtime subclass, for example
		// "FederatedArea".
		setName(ClassUtils.getShortCanonicalName(this.getClass()));
		resetKey();
	}

	/**
	 * This is the path of where this area is on disk
	 * @return root path
	 */
	@JsonIgnore
	public String getRootPath() {
		return _rootPath;
	}

	/**
	 * Specify the root path of this content area
	 * @param value root path
	 */
	public void setRootPath(String value) {
		_rootPath = value;
	}

	public String toString() {
		return "[" + _name + "] " + _rootPath;
	}

	public void copyFrom(DataArea rhs) {
		super.copyFrom(rhs);
		_rootPath = rhs._rootPath;
	}
}
