/*
 * Keeps its members sorted and unique in the first size slots of an array, so lookup, insert and
 * removal all use binary search. The array doubles when full and never shrinks.
 */
package com.ralnoro.solutions.collections;

import java.util.Arrays;

/**
 * Set of shorts kept sorted in an array.
 */
public class ShortSet {

    private short[] values;
    private short size;

    public ShortSet(int capacity) {
        // The array gets at least one slot, since growth doubles the length and a zero-length
        // array would stay empty.
        values = new short[Math.max(capacity, 1)];
    }

    public ShortSet(short[] members) {
        this(members.length);
        for (int i = 0; i < members.length; i++) {
            add(members[i]);
        }
    }

    public ShortSet(ShortSet other) {
        values = other.toArray();
        size = other.size;
        // An empty source gives a zero-length copy, so one slot is restored for the same reason.
        if (values.length == 0) {
            values = new short[1];
        }
    }

    public boolean add(short value) {
        int i = Arrays.binarySearch(values, 0, size, value);
        if (i >= 0) {
            return false;
        }
        // Turns the negative search result into the insertion point: in [2, 5, 9], adding 7 gives
        // -3, so i is 2 and 9 moves one place right.
        i = -i - 1;
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(values, i, values, i + 1, size - i);
        values[i] = value;
        size++;
        return true;
    }

    public boolean contains(short value) {
        return Arrays.binarySearch(values, 0, size, value) >= 0;
    }

    public boolean remove(short value) {
        int i = Arrays.binarySearch(values, 0, size, value);
        if (i < 0) {
            return false;
        }
        // Shifts the members after i one place left, over the removed one.
        System.arraycopy(values, i + 1, values, i, size - i - 1);
        size--;
        return true;
    }

    /**
     * Removes every member of the other set.
     */
    public void remove(ShortSet other) {
        for (int i = 0; i < other.size; i++) {
            remove(other.values[i]);
        }
    }

    public void clear() {
        // Only the count is reset; the array keeps its capacity.
        size = 0;
    }

    public short size() {
        return size;
    }

    public short[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
