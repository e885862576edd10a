/*
 * Holds a public short array that subclasses update; next advances and reports a boolean, and
 * reset restarts.
 */
package com.ralnoro.solutions.odcs.util;

public abstract class AbstractPermuter {

    public short[] permutation;

    public AbstractPermuter(short[] permutation)
    {
        this.permutation = permutation;
    }

    public abstract boolean next();

    public abstract void reset();
}
