/*
 * A value object used as a map key by the cache for keys of several columns; equality, hash and
 * text all follow the parts element by element, so part order matters.
 */
package com.ralnoro.solutions.cdc;

import java.util.Arrays;

/**
 * The key of a row whose primary key spans several columns: its parts in key column order. Two
 * keys are equal when their parts are.
 */
public class CompoundPrimaryKey {

    private final Object[] parts;

    public CompoundPrimaryKey(Object... parts) {
        // Cloned, so changing the caller's array later cannot alter the hash of a key that is
        // already in a map.
        this.parts = parts.clone();
    }

    public boolean equals(Object other) {
        return other instanceof CompoundPrimaryKey && Arrays.equals(parts, ((CompoundPrimaryKey) other).parts);
    }

    public int hashCode() {
        return Arrays.hashCode(parts);
    }

    public String toString() {
        return Arrays.toString(parts);
    }
}
