// Stand-in for the platform's named enumeration value, looked up by name among a type's options.
package com.ralnoro.framework.commons;

import java.io.Serializable;

public abstract class AbstractEnum implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	protected AbstractEnum(String name) {
		this.name = name;
	}

	/** The option of that name; null when none has it. */
	public static AbstractEnum getInstance(String name, AbstractEnum[] options) {
		for (AbstractEnum option : options) {
			if (option.name.equals(name)) {
				return option;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
