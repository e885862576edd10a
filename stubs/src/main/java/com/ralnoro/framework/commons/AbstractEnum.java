// Stand-in for the platform's named enumeration value, looked up by name among a type's options; its label comes from its type's bundle.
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

	/** The value's key: its name. */
	public String getKey() {
		return name;
	}

	/** The bundle of the labels, keyed by the values' names; none by default. */
	protected java.util.ResourceBundle getResources(java.util.Locale locale) {
		return null;
	}

	/** The label in the locale: the bundle's text for the name, else the name. */
	public String getLabel(java.util.Locale locale) {
		java.util.ResourceBundle bundle = getResources(locale);
		if (bundle != null && bundle.containsKey(name)) {
			return bundle.getString(name);
		}
		return name;
	}

	public String getLabel() {
		return getLabel(java.util.Locale.getDefault());
	}

	@Override
	public String toString() {
		return name;
	}
}
