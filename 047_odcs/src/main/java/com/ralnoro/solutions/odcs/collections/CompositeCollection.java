/*
 * Presents several collections as one read-only sequence by storing each as a member and iterating
 * the members in order. Only adding members, clearing, isEmpty and iterator work; the other
 * operations throw UnsupportedOperationException. The iterator pairs an outer iterator over
 * members with an inner iterator over the current member's elements.
 */
package com.ralnoro.solutions.odcs.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Provides a {@link Collection} whose iterator walks through each member {@link Collection} in turn.
 */
public final class CompositeCollection implements Collection {

	/**
	 * Each entry is a whole member collection, not an element.
	 */
	private final LinkedList list = new LinkedList();

	public CompositeCollection(Collection list) {
		this.addAll(list);
	}

	public CompositeCollection(Collection list1, Collection list2) {
		this.addAll(list1);
		this.addAll(list2);
	}

	public boolean add(Object object) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds the given collection as a member.
	 */
	public boolean addAll(Collection c) {
		// Stores c itself, so later changes to c appear during iteration; a null c is accepted
		// here but fails once the iterator reaches it.
		return list.add(c);
	}

	public void clear() {
		list.clear();
	}

	public boolean contains(Object object) {
		throw new UnsupportedOperationException();
	}

	public boolean containsAll(Collection objectCollection) {
		throw new UnsupportedOperationException();
	}

	public boolean isEmpty() {
		// True only when no member was added; a member that is itself empty still makes this
		// false.
		return list.isEmpty();
	}

	public Iterator iterator() {
		return this.new MyIterator();
	}

	public boolean remove(Object object) {
		throw new UnsupportedOperationException();
	}

	public boolean removeAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	public int size() {
		throw new UnsupportedOperationException();
	}

	public Object[] toArray() {
		throw new UnsupportedOperationException();
	}

	public Object[] toArray(Object[] arg0) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Private implementation of the {@link CompositeCollection} iterator.
	 */
	private final class MyIterator implements Iterator {
		private final Iterator outer;

		private Iterator inner;

		private MyIterator() {
			this.outer = list.iterator();
			// An empty inner iterator lets hasNext run without a null check.
			if (list.isEmpty()) {
				inner = Collections.EMPTY_LIST.iterator();
			} else {
				inner = ((Collection) outer.next()).iterator();
			}
		}

		public boolean hasNext() {
			if (inner.hasNext()) {
				return true;
			} else if (outer.hasNext()) {
				// Moves to the next member and recurses to skip empty ones: with members [] and
				// [a], the first call lands on [a] and returns true.
				inner = ((Collection) outer.next()).iterator();
				return this.hasNext();
			} else {
				return false;
			}
		}

		public Object next() {
			try{
				return inner.next();
			}catch(NoSuchElementException e){
				// The current member ran out, so hasNext advances to the next non-empty member
				// before retrying.
				if(hasNext()){
					return inner.next();
				}else{
					throw new NoSuchElementException();
				}
			}
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
