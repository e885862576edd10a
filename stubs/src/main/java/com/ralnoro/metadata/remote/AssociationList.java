// Stand-in for the platform's list of the objects associated with a metadata object.
package com.ralnoro.metadata.remote;

import java.util.List;

public interface AssociationList extends List {

	/** Removes every object from the list. */
	default void removeAllElements() {
		clear();
	}
}
