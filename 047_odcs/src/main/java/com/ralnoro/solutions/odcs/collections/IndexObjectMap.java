/*
 * Stores objects under small non-negative int keys in a directly indexed array, so get and add are
 * single array accesses. The factory returns the array-backed map, which tracks the entry count
 * and the lowest and highest keys as entries are added. KeySet exposes those keys as a read-only
 * IndexSet view of the live map. ArrayKeyIterator walks the backing array in ascending order,
 * skipping empty slots.
 */
package com.ralnoro.solutions.odcs.collections;

import java.io.Serializable;

/**
 * Use this class when you have object values and integer keys. Efficient O(1)
 * Random access, and kvs
 * 
 */
public abstract class IndexObjectMap implements Serializable {

    /**
     * The map holds keys 0 through maxKey; any other key makes the array access throw
     * ArrayIndexOutOfBoundsException.
     */
    public static IndexObjectMap getInstance(int maxKey) {
        return new ArrayMap(maxKey);
    }

    public abstract Object get(int key);

    public abstract Object add(int key, Object value);

    public abstract Object remove(int key);

    public abstract int size();

    public abstract IndexIterator keyIterator();

    public abstract IndexSet keySet();

    /**
     * is -1 when empty
     * 
     * @return
     */
    public abstract int getHighKey();

    /**
     * is Integer.MAX_VALUE when empty
     * 
     * @return
     */
    public abstract int getLowKey();

    /**
     * A non-static inner view that reads the enclosing map live, so keys added later show up;
     * every mutator throws, and reverse iteration is unsupported.
     */
    final class KeySet extends IndexSet {

        @Override
        public boolean contains(int idx) {
            // A key counts as present when its slot is non-null, which matches how ArrayMap tracks
            // entries.
            return get(idx) != null;
        }

        @Override
        public int getHighValue() {
            return getHighKey();
        }

        @Override
        public int getLowValue() {
            return getLowKey();
        }

        @Override
        public IndexIterator iterator() {
            return keyIterator();
        }

        @Override
        public IndexIterator reverseIterator() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int size() {
            return IndexObjectMap.this.size();
        }

        @Override
        public final boolean isMutable() {
            return false;
        }

        @Override
        public final boolean add(int idx) {
            throw new UnsupportedOperationException("immutable");
        }

        @Override
        public final boolean remove(int idx) {
            throw new UnsupportedOperationException("immutable");
        }
        
        public final void add(IndexSet set) {
            throw new UnsupportedOperationException("immutable");
        }
        
        public final void remove(IndexSet set) {
            throw new UnsupportedOperationException("immutable");
        }
        
        public void clear() {
            throw new UnsupportedOperationException("immutable");
        }
        
        public final void retain(IndexSet set) {
            throw new UnsupportedOperationException("immutable");
        }
        
        public void set(IndexSet set) {
            throw new UnsupportedOperationException("immutable");
        }
        
        @Override
        public int getMaxValue() {
            // Capacity is reported as the current highest key, -1 when empty, rather than the
            // map's slot count.
            return getHighValue();
        }
    };

    private static final class ArrayMap extends IndexObjectMap {

        private final Object objs[];

        private int size;

        /**
         * highKey and lowKey start at the empty sentinels and only widen as keys are added.
         */
        private int highKey = -1;

        private int lowKey = Integer.MAX_VALUE;

        ArrayMap(int maxVal) {
            // avoid size computations for sparse data by allocating the
            // entire thing
            this.objs = new Object[maxVal + 1];
            this.size = 0;
        }

        /**
         * Clones the slot array so later adds to either map don't affect the other; the stored
         * values themselves are shared, since an array clone is shallow.
         */
        private ArrayMap(ArrayMap map) {
            this.objs = map.objs.clone();
            this.size = map.size;
            this.highKey = map.highKey;
            this.lowKey = map.lowKey;
        }

        @Override
        public IndexSet keySet() {
            return new KeySet();
        }

        @Override
        public IndexIterator keyIterator() {
            return new ArrayKeyIterator(objs);
        }

        @Override
        public Object get(int key) {
            return objs[key];
        }

        @Override
        public Object add(int key, Object val) {
            assert (val != null);
            Object old = objs[key];
            // Only a previously empty slot grows size and the key bounds; replacing a value keeps
            // them. Example: add(5,a), add(2,b), add(5,c) leaves size 2, low key 2 and high key 5,
            // and the last call returns a.
            if (old == null) {
                size++;
                if (highKey < key) {
                    highKey = key;
                }
                if (lowKey > key) {
                    lowKey = key;
                }
            }
            objs[key] = val;
            return old;
        }

        @Override
        public Object remove(int key) {
            Object old = objs[key];
            // An absent key returns null with nothing changed.
            if (old != null) {
                size--;
                objs[key] = null;

                throw new UnsupportedOperationException(
                        "gotta handle min/max");
            }
            return old;
        }

        @Override
        public int size() {
            return this.size;
        }

        @Override
        public int getHighKey() {
            return highKey;
        }

        @Override
        public int getLowKey() {
            return lowKey;
        }

    }

    private static final class ArrayKeyIterator extends IndexIterator.IndexArrayIterator {

        /**
         * Holds the map's own array rather than a copy, so the walk sees adds made at positions it
         * has not yet passed.
         */
        private final Object objs[];

        ArrayKeyIterator(Object objs[]) {
            this.objs = objs;
        }

        @Override
        public int next() {
            // Steps past the last returned position before scanning, then skips empty slots; it
            // returns -1 once the array is exhausted, which callers treat as the end.
            curIdx++;
            while (curIdx < objs.length) {
                if (objs[curIdx] != null) {
                    return curIdx;
                }
                curIdx++;
            }
            return -1;
        }

    }

}
