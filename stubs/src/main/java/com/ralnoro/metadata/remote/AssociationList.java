// Stand-in for the platform's list of the objects associated with a metadata object (a named Vector).
package com.ralnoro.metadata.remote;

import java.util.Vector;

public class AssociationList extends Vector {

	private static final long serialVersionUID = 1L;

	private final String associationName;

	public AssociationList() {
		this(null);
	}

	/** A list of the association of that name, not yet set on an object. */
	public AssociationList(String associationName) {
		this.associationName = associationName;
	}

	/** The name of the association the list holds. */
	public String getAssociationName() {
		return associationName;
	}

	/** Adds as add(Object) does, so a list that keeps an inverse association keeps it here too. */
	public synchronized void addElement(Object o) {
		add(o);
	}

	/** The object that holds the association. */
	public Root getParent() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getParent");
	}
}
