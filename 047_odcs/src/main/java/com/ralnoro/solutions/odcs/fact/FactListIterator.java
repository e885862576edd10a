package com.ralnoro.solutions.odcs.fact;

import java.util.Iterator;

/**
 * Allows transparent traversal of facts that are stored in various
 * implementation modes
 * 
 */
public abstract class FactListIterator implements Iterator<CompressedFact> {

	public abstract boolean hasNext();

	public abstract CompressedFact next();

	public abstract int processed();

	public abstract int idx();

	public abstract int size();
	
	/**
	 * Facts can only be read through these iterators, never removed.
	 */
	public final void remove() {
		throw new UnsupportedOperationException("not implemented");
	}

}
