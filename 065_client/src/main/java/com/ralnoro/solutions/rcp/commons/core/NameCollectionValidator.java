/*
 * A name-in-use check: an element is valid when the collection does not contain it.
 */
package com.ralnoro.solutions.rcp.commons.core;

import java.util.Collection;

/**
 * Accepts a name that none of the given names already holds (a name-in-use check).
 */
public class NameCollectionValidator implements IValidator {

	private final Collection<String> _names;

	public NameCollectionValidator(Collection<String> names) {
		_names = names;
	}

	public boolean isValid(Object element) {
		// Uses the collection's own contains, so a collection of strings matches case-sensitively,
		// and later changes to the collection count at once.
		return !_names.contains(element);
	}
}
