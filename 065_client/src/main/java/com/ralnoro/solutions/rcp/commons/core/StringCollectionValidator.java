/*
 * Checks whether a string is in a collection, by exact or case-ignoring equality, and turns that
 * into valid or not valid according to the validIfContained flag.
 */
package com.ralnoro.solutions.rcp.commons.core;

import java.util.Collection;

/**
 * Checks a string against a collection of strings, with or without regard to case: it is valid when
 * it is contained, or (as a name-in-use check) when it is not.
 */
public class StringCollectionValidator implements IValidator {

	private final Collection<String> _strings;
	private final boolean _caseSensitive;
	private final boolean _validIfContained;

	public StringCollectionValidator(Collection<String> strings, boolean caseSensitive, boolean validIfContained) {
		_strings = strings;
		_caseSensitive = caseSensitive;
		_validIfContained = validIfContained;
	}

	public boolean isValid(Object element) {
		boolean contained = false;
		for (String string : _strings) {
			// Ignoring case casts the element to String, so a non-string element throws
			// ClassCastException there; a null element never matches in either mode.
			if (_caseSensitive ? string.equals(element) : string.equalsIgnoreCase((String) element)) {
				contained = true;
				break;
			}
		}
		return contained == _validIfContained;
	}
}
