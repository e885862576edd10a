// Stand-in for the platform's list of the objects associated with a metadata object.
package com.ralnoro.metadata.remote;

import java.util.List;

public interface AssociationList extends List {

	/** Removes every object from the list. */
	default void removeAllElements() {
		clear();
	}

	default void addElement(Object o) {
		add(o);
	}

	/** The object that holds the association. */
	default Root getParent() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getParent");
	}

	default Object firstElement() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold firstElement");
	}

	default Object elementAt(int index) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold elementAt");
	}
}
