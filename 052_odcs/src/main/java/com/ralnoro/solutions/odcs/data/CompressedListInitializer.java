package com.ralnoro.solutions.odcs.data;

/**
 * Implemented by classes to initialize CompressedLists.
 */
public interface CompressedListInitializer {

    /**
     * Adds a fact to the list
     *
     * @param memberIdxs the array of uncompressed member keys
     * @param value      the value of the fact
     */
    void add(int[] memberIdxs, double value);

    /**
     * Adds a fact to the list
     *
     * @param memberIdxs the array of compressed member keys
     * @param value      the value of the fact
     */
    void add(short[] memberIdxs, double value);

    /**
     * Adds a fact to the list
     *
     * @param memberIdxs   the array of uncompressed member keys
     * @param value        the value of the fact
     * @param objectTypeId the type ID of the object this fact is derived from
     * @param objectId     the ID of the object of this fact is derived from
     */
    void add(int[] memberIdxs, double value, int objectTypeId, int objectId);

    /**
     * This must be called after all facts are added.
     */
    void finish();

    /**
     * Gets the CompressedList containing the facts.
     *
     * @return the CompressedList
     */
    CompressedList getCompressedList();

    int getNumberDims();
}
