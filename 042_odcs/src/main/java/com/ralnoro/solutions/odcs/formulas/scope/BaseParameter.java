/*
 * Holds an immutable description of one function parameter: its name, description, expected type,
 * whether it is required, whether it is a closure, and a default value. Each field is set once in
 * a constructor and then only read through getters; BaseArgumentList's type checks read getType()
 * from such Parameter objects.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.Parameter;

/**
 * Encapsulates a parameter to a function.
 * 
 *
 */
public final class BaseParameter implements Parameter {
	private final String name;
	private final String description;
	private final Class type;
	private final boolean isRequired;
	private final boolean isClosure;
	private final Object defaultValue;

	public BaseParameter(String name, String description, Class type, boolean isRequired, boolean isClosure, Object defaultValue) {
		super();
		this.name = name;
		this.description = description;
		this.type = type;
		this.isRequired = isRequired;
		this.isClosure = isClosure;
		this.defaultValue = defaultValue;
	}
	
	/**
	 * Shorthand for the common case: a required parameter that is not a closure and has a null
	 * default.
	 */
	public BaseParameter(String name, String description, Class type) {
		this(name, description, type, true, false, null);
	}
	
	public Object getDefaultValue() {
		return defaultValue;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public Class getType() {
		return type;
	}

	public boolean isClosure() {
		return isClosure;
	}

	public boolean isRequired() {
		return isRequired;
	}

}
