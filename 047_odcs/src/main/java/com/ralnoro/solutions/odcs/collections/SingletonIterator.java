package com.ralnoro.solutions.odcs.collections;

import java.util.Iterator;

/**
 * A simple iterator over a single object instance.
 * @param <E> the element type.
 * 
 *
 */
public final class SingletonIterator<E> implements Iterator <E> {
	private E o;
	

	/**
	 * Null is rejected because hasNext treats null as already consumed.
	 */
	public SingletonIterator( E o ) {
		assert o != null;
		this.o = o;
	}


	public boolean hasNext() {
		return o != null;
	}


	/**
	 * After the single element is returned, next returns null instead of throwing
	 * NoSuchElementException.
	 */
	public E next() {
		E rv = o;
		o = null;
		return rv;
	}


	public void remove() {
		throw new UnsupportedOperationException();
	}
}
