/*
 * Stores rolling-total prior-period and entry-point cells in two flat double arrays that are sized
 * up front, turning each multi-part index into a single offset. Entry-point cells are ordered by
 * accumulator, then crossing, then segment, then currency. Prior-period cells are ordered by
 * crossing, then segment. Calling setAccumulatorCount replaces both arrays, so values added before
 * that call are lost and it must come before any adds.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.util.SafeMemoryAllocator;

public class RTAMultiDenseStorage extends RTAMultiStorage {
    private double[] epd;
    private double[] ppd;
    private final int cellsPerCrossing;
    private final int cellsPerAccumulator;


    public RTAMultiDenseStorage(int nCrossings, int nPPSegs, int nEPSegs, int nCurrencies) {
        super(nCrossings, nPPSegs, nEPSegs, nCurrencies);
        // The count is set before allocating so that both arrays are sized for exactly one
        // accumulator.
        accumulatorCount = 1;
        ppd = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(accumulatorCount * nCrossings * nPPSegs);
        epd = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(accumulatorCount * nCrossings * nEPSegs * nCurrencies);
        // For example, with 4 crossings, 3 entry-point segments and 2 currencies, cellsPerCrossing
        // is 6 and cellsPerAccumulator is 24. These widths do not depend on the accumulator count,
        // so reallocation leaves them valid.
        cellsPerCrossing = nEPSegs * nCurrencies;
        cellsPerAccumulator = cellsPerCrossing * nCrossings;
    }


    // single-accumulator variant, reads from accumulator 0.
    @Override
    public double getEP(int xing, int seg, int curr) {
        return getEP(0, xing, seg, curr);
    }


    // single-accumulator variant, adds to accumulator 0.
    @Override
    public void addEP(int xing, int seg, int curr, double value) {
        addEP(0, xing, seg, curr, value);
    }


    public double getPP(int xing, int seg) {
        return ppd[ppAddr(xing, seg)];
    }

    public void addPP(int xing, int seg, double value) {
        ppd[ppAddr(xing, seg)] += value;
    }


    private int ppAddr(int xing, int seg) {
        // For example, with 5 prior-period segments, crossing 2 and segment 1 map to offset 11.
        return xing * nPPSegs + seg;
    }


    private int epAddr(int accum, int xing, int seg, int curr) {
        // Using the example widths 24 and 6 with 2 currencies, accum 1, xing 2, seg 1, curr 1 give
        // 24 + 12 + 2 + 1 = 39.
        return (accum * cellsPerAccumulator) + (xing * cellsPerCrossing) + (seg * nCurrencies) + curr;
    }


    public void setAccumulatorCount(int accumulatorCount) {
        // The assert only runs when assertions are enabled; without them, counts above 1 are
        // accepted silently.
        assert ODCSConfig.FLOWYTD || accumulatorCount == 1 : "must enable FLOWYTD to create additional accumulators";
        super.setAccumulatorCount(accumulatorCount);
        ppd = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(accumulatorCount * nCrossings * nPPSegs);
        epd = SafeMemoryAllocator.simpleOneDimensionalDoubleAlloc(accumulatorCount * nCrossings * nEPSegs * nCurrencies);
    }


    @Override
    public void addEP(int accum, int xing, int seg, int curr, double value) {
        // Only the upper bound is asserted, and only with assertions on; otherwise a bad index is
        // caught by the array bounds check, if at all.
        assert accum < accumulatorCount;
        int idx = epAddr(accum, xing, seg, curr);
        epd[idx] += value;
    }


    @Override
    public double getEP(int accum, int xing, int seg, int curr) {
        assert accum < accumulatorCount;
        return epd[epAddr(accum, xing, seg, curr)];
    }


}
