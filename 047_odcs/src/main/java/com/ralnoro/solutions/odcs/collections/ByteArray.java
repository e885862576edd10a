package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.util.ArrayUtils;

/**
 * Not Thread Safe!!!!
 */
public final class ByteArray {
    private static final int DEFAULT_LENGTH = 10;
    private byte[] array; // array to hold objects
    private int size; // number of elements in array
    private int growBy;

    /**
     * Constructor
     */
    public ByteArray() {
        this(DEFAULT_LENGTH);
    }

    /**
     * Create a byte array with length <tt>initialCapacity</tt>
     * 
     * @param initialCapacity
     *            initial capacity of this list
     */
    public ByteArray(int initialCapacity) {
        this(initialCapacity, -1);
    }

    /**
     * Create a byte array for positive <code>initialCapacity</code>
     * 
     * @param initialCapacity
     * @param growBy
     *            the capacity increment, or a negative value for the default growth
     */
    public ByteArray(int initialCapacity, int growBy) {
        array = new byte[initialCapacity];
        this.growBy = growBy;
    }

    /**
     * Increase the capacity of this list by <tt>incr</tt> elements. If
     * <tt>incr</tt> is less than 0, then increase capacity by one and a half
     * times the current length plus one.
     * 
     * @param incr
     *            the number of capacity to increase
     */
    private void growBy(int incr) {

        // With default growth, a length of 10 grows by 16 to 26. Growth is at least one even for a
        // zero length, so add never overflows the array.
        if (incr < 0) {
            incr = array.length * 3 / 2 + 1;
        }

        byte[] newArray = new byte[array.length + incr];
        System.arraycopy(array, 0, newArray, 0, size);
        array = newArray;
    }

    /**
     * Appends the specified value to the end of this array list
     * 
     * @param value
     *            value to be appended to this array list
     */
    public void add(byte value) {
        if (size == array.length) {
            // A growBy of 0 given to the constructor adds no room, so add then throws
            // ArrayIndexOutOfBoundsException.
            growBy(growBy);
        }
        array[size++] = value;
    }

    /**
     * Get the raw backing array, which may be longer than <tt>size()</tt>.
     * 
     * @return array the raw array
     */
    public byte[] getArray() {
        return array;
    }

    /**
     * Get an array with exactly <tt>size</tt> elements
     * 
     * @return array Array with exactly <tt>size</tt> elements
     */
    public byte[] toArray() {
        byte[] newArray = new byte[size];
        System.arraycopy(array, 0, newArray, 0, size);
        return newArray;
    }

    /**
     * Gets the number of elements in this array list
     * 
     * @return number of elements in this array list
     */
    public int size() {
        return size;
    }

    /**
     * Sets the size to zero.
     */
    public void clear() {
        this.size = 0;
    }

    @Override
    public String toString() {
       // Only the first size bytes are shown; stale bytes after clear stay in the array but are
       // never printed.
       return ArrayUtils.toString(this.array, this.size);
    }
}
