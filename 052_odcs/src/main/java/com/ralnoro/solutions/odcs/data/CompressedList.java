/*
 * Contract for a fact collection filled from member index arrays and values, with size, iteration,
 * cloning and version counters.
 */
package com.ralnoro.solutions.odcs.data;

import java.util.Iterator;

public interface CompressedList {
    public void add(final short[][] uncompressedMemberIdxLists, final double[] values);

    void clear();

    int size();

    Iterator iterator();

    CompressedList quickClone();

    int getVersion();

    int getCompactionVersion();
}
