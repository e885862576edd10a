package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * This <tt>Collection</tt> implementation aggregates multiple
 * <tt>Collection</tt> objects together.
 * <P>
 * This implementation is thread-safe on multiple reads and would
 * require synchronization for updates: multiple threads adding
 * <tt>Collection</tt> objects would interfere with each other.
 */
public final class AggregatedCollection extends AbstractCollection
	implements Cloneable, Serializable {
	
	/**
	* <tt>collectionObjects</tt> is a <tt>Collection</tt> of <tt>Collection</tt> 
	* objects.
	*/
	private final Collection collectionObjects;
	
	/**
	* <tt>size</tt> is the total size of all the <tt>Collection</tt> objects
	* within the <tt>collectionObjects</tt>.
	*/
	private int size;

  /**
   * Constructs a newly allocated <tt>AggregatedCollection</tt> object
  * taking an existing <tt>Collection</tt> object and calculating
  * the size of the aggregated collections.
	* @param collectionObjects the existing <tt>Collection</tt> object.
	*/
	public AggregatedCollection(final Collection collectionObjects) {
		super();
		this.collectionObjects = collectionObjects;
		// The size is computed once here; later changes made directly to the wrapped collection or
		// its members are not reflected unless determineSize() runs again.
		this.determineSize();
	}
	
	/**
	* Privately constructs a newly allocated <tt>AggregatedCollection</tt> 
	* object taking an existing <tt>Collection</tt> of <tt>Collection</tt> 
	* objects and a set size.
	* @param collectionObjects the existing <tt>Collection</tt> object.
	* @param size the size to set.
	* @see #clone
	*/
	private AggregatedCollection(final Collection collectionObjects, 
		final int size) {
		super();
		this.collectionObjects = collectionObjects;
		this.size = size;
	}
	
	/**
	* Clones this <tt>AggregatedCollection</tt> object.
	* @see #AggregatedCollection(Collection, int)
	*/
	public final Object clone() {
		// The copy is shallow: the clone gets its own outer list, so later addAll calls on either
		// object do not affect the other, but both still share the same member collections.
		final ArrayList list = new ArrayList(
			this.collectionObjects.size() + 1);
		list.addAll(this.collectionObjects);
		// The cached size is carried over rather than recomputed, so the clone reports the same
		// size as this object at the moment of cloning.
		return new AggregatedCollection(list, this.size);
	}
	
/**
 * This method gets the number of elements in this <tt>Collection</tt> of
 * <tt>Collection</tt> objects.
 * @return the number of elements in this <tt>Collection</tt> of <tt>Collection
 * </tt> objects, zero if the <tt>Collection</tt> of <tt>Collection</tt> objects
 * is empty.
 * @see AbstractCollection#size()
 * @see #determineSize()
 */
public int size() {
	return this.size;
}

/**
 * This method returns an <tt>Iterator</tt> that iterates over all the elements
 * contained within the <tt>Collection</tt> of <tt>Collection</tt> objects.
 * @return an <tt>Iterator</tt> of all the elements within this <tt>Collection
 * </tt> of <tt>Collection</tt> objects.
 * @see AbstractCollection#iterator()
 */
public Iterator iterator() {
	// Each iterator walks the live outer collection, so adding a collection during iteration may
	// make the outer iterator fail.
	return new AggregatedIterator(this.collectionObjects);
}

/**
 * This method adds the elements of the specified <tt>Collection</tt>
 * object to the current <tt>Collection</tt> of <tt>Collection</tt> 
 * objects.
 * @param c the <tt>Collection</tt> to be added.
 * @return <tt>true</tt> if the <tt>Collection</tt> to be added to the
 * <tt>Collection</tt> of <tt>Collection</tt> objects was not null.
 */
public boolean addAll(final Collection c) {
	if (c != null) {
		// The collection is stored by reference, not copied; its elements are not added one by
		// one, and the size below is the count taken now.
		this.collectionObjects.add(c);
		this.size += c.size();
	}
	
	// A null argument is ignored and reported as no change; an empty collection still returns true
	// even though no element is added.
	return (c != null);
}

	/**
	* This method updates the size of this <tt>AggregatedCollection</tt> object
	* to the sum all the <tt>Collection</tt> object of member objects.
	*/
	protected void determineSize() {
		// An element of the outer collection that is not a Collection throws
		// IllegalArgumentException; a null outer collection gives a size of zero.
		this.size = 0;
		if ((this.collectionObjects != null) 
			&& (this.collectionObjects.size() > 0)) {
			final Iterator iter = this.collectionObjects.iterator();
			while (iter.hasNext()) {
				final Object o = iter.next();
				if (o instanceof Collection) {
					this.size += ((Collection) o).size();
				}
				else {
					throw new IllegalArgumentException();
				}
			}
		}
	}

	/**
	* <tt>AggregatedIterator</tt> is a private class for iterating through
	* across <tt>Collection</tt> objects.
	*/
	private static final class AggregatedIterator implements Iterator {
		/**
		* <tt>collectionIterator</tt> is an <tt>Iterator</tt> over the collection
		* of <tt>Collection</tt> objects which is being iterated over.
		*/
		private final Iterator collectionIterator;
		
		/**
		* <tt>currentCollection</tt> represents the <tt>Collection</tt> which
		* is currently being operated on by the <tt>AggregatedIterator</tt>
		* class.
		*/
		private Collection currentCollection;
		
		/**
		* <tt>isList</tt> determines whether the current <tt>Collection</tt>
		* object is a <tt>List</tt> object or not. A true value indicates that
		* the current <tt>Collection</tt> object is a <tt>List</tt> object while
		* a false value denotes a non-<tt>List</tt> object.
		*/
		private boolean isList;
		
		/**
		* <tt>listSize</tt> denotes the size of the current <tt>Collection</tt>
		* object which is a <tt>List</tt> object. It is only meaningful if
		* <tt>isList</tt> is true.
		*/
		private int listSize;
		
		/**
		* <tt>listIndex</tt> denotes the current index setting of the current
		* <tt>Collection</tt> object which is a <tt>List</tt> object. It is
		* only meaningful if <tt>isList</tt> is true.
		*/
		private int listIndex;
		
		/**
		* <tt>currentIterator</tt> is an <tt>Iterator</tt> over the current
		* <tt>Collection</tt> object.
		*/
		private Iterator currentIterator;
		
		/**
		* This constructor creates a new <tt>AggregatedIterator</tt> instance
		* from a given <tt>Collection</tt> object. This <tt>Collection</tt>
		* object is a <tt>Collection</tt> of <tt>Collection</tt> objects.
		* @param collectionObjects the <tt>Collection</tt> of <tt>Collection</tt>
		* objects.
		*/
		protected AggregatedIterator(final Collection collectionObjects) {
			super();
			// A null collectionObjects here throws NullPointerException, although determineSize()
			// accepts null.
			this.collectionIterator = collectionObjects.iterator();
			// The first member collection is loaded eagerly so hasNext() and next() always have a
			// current collection to check.
			this.currentCollection = getNextCollection();
		}
		
		/**
		* This method returns <i>true</i> is the <tt>Collection</tt> of
		* <tt>Collection</tt> objects contained within the <tt>AggregatedIterator
		* </tt> object has another element to be iterated over.
		* @return <i>true</i> if the element exists.
		* @see Iterator#hasNext()
		*/
		public boolean hasNext() {
			boolean rc = false;
			
			// Empty member collections are skipped by loading the next one until an element is
			// found or the outer iterator runs out.
			while (this.currentCollection != null) {
				if (this.isList) {
					if (this.listIndex < this.listSize) {
						rc = true;
						break;
					}
				}
				else if (this.currentIterator.hasNext()) {
					rc = true;
					break;
				}
				
				// Once this returns null, every later call also returns false because the outer
				// iterator is exhausted.
				this.currentCollection = getNextCollection();
			}
			
			return rc;
		}
		
/**
 * This method retrieves the next element which is to be iterated over in the
 * <tt>Collection</tt> of <tt>Collection</tt> objects.
 * @return an <tt>Object</tt> which is the next element which is to be iterated
 * over.
 * @see Iterator#next()
 */
public Object next() {
	Object o = null;
	
	// next() skips exhausted or empty member collections through hasNext() before reading.
	if (!hasNext()) {
		throw new NoSuchElementException();
	}
	if (this.isList) {
		if (this.listIndex < this.listSize) {
			// Lists are read by index using the size taken when the list was loaded, so a list
			// that shrinks afterwards can throw IndexOutOfBoundsException.
			o = ((List) this.currentCollection).get(this.listIndex++);
		}
		else {
			throw new NoSuchElementException();
		}
	}
	else {
		// hasNext() above guarantees a current non-list member with an element left.
		o = this.currentIterator.next();
	}
	
	return o;
}

/**
 * This method stops supports for element removal within the <tt>AggregatedIterator
 * </tt> class.
 * @see Iterator#remove()
 * @see UnsupportedOperationException
 */
public void remove() {
	throw new UnsupportedOperationException();
}

/**
 * This method retrieves the next available <tt>Collection</tt> object in the
 * <tt>AggregatedIterator#collectionIterator</tt> <tt>Iterator</tt>.
 * @return a <tt>Collection</tt> if the next available object does exist,
 * otherwise a <i>null</i> value is returned.
 */
protected Collection getNextCollection() {
	Collection c = null;
	
	this.isList = false;
	this.currentIterator = null;
	if (this.collectionIterator.hasNext()) {
		// The cast fails with ClassCastException for an element that is not a Collection.
		c = (Collection) this.collectionIterator.next();
		if (c instanceof List) {
			this.isList = true;
			this.listSize = c.size();
			this.listIndex = 0;
		}
		else {
			// Non-list collections are walked with their own iterator; only List members use index
			// access.
			this.currentIterator = c.iterator();
		}
	}
	
	return c;
}
	}
}
