/*
 * A growable array of shorts that starts with 16 slots and doubles its length whenever an add
 * finds it full; entries past size are unused.
 */
package com.ralnoro.solutions.collections;

import java.util.Arrays;

/**
 * Growable array of shorts.
 */
public class VarShortArray {

    private short[] array = new short[16];
    private int size;

    public void add(short value) {
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 2);
        }
        array[size++] = value;
    }

    public void add(short[] values) {
        for (int i = 0; i < values.length; i++) {
            add(values[i]);
        }
    }

    public void add(VarShortArray other) {
        // Reads the other array's fields directly and appends its first size entries in order.
        for (int i = 0; i < other.size; i++) {
            add(other.array[i]);
        }
    }

    public short get(int index) {
        // Only the upper bound is checked against size; a negative index fails in the array
        // access.
        if (index >= size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return array[index];
    }

    public int size() {
        return size;
    }

    public void clear() {
        size = 0;
    }

    /**
     * The backing array; only the first size() entries are set.
     */
    public short[] getArray() {
        // This is the live array, replaced on growth, so a held reference does not follow later
        // additions.
        return array;
    }

    public short[] toArray() {
        return Arrays.copyOf(array, size);
    }
}
