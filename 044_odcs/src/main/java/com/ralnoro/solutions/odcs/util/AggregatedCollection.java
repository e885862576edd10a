package com.ralnoro.solutions.odcs.util;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Aggregate a collection of collections into one pseudo-collection.
 */
public final class AggregatedCollection extends AbstractCollection
    implements Cloneable {

  /**
   * The member collections are held by reference, so later changes to them are not reflected in
   * the cached size.
   */
  private final Collection collectionObjects;
  private int size;

  /**
   * Create an aggregated collection on a set of collections.
   * @param collectionObjects a list of collections that are to be aggregated.
   *                          An IllegalArgumentException will occur if an
   *                          element of the list does not implement Collection.
   */
  public AggregatedCollection(Collection collectionObjects) {
    this.collectionObjects = collectionObjects;
    determineSize();
  }

  /**
   * Create an aggregated collection on a set of collections.
   * This initializer is for cloning.
   * @param collectionObjects a list of collections that is being wrapped.
   */
  private AggregatedCollection(Collection collectionObjects, int size) {
    this.collectionObjects = collectionObjects;
    this.size = size;
  }

  /**
   * Create a newly–allocated copy of this object
   * @return the cloned object
   */
  public Object clone() {
    // Shallow copy: the new list holds the same member collections, so adding a member to the
    // clone leaves this one unchanged, but changes inside a shared member are seen by both.
    ArrayList list = new ArrayList(collectionObjects.size() + 1);
    list.addAll(collectionObjects);
    // The size is carried over rather than recomputed, since the members are the same objects.
    return new AggregatedCollection(list, size);
  }

  /**
   * Return the number of elements in this collection.
   * @return the number of elements in this collection.
   */
  public int size() {
    return size;
  }

  /**
   * Returns an iterator over the elements in this collection. There are no
   * guarantees concerning the order in which the elements are returned
   * (unless this collection is an instance of some class that provides a
   * guarantee).
   * @return an <tt>Iterator</tt> over the elements in this collection
   */
  public Iterator iterator() {
    // A fresh iterator walks the members in the order the outer collection yields them.
    return new AggregatedIterator(collectionObjects);
  }

  /**
   * Adds the given collection as a further member of this aggregation.
   * Its elements are not copied; the collection itself is referenced.
   *
   * @param collectionObj the collection to aggregate.
   * @return <tt>true</tt> if the collection was added, <tt>false</tt> if it
   * was null.
   */
  public boolean addAll(Collection collectionObj) {

    // A null argument is ignored and reported as false; an empty collection is still added and
    // adds zero to the size.
    if ( collectionObj != null ) {
      collectionObjects.add(collectionObj);
      // The size is taken once at add time; growth or shrinkage of the member afterwards makes
      // size() stale.
      size += collectionObj.size();
    }

    return (collectionObj != null);
  }

  /**
   * Sums the member sizes; e.g. members of sizes 2, 0 and 3 give 5. A null or empty outer
   * collection gives 0.
   */
  protected void determineSize() {

    // == Initialize to zero.
    size = 0;

    // == Otherwise, sum the sizes of the member collections.
    if ( collectionObjects != null && collectionObjects.size() > 0 ) {
      Iterator collectionIterator = collectionObjects.iterator();

      while ( collectionIterator.hasNext() ) {
        Object o = collectionIterator.next();
        // Every member must be a Collection, otherwise construction fails with
        // IllegalArgumentException.
        if ( o instanceof Collection ) {
          size += ((Collection) o).size();
        } else {
          // ==  Odd man out.  There's a problem.
          throw new IllegalArgumentException();
        }
      }
    }
  }

  /**
   * Iterator for AggregatedCollection.
   */
  private static final class AggregatedIterator
      implements java.util.Iterator {
    private final java.util.Iterator collectionIterator;
    private Iterator currentIterator;
    private Collection currentCollection;
    /**
     * Lists are read by index rather than through their own iterator; listSize is fixed when the
     * list becomes current.
     */
    private boolean isList;
    private int listSize;
    private int listIndex;

    /**
     * Iterate over a list of collections.
     * @param collectionObjs
     */
    protected AggregatedIterator(Collection collectionObjs) {
      collectionIterator = collectionObjs.iterator();
      currentCollection = getNextCollection();
    }

    /**
     * Returns <tt>true</tt> if the iteration has more elements. (In other
     * words, returns <tt>true</tt> if next would return an element rather
     * than throwing an exception.)
     *
     * @return <tt>true</tt> if the iterator has more elements.
     */
    public boolean hasNext() {

      boolean hasNext = false;
      // Skips past exhausted or empty members until one has an element or the members run out.
      while ( currentCollection != null ) {
        if ( isList ) {
          hasNext = listIndex < listSize;
          if ( hasNext ) {
            break;
          }
        } else {
          hasNext = currentIterator.hasNext();
          if ( hasNext ) {
            break;
          }
        }

        currentCollection = getNextCollection();
      }

      return hasNext;
    }

    /**
     * Returns the next element in the interation.
     *
     * @return the next element in the iteration.
     * @throws java.util.NoSuchElementException
     *          iteration has no more elements.
     */
    public Object next() {
      Object nextElement = null;

      // == Advance past exhausted collections.
      if ( !hasNext() ) {
        throw new NoSuchElementException();
      }

      if ( isList ) {
        if ( listIndex < listSize ) {
          nextElement = ((List)currentCollection).get(listIndex++);
        } else {
          throw new NoSuchElementException();
        }
      } else {
        nextElement = currentIterator.next();
      }

      return nextElement;
    }

    /**
     * Removes from the underlying collection the last element returned by the
     * iterator (optional operation). This method can be called only once per
     * call to <tt>next</tt>. The behavior of an iterator is unspecified if
     * the underlying collection is modified while the iteration is in
     * progress in any way other than by calling this method.
     * <p/>
     * <p>This implementation always throws an UnsupportedOperationException.</p>
     *
     * @throws UnsupportedOperationException if the <tt>remove</tt> operation is not supported by this Iterator.
     * @throws IllegalStateException         if the next method has not yet been called, or the remove method has
     *                                       already been called after the last call to the next method.
     */
    public void remove() {
      // Removal is never supported, so the member collections cannot be changed through this
      // iterator.
      throw new UnsupportedOperationException();
    }

    /**
     * Positions the iterator at the next collection in the list.
     * @return a collection element or null.
     */
    protected Collection getNextCollection() {

      Collection nextCollection = null;

      // == Reset state.
      isList = false;
      currentIterator = null;

      // == Position at next collection object and initialize.
      if ( collectionIterator.hasNext() ) {
        // The cast fails with ClassCastException if a member added after construction is not a
        // Collection.
        nextCollection = (Collection) collectionIterator.next();
        if ( nextCollection instanceof List ) {
          isList = true;
          listSize = nextCollection.size();
          listIndex = 0;
        } else {
          currentIterator = nextCollection.iterator();
        }
      }

      return nextCollection;
    }
  }
}
//EOF
