/*
 * Describes one scope function parameter: its name, type, default, description, whether it is
 * required and whether it is a closure.
 */
package com.ralnoro.solutions.formula.mdx.runtime;

/**
 * Description of one parameter of a scope function.
 */
public interface Parameter {
	Object getDefaultValue();

	String getDescription();

	String getName();

	Class getType();

	boolean isClosure();

	boolean isRequired();
}
