package com.ralnoro.solutions.odcs.util;

/**
 * Allows graph users to non-recursively iterate over topsorted SRT
 */
public interface GraphVertexIterator {
    /**
     * @return whether another ShortId remains
     */
    public boolean hasNext();

    /**
     * Gets next ShortId bottom up
     * @return the next ShortId
     */
    public short next();
}
