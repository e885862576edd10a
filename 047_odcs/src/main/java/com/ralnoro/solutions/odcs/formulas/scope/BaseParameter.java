/*
 * Immutable description of one function parameter: its name, description, type, whether it is
 * required or a closure, and its default value.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.Parameter;

public final class BaseParameter implements Parameter {

	public BaseParameter(String name, String description, Class type,
			boolean isRequired, boolean isClosure, Object defaultValue) {
		super();
		this.name = name;
		this.description = description;
		this.type = type;
		this.isRequired = isRequired;
		this.isClosure = isClosure;
		this.defaultValue = defaultValue;
	}

	/**
	 * Shorthand for a required parameter that is not a closure and has no default value.
	 */
	public BaseParameter(String name, String description, Class type) {
		this(name, description, type, true, false, null);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.Parameter#getDefaultValue()
	 */
	public Object getDefaultValue() {
		return defaultValue;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.Parameter#getDescription()
	 */
	public String getDescription() {
		return description;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.Parameter#getName()
	 */
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.Parameter#getType()
	 */
	public Class getType() {
		return type;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.Parameter#isClosure()
	 */
	public boolean isClosure() {
		return isClosure;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.Parameter#isRequired()
	 */
	public boolean isRequired() {
		return isRequired;
	}

	private final String name;
	private final String description;
	/**
	 * BaseArgumentList compares this type against each argument added and read, so int values need
	 * primitive classes such as Integer.TYPE.
	 */
	private final Class type;
	private final boolean isRequired;
	private final boolean isClosure;
	/**
	 * Returned as given; null when the short constructor is used.
	 */
	private final Object defaultValue;
}
