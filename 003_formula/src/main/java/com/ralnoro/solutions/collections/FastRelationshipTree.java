package com.ralnoro.solutions.collections;

import java.util.Arrays;

/**
 * Tree of int ids, each with its parent id (Integer.MIN_VALUE for a vertex without a parent),
 * kept in insertion order.
 */
public class FastRelationshipTree {

    private int[] ids = new int[16];
    private int[] parents = new int[16];
    private int size;

    public void add(int id, int parent) {
        if (size == ids.length) {
            ids = Arrays.copyOf(ids, size * 2);
            parents = Arrays.copyOf(parents, size * 2);
        }
        ids[size] = id;
        parents[size++] = parent;
    }

    public int size() {
        return size;
    }

    public int getIdFromIndex(int index) {
        return ids[index];
    }

    /**
     * The parent of the id; Integer.MIN_VALUE when it has none or is not in the tree.
     */
    public int getParent(int id) {
        for (int i = 0; i < size; i++) {
            if (ids[i] == id) {
                return parents[i];
            }
        }
        return Integer.MIN_VALUE;
    }
}
