package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.util.SafeMemoryAllocator;

import java.util.Arrays;

/*
        summary of addressing model:
        -----------------------
        represent content of 2d structure
             0)  there are never any facts
             1)  all the facts for each accumulator/xing is in one currency
             2+)  facts exist in multiple currencies

        I: (no facts)            (completely unallocated)
        II: (single currency)    a)[accum][xing][seg]: double  (epcurrency[] for xing = currency idx)
        III: (multi-currency)    b)[accum][xing][curr][seg]: double  (epcurrency[] for xing = MULTIFACTS)

        epcurrency[]:
            index is xing; -1 = no facts, -2 = multi-currency; >= 0 == single currency
 */

/**
 * Multi-accumulator supporting sparse storage structure with currency packed right above EP's.
 * The class uses a direct address algorithm and makes use of separated currencies by using lots of arrays.
 */
public class RTAMultiSparseStorage extends RTAMultiStorage {
    /**
     * Allocated lazily, only once some crossing holds facts in more than one currency.
     */
    private double[][][][] epmulti;    // [accumulator][xing][currency][segment]    raggedFourDimensionalDoubleAlloc
    private double[][][] epsingle;    // [accumulator][xing][segment]              raggedThreeDimensionalDoubleAlloc
    private double[][] ppsingle;    // [PPxing][segment]                         raggedTwoDimensionalDoubleAlloc
    private int[] epcurrency;       // [EPxing]  NOFACTS | MULTIFACTS | currencyIdx

    private static final int NOFACTS = -1;
    private static final int MULTIFACTS = -2;

    /**
     * Constructs a multi currency/multi accumulator structure using data structures that are created lazy, in order to
     * conserve heap memory.
     * @param nCrossings e.g. number of (entry points) PP+EP crossings
     * @param nPPSegs number of periods in prior period part of accumulator
     * @param nEPSegs number of periods in entry point part of accumulator
     * @param nCurrencies number of currencies in this structure
     */
    public RTAMultiSparseStorage(int nCrossings, int nPPSegs, int nEPSegs, int nCurrencies) {
        super(nCrossings, nPPSegs, nEPSegs, nCurrencies);
        accumulatorCount = 1;
        epcurrency = SafeMemoryAllocator.simpleOneDimensionalIntAlloc(nCrossings);
        Arrays.fill(epcurrency, NOFACTS);
    }


    /**
     * Makes sure the cell about to be read or written exists, and switches a crossing from single
     * to multi-currency mode the first time a second currency shows up.
     */
    private void allocateEP(int accum, int xing, int seg, int curr) {
        if (epsingle == null) {
            epsingle = SafeMemoryAllocator.raggedThreeDimensionalDoubleAlloc(accumulatorCount);
            for (int i = 0; i < accumulatorCount; i++) {
                epsingle[i] = SafeMemoryAllocator.raggedTwoDimensionalDoubleAlloc(nCrossings);
            }
        }

        // epcurrency is shared by all accumulators, so the mode of a crossing applies to every
        // accumulator at once.
        switch (epcurrency[xing]) {
            case MULTIFACTS:         // xing has multi-mode
                // epmulti itself is not created in this branch; it was created when some crossing
                // first moved to MULTIFACTS.
                if (epmulti[accum] == null) {
                    epmulti[accum] = SafeMemoryAllocator.raggedThreeDimensionalDoubleAlloc(nCrossings);
                }
                if (epmulti[accum][xing] == null) {
                    epmulti[accum][xing] = SafeMemoryAllocator.raggedTwoDimensionalDoubleAlloc(nCurrencies);
                }
                if (epmulti[accum][xing][curr] == null) {
                    epmulti[accum][xing][curr] = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(nEPSegs);
                }
                break;
            case NOFACTS:            // xing has no mode recorded yet
                epcurrency[xing] = curr;
                // Single mode needs no currency axis; the currency is recorded in epcurrency
                // instead.
                epsingle[accum][xing] = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(nEPSegs);
                break;
            default:               // xing has already a currency but not this one so turn into multi-aggregation mode
                if (epcurrency[xing] != curr) {
                    if (epmulti == null) {
                        epmulti = SafeMemoryAllocator.raggedFourDimensionalDoubleAlloc(accumulatorCount);
                    }
                    for (int a = 0; a < accumulatorCount; a++) {
                        if (epmulti[a] == null) {
                            epmulti[a] = SafeMemoryAllocator.raggedThreeDimensionalDoubleAlloc(nCrossings);
                        }
                        if (epmulti[a][xing] == null) {
                            epmulti[a][xing] = SafeMemoryAllocator.raggedTwoDimensionalDoubleAlloc(nCurrencies);
                        }
                        // The existing single-currency array of every accumulator is moved under its
                        // currency slot, so values already added are kept rather than copied.
                        epmulti[a][xing][epcurrency[xing]] = epsingle[a][xing];
                    }
                    epmulti[accum][xing][curr] = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(nEPSegs);

                    epcurrency[xing] = MULTIFACTS;     // now the xing is in multi mode
                } else if (epsingle[accum][xing] == null) {    // not yet allocated
                    epsingle[accum][xing] = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(nEPSegs);
                }
                break;
        }
    }


    public double getEP(int xing, int seg, int curr) {
        return getEP(0, xing, seg, curr);
    }

    @Override
    public void addEP(int xing, int seg, int curr, double value) {
        addEP(0, xing, seg, curr, value);
    }

    void allocatePP(int xing, int seg) {
        if (ppsingle == null) {
            ppsingle = SafeMemoryAllocator.raggedTwoDimensionalDoubleAlloc(nCrossings);
        }

        if (ppsingle[xing] == null) {
            ppsingle[xing] = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(nPPSegs);
        }
    }

    public double getPP(int xing, int seg) {
        // Reads also allocate, so a get on an untouched cell returns 0 and leaves the cell
        // allocated.
        allocatePP(xing, seg);
        return ppsingle[xing][seg];
    }

    public void addPP(int xing, int seg, double value) {
        allocatePP(xing, seg);
        ppsingle[xing][seg] += value;
    }

    @Override
    public void addEP(int accum, int xing, int seg, int curr, double value) {
        allocateEP(accum, xing, seg, curr);

        if (epcurrency[xing] == MULTIFACTS) {
            epmulti[accum][xing][curr][seg] += value;
        } else {
            epsingle[accum][xing][seg] += value;
        }
    }

    @Override
    public double getEP(int accum, int xing, int seg, int curr) {
        // Reads go through allocateEP as well, so a read in a new currency can switch a crossing
        // to multi mode.
        allocateEP(accum, xing, seg, curr);
        return epcurrency[xing] == MULTIFACTS ? epmulti[accum][xing][curr][seg] : epsingle[accum][xing][seg];
    }

    /**
     * Drops all EP data and resets every crossing to NOFACTS; PP data is kept.
     */
    public void setAccumulatorCount(int accumulatorCount) {
        assert ODCSConfig.FLOWYTD || accumulatorCount == 1 : "must enable FLOWYTD to create additional accumulators";
        super.setAccumulatorCount(accumulatorCount);

        epsingle = null;
        epmulti = null;

        // Uses a plain array here while the constructor goes through SafeMemoryAllocator.
        epcurrency = new int[nCrossings];
        Arrays.fill(epcurrency, NOFACTS);
    }
}
