/*
 * Collects facts into parallel arrays: a compressed member-index row and a double value per fact,
 * with numberFacts as the fill count. The arrays start at the given size and grow by EXTRA_SPACE
 * slots when full. Callers add facts, call finish, then getCompressedList. finish trims the arrays
 * to the fill count, so skipping it passes trailing empty rows and zero values on to the list.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * 
 * @see CompressedListInitializer
 * @see CompressedListRowMajor
 * 
 * 
 */
final class RowMajorInitializer implements CompressedListInitializer {

    // increments to grow by when filling up...
    static final int EXTRA_SPACE = 10000;
    private final int numberDims;
    private final CompressedIdxs compressedIdxs;
    private short[][] memberIdxs;
    private double[] values;
    /**
     * Count of stored facts and also the next free slot in both arrays.
     */
    private int numberFacts = 0;

    /**
     * numberFacts here is only the starting capacity; if it is 0, the first add grows the arrays
     * to 10000 slots.
     */
    protected RowMajorInitializer(int numberDims, int numberFacts, CompressedIdxs gci) {
        this.numberDims = numberDims;
        this.compressedIdxs = gci;
        this.memberIdxs = new short[numberFacts][];
        this.values = new double[numberFacts];
    }

    public void add(int[] memberIds, double aValue) {
        if (this.numberFacts == values.length) {
            grow();
        }
        this.memberIdxs[this.numberFacts] = compressedIdxs.compressKeys(memberIds);
        this.values[this.numberFacts] = aValue;
        this.numberFacts++;
    }

    public void add(short[] idxs, double aValue) {
        if (this.numberFacts == values.length) {
            grow();
        }
        // The caller's array is stored by reference until a grow or compact replaces it with a
        // copy.
        this.memberIdxs[this.numberFacts] = idxs;
        this.values[this.numberFacts] = aValue;
        this.numberFacts++;
    }

    /**
     * Not supported by this initializer.
     * 
     * @throw IllegalArgumentException
     */
    @Override
    public void add(int[] memberIds, double aValue, int valCol, int range) throws IllegalArgumentException {
        // Value-column and range placement is unsupported here, so every call fails.
        throw new IllegalArgumentException();
    }

    public void finish() {
        if (numberFacts != values.length) {
            compact();
        }
    }

    /**
     * @return a row-major compressed list over the collected facts
     */
    public CompressedList getCompressedList() {
        CompressedListRowMajor l = new CompressedListRowMajor(numberDims);
        // Hands over the internal arrays themselves, after finish has sized them to the fact
        // count.
        l.add(this.memberIdxs,  values);
        return l;
    }

    /**
     * @return Get the number of dimensions for this factset
     */
    public int getNumberDims() {
        return this.numberDims;
    }

    /**
     * Grow the internal array - called as facts are added - see add
     */
    private void grow() {
        short[][] oidxs = this.memberIdxs;
        double[] ofcts = this.values;
        int osize = oidxs.length;
        // Capacity grows linearly, e.g. 100 slots become 10100.
        int siz = osize + EXTRA_SPACE;
        short[][] nidxs = new short[siz][];
        double[] nfcts = new double[siz];
        for (int dim = 0; dim < osize; dim++) {
            // Each row is rebuilt at exactly numberDims entries, so every stored row must hold at
            // least that many.
            nidxs[dim] = new short[numberDims];
            System.arraycopy(oidxs[dim], 0, nidxs[dim], 0, numberDims);
        }
        System.arraycopy(ofcts, 0, nfcts, 0, osize);

        this.memberIdxs = nidxs;
        this.values = nfcts;
    }

    /**
     * Remove left over extraneous trailing array entries, i.e. size to exact
     * 
     * 
     */
    private void compact() {
        short[][] oidxs = this.memberIdxs;
        double[] ofcts = this.values;
        short[][] nidxs = new short[numberFacts][];
        double[] nfcts = new double[numberFacts];

        // Only the first numberFacts rows are copied; the unused tail is dropped.
        for (int dim = 0; dim < nidxs.length; dim++) {
            nidxs[dim] = new short[numberDims];
            System.arraycopy(oidxs[dim], 0, nidxs[dim], 0, numberDims);
        }
        System.arraycopy(ofcts, 0, nfcts, 0, nfcts.length);

        this.memberIdxs = nidxs;
        this.values = nfcts;
    }
}
