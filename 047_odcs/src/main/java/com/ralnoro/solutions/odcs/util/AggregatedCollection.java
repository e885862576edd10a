package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * AggregatedCollection represents one or more java.util.Collection
 * objects as a single Collection. This is most useful when used
 * with an Iterator (provided by this class), however, it provides
 * No support for removal or index access.
 */
public final class AggregatedCollection extends AbstractCollection
    implements Serializable {

    //========================================================================
    // Instance variables
    //========================================================================

    /** The collection of aggregated Collection objects */
    private final Collection collectionObjects;

    /** The total number of elements in all aggregated collections */
    private int size;

    //========================================================================
    // Constructor
    //========================================================================

    /**
     * Constructs a new AggregatedCollection object from a Collection
     * of other Collection objects.
     * @param collectionObjects The collection of Collection objects
     * @precondition All objects in <code>collectionObjects</code> MUST implement
     * Collection.
     */
    public AggregatedCollection(Collection collectionObjects) {
        super();

        // The given collection is kept, not copied, so addAll on this object adds to the caller's
        // collection too.
        this.collectionObjects = collectionObjects;

        // A null collection gives size 0, but iterator() would then throw NullPointerException on
        // it.
        determineSize();
    }

    /**
     * Constructs a new AggregatedCollection object from a Collection
     * of other Collection objects.
     * @param collectionObjects The collection of Collection objects
     * @param size The number of objects to expect overall
     * @precondition size MUST be equal to the summ of the size()
     * of all Collection objects in the collectionObjects collection.
     */
    private AggregatedCollection(Collection collectionObjects, int size) {
        super();

        this.collectionObjects = collectionObjects;

        // No check is made that size matches the members; a wrong value makes size() disagree with
        // iteration.
        this.size = size;
    }

    //========================================================================
    // Public instance methods
    //========================================================================

    /** @return The size of all collections */
    public int size() { return this.size; }

    /**
     * @return an object with the appropriate semantics
     */
    public Iterator iterator() {
        return (new AggregatedIterator(this.collectionObjects));
    }

    /**
     * @param c: The collection to add to this collection as a whole.
     * @return true if <code>c</code> was not null and has been added
     */
    public boolean addAll(Collection c) {
        if (c != null) {
            // The whole collection c becomes one member, so later changes to c show up in
            // iteration but not in size.
            collectionObjects.add(c);
            // Size is a snapshot: for example adding lists of 2 and 3 gives 5 even if one of them
            // grows later.
            this.size += c.size();
        }
        // A null argument is ignored and reported as false instead of throwing.
        return (c != null);
    }

    //========================================================================
    // Protected instance methods
    //========================================================================

    /**
     * Calculate the size of all collections. For each Collection
     * object, the size is obtained by calling size() on the Collection.
     * @postcondition Sets the size field.
     */
    protected void determineSize() {
        this.size = 0;
        if ((this.collectionObjects != null) &&
                (this.collectionObjects.size() > 0)) {
            Iterator iter = this.collectionObjects.iterator();
            Object o;
            while (iter.hasNext()) {
                o = iter.next();
                // Every member must be a Collection; the first one that is not, including null,
                // aborts construction with IllegalArgumentException.
                if (o instanceof Collection) {
                    this.size += ((Collection) o).size();
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }
    }

    //========================================================================
    // Private static inner classes
    //========================================================================

    /**
     * Simple Java Iterator class to support iterating across
     * the objects in the collection collection.
     */
    private static final class AggregatedIterator implements Iterator {

        /** Walks the aggregated collections */
        private final Iterator collectionIterator;

        /** The collection currently being walked */
        private Collection currentCollection;

        /** Whether the current collection is a List walked by index */
        private boolean isList;

        /** Size of the current List */
        private int listSize;

        /** Next index within the current List */
        private int listIndex;

        /** Iterator over the current non-List collection */
        private Iterator currentIterator;

        /**
         * Create the Iterator
         * @param collectionObjects The Collection containing all
         * the Collection objects to walk
         */
        protected AggregatedIterator(Collection collectionObjects) {
            super();
            this.collectionIterator = collectionObjects.iterator();
            // Loads the first member at once so hasNext and next always have a current collection,
            // or null when there are none.
            this.currentCollection = getNextCollection();
        }

        /**
         * {@inheritDoc}
         */
        public boolean hasNext() {
            boolean rc = false;
            // Empty members are skipped here, so hasNext may advance several collections before
            // returning.
            while (this.currentCollection != null) {
                if (this.isList) {
                    if (this.listIndex < this.listSize) {
                        rc = true;
                        break;
                    }
                } else if (this.currentIterator.hasNext()) {
                    rc = true;
                    break;
                }
                this.currentCollection = getNextCollection();
            }
            return rc;
        }

        /**
         * {@inheritDoc}
         */
        public Object next() {
            Object o = null;
            boolean checkNextCollection = false;
            if (this.isList) {
                // A List is read by index with its size taken when it became current; shrinking it
                // meanwhile makes get throw.
                if (this.listIndex >= this.listSize) {
                    checkNextCollection = true;
                } else {
                    o = ((List) this.currentCollection).get(this.listIndex++);
                }
            } else {
                if (this.currentIterator.hasNext()) {
                    o = this.currentIterator.next();
                } else {
                    checkNextCollection = true;
                }
            }
            if (checkNextCollection) {
                this.currentCollection = getNextCollection();
                if (this.currentCollection != null) {
                    // Recursion skips an empty member; a long run of empty collections deepens the
                    // call stack by one frame each.
                    o = next();
                } else {
                    // Thrown only once all members are used up, as the Iterator contract requires.
                    throw new NoSuchElementException();
                }
            }
            return o;
        }
        /**
         * {@inheritDoc}
         * <br/><br/><b>NOTE: remove() is unsupported</b>
         */
        public void remove() { throw new UnsupportedOperationException(); }

        /**
         * @return returns the next Collection object to walk. This
         * method is used by the constructor, hasNext() and next().
         */
        protected Collection getNextCollection() {
            Collection c = null;
            // Reset before loading so a stale list index or iterator from the previous member is
            // never reused.
            this.isList = false;
            this.currentIterator = null;
            if (this.collectionIterator.hasNext()) {
                // Members are cast without a check; determineSize has already rejected
                // non-Collection members.
                c = (Collection) this.collectionIterator.next();
                if (c instanceof List) {
                    this.isList = true;
                    this.listSize = c.size();
                    this.listIndex = 0;
                } else {
                    this.currentIterator = c.iterator();
                }
            }
            return c;
        }

    }

}
