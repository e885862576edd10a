/*
 * Appends doubles to an array that doubles in length when full, with size counting the entries in
 * use.
 */
package com.ralnoro.solutions.collections;

import java.util.Arrays;

/**
 * Growable array of doubles.
 */
public class VarDoubleArray {

    private double[] array;
    private int size;

    public VarDoubleArray() {
        this(16);
    }

    public VarDoubleArray(int capacity) {
        // The array gets at least one slot, so doubling can grow it.
        array = new double[Math.max(capacity, 1)];
    }

    public void add(double value) {
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 2);
        }
        array[size++] = value;
    }

    public double get(int index) {
        if (index >= size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return array[index];
    }

    public int size() {
        return size;
    }

    public void clear() {
        // The capacity is kept, and the old values stay visible through getArray until they are
        // overwritten.
        size = 0;
    }

    /**
     * The backing array; only the first size() entries are set.
     */
    public double[] getArray() {
        // Returns the live array, which add replaces when it grows, so a held reference stops
        // seeing later additions.
        return array;
    }

    public double[] toArray() {
        return Arrays.copyOf(array, size);
    }
}
