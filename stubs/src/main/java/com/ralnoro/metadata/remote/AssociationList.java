// Stand-in for the platform's list of the objects associated with a metadata object.
package com.ralnoro.metadata.remote;

import java.util.List;

public interface AssociationList extends List {

	default Object firstElement() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold firstElement");
	}

	default Object elementAt(int index) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold elementAt");
	}
}
