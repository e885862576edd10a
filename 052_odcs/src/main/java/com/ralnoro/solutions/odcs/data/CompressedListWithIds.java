package com.ralnoro.solutions.odcs.data;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An extended compressed fact list that adds fact id support
 *
 */
public class CompressedListWithIds implements CompressedList
{
    private final ArrayList list;
    private final int version;
    private final int compactionVersion;

    /**
     * Version and compaction number both start at 1, the same as a new row-major list.
     */
    public CompressedListWithIds(ArrayList list) {
        this(list, 1, 1);
    }

    public CompressedListWithIds(ArrayList list, int version, int compactionVersion) {
        this.list = list;
        this.version = version;
        this.compactionVersion = compactionVersion;
    }

    /**
     * Facts enter only through the wrapped ArrayList; adding raw key arrays is refused.
     */
    public void add(short[][] keys, double[] val) {
        throw new IllegalArgumentException();
    }

    public void compress() {
        throw new IllegalArgumentException();
    }

    public void clear() {
        // Clears the shared list but leaves the version numbers unchanged, so callers watching
        // versions cannot see the change.
        list.clear();
    }

    public int size() {
        return list.size();
    }

    public Iterator iterator() {
        return list.iterator();
    }

    public CompressedList quickClone() {
        // A shallow copy of the list; the clone's version numbers reset to 1.
        return new CompressedListWithIds((ArrayList)list.clone());
    }

    public static CompressedListInitializer getInitializer(int numberDims,
                                                           int threshold,
                                                           CompressedIdxs idxs)
    {
        return new WithIdsInitializer(numberDims, threshold, idxs);
    }

    /**
     * Returns the version of the list given at construction.
     *
     * @return the version of the list
     */
    public int getVersion() {
        return version;
    }

    /**
     * Returns the compaction number given at construction.
     *
     * @return the compaction number
     */
    public int getCompactionVersion() {
        return compactionVersion;
    }
}
