/*
 * Collects facts that carry an intersection id and a version id, compressing each fact's member
 * ids through the given CompressedIdxs, and wraps them in a CompressedListWithIds. Only the
 * four-argument add is supported; the index-array adds throw IllegalArgumentException and finish
 * does nothing.
 */
package com.ralnoro.solutions.odcs.data;

import java.util.ArrayList;

/*package*/ final class WithIdsInitializer implements CompressedListInitializer {
    private final int numberDims;
    private final CompressedIdxs compressedIdxs;
    private final ArrayList /* of CompressedFactWithIds's */ list;


    protected WithIdsInitializer(int numberDims, int listCapacity, CompressedIdxs problem) {
        this.numberDims = numberDims;
        this.compressedIdxs = problem;
        this.list = new ArrayList(listCapacity + 1);
    }


    public void add(int[] idxs, double value) {
        throw new IllegalArgumentException();
    }


    public void add(short[] idxs, double value) {
        throw new IllegalArgumentException();
    }


    public void add(int[] dimMbrIds, double value, int intersectionId, int versionId) {
        // Keys are compressed when added and kept in call order.
        list.add(new CompressedFactWithIds(compressedIdxs.compressKeys(dimMbrIds), value, intersectionId, versionId));
    }

    public void finish() {
    }

    public CompressedList getCompressedList() {
        return new CompressedListWithIds(list);
    }

    public int getNumberDims() {
        return numberDims;
    }
}
