package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.accounting.SegmentAxisRollups;
import com.ralnoro.solutions.odcs.query.CubeFact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 
 * Uses {@link ContiguousSegmentRollups} to efficiently aggregate radix scaled data over time segments.
 * 
 * @see ContiguousSegmentRollups
 */
public final class RadixTimespanAggregator {
    /**
     * Creates an aggregator.
     *
     * @param maxTime   The maximum time (and distinct members of the Time
     *                  dimension. Times must be consecutive and zero rooted
     *                  (i.e. begin with zero).
     * @param trgCurr   The target currency for conversions to per period currency.
     */
    public RadixTimespanAggregator(int maxTime, int trgCurr) {
        // Separate rollup planners for end of period and per period segments share one time axis
        // starting at zero.
        setup = new SetupInformation();
        setup.csrCep = new ContiguousSegmentRollups();
        setup.csrCep.setTimeSegment(0, maxTime);
        setup.csrCpp = new ContiguousSegmentRollups();
        setup.csrCpp.setTimeSegment(0, maxTime);
        this.trgCurr = trgCurr;
    }    
    public RadixTimespanAggregator(RTASharedInformation rtas, int trgCurr) {
        this(rtas.maxTime, trgCurr);
        this.rtas = rtas;
    }    
    /**
     * Copies per-crossing storage but shares setup, rates and shared information with the base
     * aggregator.
     */
    public RadixTimespanAggregator(RadixTimespanAggregator base) {
        assert (base != null);
        ppStorage = (base.ppStorage == null ? null : new CompressedStorage(base.ppStorage));
        epStorage = (base.epStorage == null ? null : new CompressedStorage(base.epStorage));
        rtas = base.rtas;
        setup = base.setup;
        hasPP = base.hasPP;
        hasEP = base.hasEP;
        xrates = base.xrates;
        isPerPeriodSegment = base.isPerPeriodSegment;
        segmentXrateType = base.segmentXrateType;
        segmentEndOfTimeKey = base.segmentEndOfTimeKey;
        trgCurr = base.trgCurr;
        analysis = base.analysis;
    }
    public void setAnalysisMemberIndex(int aix) {
        analysis = aix;
    }
    /**
     * Adds a time segment of end of period data.
     *
     * @param strt  The start of the segment (inclusive).
     * @param stop  The end of the segment (inclusive).
     * @param xrateType The xratetype index used for the exchange rate cube lookup.
     * @param target    The target time key used for the exchange rate cube lookup.
     * @return The array position of the segment result in :postFactIterationSignal results.
     */
    public int addEndOfPeriodSegment(
        int strt, int stop
        , int xrateType, int target) {

        return addRequest(strt, stop, null, xrateType, target, false);
    }
    /**
     * Adds a time segment of end of period data.
     *
     * @param strt  The start of the segment (inclusive).
     * @param stop  The end of the segment (inclusive).
     * @param xrates    The exchange rates used for per period conversions.
     * @return The array position of the segment result in :postFactIterationSignal results.
     */
    public int addEndOfPeriodSegment(
        int strt, int stop
        , double[] xrates) {

        return addRequest(strt, stop, xrates, 0, 0, false);
    }
    /**
     * Adds a time segment of per period data.
     *
     * @param strt  The start of the segment (inclusive).
     * @param stop  The end of the segment (inclusive).
     * @return The array position of the segment result in :postFactIterationSignal results.
     */
    public int addPerPeriodSegment(int strt, int stop) {
        return addRequest(strt, stop, null, 0, 0, true);
    }
    private int addRequest(
           int strt, int stop
        , double[] xrates
        , int xrateType, int target, boolean pp) {

        // Times are compressed so requests and facts share one index space; stop becomes
        // exclusive, so an inclusive segment 2..5 is stored as 2..6.
        strt  = compress(strt);
        stop  = compress(stop) + 1;
        Request request = new Request(strt, stop, xrates, xrateType, target, pp);
        // Identical requests share one result slot: the TreeMap compares by times, xrate settings,
        // per period flag and rate values, so a repeat returns the earlier offset.
        Integer expandedOffset = (Integer) setup.requestMap.get(request);
        if (expandedOffset == null) {
            // Offsets are given out in first-seen order, so the returned value matches the bucket
            // index filled by postFactIterationSignal.
            expandedOffset = new Integer(setup.requestMap.size());
            setup.requestMap.put(request, expandedOffset);
        }
        return expandedOffset.intValue();
    }
    /**
     * Signal that all :add*Segment calls have been made.
     *
     * @see #setSize
     * @return The size needed for the bucket array passed to :postFactIterationSignal.
     */
    public int preFactIterationSignal() {
        // After the first call setup is null, so later calls only report the bucket size already
        // fixed.
        if (setup == null)
            return (isPerPeriodSegment == null ? 0 : isPerPeriodSegment.length);
        int size = setup.requestMap.size();
        Request[] requestSet = new Request[size];
        Iterator iterator = setup.requestMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Request request = (Request) entry.getKey();
            int slot = ((Integer) entry.getValue()).intValue();
            // The map is ordered by request, not by offset, so entries are placed by their stored
            // offset to restore request order.
            requestSet[slot] = request;
        }
        xrates = new double[size][];
        isPerPeriodSegment = new boolean[size];
        segmentXrateType = new int[size];
        segmentEndOfTimeKey = new int[size];
        ArrayList ppReq = new ArrayList(size);
        ArrayList epReq = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            Request request = requestSet[i];
            xrates[i] = request.xrates;
            isPerPeriodSegment[i] = request.isPerPeriod;
            segmentXrateType[i] = request.xrateType;
            segmentEndOfTimeKey[i] = request.endOfPeriodTimeKey;
            if (request.isPerPeriod) {
                hasPP = true;
                ppReq.add(request);
            } else {
                hasEP = true;
                epReq.add(request);
            }
        } // for
        @SuppressWarnings("unchecked")
        ContiguousSegmentRollups[] csHolder = new ContiguousSegmentRollups[] { setup.csrCpp, setup.csrCep };
        @SuppressWarnings("unchecked")
        Request[][] reqHolder = new Request[][] {
	    (Request[]) ppReq.toArray(new Request[ppReq.size()]),
	    (Request[]) epReq.toArray(new Request[epReq.size()])
        };
        for (int i = 0; i < csHolder.length; i++) {
            ContiguousSegmentRollups csr = csHolder[i];
            Request[] reqs = reqHolder[i];
            for (int j = 0; j < reqs.length; j++) {
                Request request = reqs[j];
                csr.addSegment(request.startTime, request.endTime);
            }
        }
        setup.csrCpp.reduce();
        setup.csrCep.reduce();
        SegmentAxisRollups segs = setup.csrCpp.getAxisRollups();
        SegmentAxisRollups sege = setup.csrCep.getAxisRollups();
        if (segs.originalSegments.length > 0) {
            ppStorage = new CompressedStorage(
                  segs.originalSegments.length, segs.axisLength
                , segs.rollups, segs.indirection
                );
        }
        if (sege.originalSegments.length > 0) {
            epStorage = new CompressedStorage(
                  sege.originalSegments.length, sege.axisLength
                , sege.rollups, sege.indirection
                );
        }
        // Setup is released once storage is built; no further segments can be added after this
        // point.
        setup = null;
        return size;
    }

    /**
     * Prepares for multiple crossings.
     *
     * @param nCrossings    The number of crossings to track concurrently.
     * @see #postFactIterationSignal(double[])
     */
    public int setSize(int nCrossings) {
        return setSize(nCrossings, rtas.numDistinctCurrenciesInData);
    }
    public int setSize(int nCrossings, int nCurrencies) {
        assert (this.nCrossings == 0 || this.nCrossings == nCrossings)
            : "setSize called multiple times on a single RTA";
        assert (nCurrencies >= 0)
            : "setSize called with negative currencies";
        // A repeat call with the same count keeps the existing storage and flags.
        if (this.nCrossings == nCrossings)
            return (isPerPeriodSegment == null ? 0 : isPerPeriodSegment.length);
        int bsize = (isPerPeriodSegment == null ? 0 : isPerPeriodSegment.length);
        this.nCrossings = nCrossings;
        this.nCurrencies = nCurrencies;
        // Each crossing needs 3 flag bits plus one bit per currency packed into bytes, e.g. 6
        // currencies give 9 bits and so 2 pages.
        int headerPlusCurrencyBits = CF_CONSTANT_COUNT + nCurrencies;
        nCurrencyPages = headerPlusCurrencyBits / CF_PAGE_SIZE;
        if ((headerPlusCurrencyBits % CF_PAGE_SIZE) > 0)
            nCurrencyPages++;
        seenCurrency = new byte[nCrossings][nCurrencyPages];
        nPPSegs = (ppStorage == null ? 0 : ppStorage.expLen);
        nEPSegs = (epStorage == null ? 0 : epStorage.expLen);
        if (ODCSConfig.USE_RTA_SPARSE_STORAGE)
            storage = new RTAMultiSparseStorage(nCrossings, nPPSegs, nEPSegs, nCurrencies);
        else
            storage = new RTAMultiDenseStorage(nCrossings, nPPSegs, nEPSegs, nCurrencies);
        return bsize;
    }
    public int getSize() {
        return nCrossings;
    }
    public void zeroXFact(int crossOffset, int timeIndex) {
        timeIndex = compress(timeIndex);
        byte[] currencyBits = seenCurrency[crossOffset];
        // Only slots that were written are reset, by adding the negative of their current value,
        // so the storage never needs a separate clear call.
        if ((currencyBits[0] & CF_0_PP) == CF_0_PP) {
            // A negative indirection entry means this time is outside every per period segment and
            // holds no slot.
            int scale = ppStorage.indirection[timeIndex];
            if (scale >= 0) {
                double value = storage.getPP(crossOffset, scale);
                if (value != 0) {
                    storage.addPP(crossOffset, scale, -value);
                }
            }
        }
        // End of period values are zeroed only before rollups have run; after CF_0_DONE the slots
        // hold totals and are left alone.
        if ((currencyBits[0] & (CF_0_EP | CF_0_DONE)) == CF_0_EP) {
            int scale = epStorage.indirection[timeIndex];
            for (int i = 0; scale >= 0 && i < nCurrencies; i++) {
                int bitPosition = CF_CONSTANT_COUNT + i;
                int pageOffset  = bitPosition / CF_PAGE_SIZE;
                int bitFlag     = 1 << (bitPosition % CF_PAGE_SIZE);
                if ((currencyBits[pageOffset] & bitFlag) == bitFlag) {
                    double value = storage.getEP(crossOffset, scale, i);
                    if (value != 0) {
                        storage.addEP(crossOffset, scale, i, -value);
                    }
                }
            } // for
        } // if EP
    }
    /**
     * Add a {@link CubeFact} for a particular crossing.  The value of the 
     * fact will replace any existing value - the results are not cumulative.
     * This call is equivalent to a call to :zeroXFact followed by a call 
     * to :addXFact.
     *
     * @param crossOffset   The crossing number for the value consolidation.
     * @param fact          The fact to aggregate.
     * @see #addXFact(int, CubeFact)
     */
    public void setXFact(int crossOffset, CubeFact fact) {
        zeroXFact(crossOffset, fact.getTime());
        addXFact(crossOffset, fact);
    }
    /**
     * Add a {@link CubeFact} for a particular crossing.  The value of the 
     * fact will be additive to other values for this crossing.
     *
     * @param crossOffset   The crossing number for the value consolidation.
     * @param fact          The fact to aggregate.
     */
    public void addXFact(int crossOffset, CubeFact fact) {
        int timeIndex = compress(fact.getTime());
        if (hasEP) {
            int cindx = fact.getCurrency();
            addEPFact(crossOffset, timeIndex, fact.getValue(), cindx);
        }
        if (hasPP) {
            addPPFact(crossOffset, timeIndex, fact.getValue(trgCurr));
        }
    }
    /**
     * Set a crossing value for a given crossing set and spindle key set.
     *
     * @see #setXFact(int, CubeFact)
     */
    public void setXFact(int crossOffset, int[] keys, double value) {
        zeroXFact(crossOffset, keys[rtas.timeIdx]);
        addXFact(crossOffset, keys, value);
    }
    /**
     * Add a crossing value for a given crossing set and spindle key set.
     *
     * @see #addXFact(int, CubeFact)
     */
    public void addXFact(int crossOffset, int[] keys, double value) {
        int timeIndex = compress(keys[rtas.timeIdx]);
        if (hasEP)
            addEPFact(crossOffset, timeIndex, value, keys[rtas.crncIdx]);
        if (hasPP)
            addPPFact(crossOffset, timeIndex, rtas.convert(keys,trgCurr,value));
    }
    /**
     * Set a crossing value for a given crossing set and time offset.  This
     * call is equivalent to :zeroXFact followed by :addXFact.
     *
     * @see #addXFact(int, int, double, int, double)
     */
    public void setXFact(
          int crossOffset, int time
        , double epValue, int cindx, double ppValue) {

        zeroXFact(crossOffset, time);
        addXFact(crossOffset, time, epValue, cindx, ppValue);
    }
    /**
     * Add a crossing value for a given crossing set and time offset.
     *
     * @param crossOffset   The crossing offset.
     * @param time      The position of the time member in the spindle.
     * @param epValue   The end of period value for the fact.
     * @param cindx     The currency position for calculating per period value.
     * @param ppValue   The per period value for the fact.
     * @see #setXFact(int, int, double, int, double)
     */
    public void addXFact(
          int crossOffset, int time
        , double epValue, int cindx, double ppValue) {

        time = compress(time);
        if (hasEP)
            addEPFact(crossOffset, time, epValue, cindx);
        if (hasPP)
            addPPFact(crossOffset, time, ppValue);
    }
    // Each crossing's flag bytes: bit 0 of page 0 marks per period data,
    // bit 1 end of period data, bit 2 completed rollups; the currency
    // bits start after these flags.
    private static final int CF_PAGE_SIZE = 8;
    private static final int CF_CONSTANT_COUNT  = 3;
    private static final int CF_0_PP = 1;
    private static final int CF_0_EP = 1 << 1;
    /**
     * @see #addEPFact(int, int, double, int)
     * @see #addPPFact(int, int, double)
     */
    private void addEPFact(int crossOffset, int time, double value, int cindx) {
        assert (crossOffset >= 0 && crossOffset < nCrossings)
            : "Adding a crossing fact out of setSize range";
        // The currency index is packed into the shared compact range before it is used as a
        // storage column and flag bit.
        cindx = pack(cindx);
        assert (cindx >= 0 && cindx < nCurrencies)
            : "Adding a crossing with currency not in fact summary list";
        int scale = epStorage.indirection[time];
        // Times outside every end of period segment are dropped.
        if (scale < 0)
            return;
        storage.addEP(crossOffset, scale, cindx, value);
        int bitPosition = CF_CONSTANT_COUNT + cindx;
        int pageOffset  = bitPosition / CF_PAGE_SIZE;
        int bitFlag     = 1 << (bitPosition % CF_PAGE_SIZE);
        byte[] currencyBits = seenCurrency[crossOffset];
        // When the currency bit sits in page 0 the EP flag is merged into the same write;
        // otherwise page 0 is marked separately.
        if (pageOffset == 0) {
            bitFlag |= CF_0_EP;
        } else {
            currencyBits[0] |= CF_0_EP;
        }
        currencyBits[pageOffset] |= bitFlag;
    }
    private void addPPFact(int crossOffset, int time, double value) {
        assert (crossOffset >= 0 && crossOffset < nCrossings)
            : "Adding a crossing fact out of setSize range";
        {
        int scale = ppStorage.indirection[time];
        if (scale >= 0) {
            storage.addPP(crossOffset, scale, value);
            byte[] currencyBits = seenCurrency[crossOffset];
            currencyBits[0] |= CF_0_PP;
        }
        } // block
    }
    /**
     * Add a non-crossing fact result. :preFactIterationSignal must be called
     * before this method is used to populate data.
     *
     * @param time  The time partition for the fact.
     * @param epval The end of period value for the fact.
     * @param cindx The cube index for per period currency conversion.
     * @param ppval The per period value for the fact.
     * @see #addFact(CubeFact)
     */
    public void addFact(int time, double epval, int cindx, double ppval) {
        time = compress(time);
        if (hasPP)
            addFact(time, ppval);
        if (hasEP)
            addFact(time, epval, pack(cindx));
    }
    /**
     * Add a non-crossing fact result. :preFactIterationSignal must be called
     * before this method is used to populate data.
     *
     * @param time  The time partition for the fact.
     * @param epval The end of period value for the fact.
     * @param cindx The cube index for per period currency conversion.
     * @see #setXFact(int, int, double, int, double)
     * @see #addXFact(int, int, double, int, double)
     */
    public void addFact(int time, double epval, int cindx) {
        assert (epStorage != null) : ":preFactIterationSignal not called";
        // A non-crossing fact goes to compressed storage, which tracks the currency per value and
        // switches to multi-currency storage when needed.
        epStorage.store(epval, time, cindx);
    }
    /**
     * Add a non-crossing fact result. :preFactIterationSignal must be called
     * before this method is used to populate data.
     *
     * @param time  The time partition for the fact.
     * @param ppval The per period value for the fact.
     * @see #setXFact(int, int, double, int, double)
     * @see #addXFact(int, int, double, int, double)
     * @see #setXFact(int, int[], double)
     * @see #addXFact(int, int[], double)
     */
    public void addFact(int time, double ppval) {
        assert (ppStorage != null) : ":preFactIterationSignal not called";
        ppStorage.store(ppval, time);
    }
    /**
     * Add a non-crossing fact result. :preFactIterationSignal must be called
     * before this method is used to populate data.
     *
     * @param fact  The fact to add.
     * @see #setXFact(int, CubeFact)
     * @see #addXFact(int, CubeFact)
     */
    public void addFact(CubeFact fact) {
        int time = compress(fact.getTime());
        if (hasEP) {
            // Non-crossing end of period facts keep their packed currency; conversion happens
            // after rollup, per segment.
            int cindx = pack(fact.getCurrency());
            addFact(time, fact.getValue(), cindx);
        }
        if (hasPP)
            addFact(time, fact.getValue(trgCurr));
    }
    /**
     * Get the length of the output array for {@link #postFactIterationSignal(double[])} calls.
     */
    public int getBucketSize() {
        return isPerPeriodSegment.length;
    }    
    /**
     * Signal that all cube data has been added.
     *
     * @return an array of end of period, per period buckets.
     */
    public double[] postFactIterationSignal() {
        if (nCrossings > 0)
            return postFactIterationSignalMultiCrossing();
        double[] buckets = new double[getBucketSize()];
        postFactIterationSignal(buckets);
        return buckets;
    }
    /**
     * Signal that all cube data has been added.
     *
     * @param segments  The array to receive the end of period, per period.
     */
    public void postFactIterationSignal(double[] segments) {
        int segc = isPerPeriodSegment.length;
        double[][] multiCurrencies = null;
        double[] singleCurrency = null;
        double[] pp = null;
        if (ppStorage != null) {
            ppStorage.rollup();
            pp = ppStorage.singleDim;
        }
        int epCurrency = 0;
        if (epStorage != null) {
            epStorage.rollup();
            // Unless several currencies were seen, all end of period values share one currency,
            // which is converted once per segment.
            if (epStorage.state != CompressedStorage.MULTICURR)
                epCurrency = epStorage.singleCurrency;
            else
                multiCurrencies = epStorage.multiDim;
            singleCurrency = epStorage.singleDim;
        }
        if (rtas != null) {
            // The analysis member goes into the shared lookup key before any conversion, as
            // convert reads the rest of work1 from it.
            rtas.work1[rtas.analIdx + 2]     = analysis;
        }
        int indexp = 0; // per period index
        int epIndex = 0;
        for (int i = 0; i < segc; i++) {
            double sum = 0;
            int index;
            if (isPerPeriodSegment[i]) {
                sum = (pp == null ? 0 : pp[indexp++]);
            } else {
                // sum segment slices  
                index = epIndex++;
                // With no end of period facts the segment sum stays zero.
                if (epStorage.state == CompressedStorage.NOFACTS) {
                    // do nothing
                } else if (epStorage.state != CompressedStorage.SAMECURR) {
                    for (int c = 0; c < multiCurrencies.length; c++) {
                        double[] multiCurrencySegments = multiCurrencies[c];
                        if (multiCurrencySegments == null)
                            continue;
                        sum += convert(multiCurrencySegments[index], c, i);
                    }
                } else {
                    sum = convert(singleCurrency[index], epCurrency, i);
                }
            }
            segments[i] = sum;
        }
    }
    /**
     * Converts one end of period value into the target currency for the given segment; zero values
     * and values already in the target currency, or when either currency is crncNone, are returned
     * unchanged.
     */
    private double convert(double value, int cindx, int segmentOffset) {
        assert (rtas != null || xrates[segmentOffset] != null)
            : "end of period accounts have no exchange rates available";
        // Checking zero first avoids an exchange rate lookup for empty slots.
        if (value == 0)
            return value;
        int currencyIndexRaw = unpack(cindx);
        if (currencyIndexRaw == trgCurr)
            return value;
        if (rtas != null && trgCurr == rtas.crncNone)
            return value;
        if (rtas != null && currencyIndexRaw == rtas.crncNone)
            return value;
        double xrate = 0;
        // A segment built with an explicit rate array uses it, indexed by the unpacked currency;
        // otherwise the rate comes from the exchange rate cube.
        if (xrates[segmentOffset] != null) {
            int index = currencyIndexRaw;
            xrate = xrates[segmentOffset][index];
        } else {
            // The lookup key reuses rtas.work1: slot 0 holds the xrate type, slot 1 the target
            // currency, and dimension keys are offset by 2. A negative xrate type skips
            // conversion.
            rtas.work1[0] = segmentXrateType[segmentOffset];
            if (rtas.work1[0] < 0)
                return value;
            rtas.work1[1] = trgCurr;
            rtas.work1[rtas.crncIdx + 2] = currencyIndexRaw;
            rtas.work1[rtas.timeIdx + 2] = segmentEndOfTimeKey[segmentOffset];
            xrate = rtas.xrateCube.lookup(rtas.work1, rtas.work2, rtas.work3);
        }
        value *= xrate;
        return value;
    }
    /**
     * Signal that all cube data has been added.
     * <code>preFactIterationSignal</code> must be called before this method
     * is used to populate data.
     *
     * @param crossingIndex The crossing index for the calculation.
     * @param analysisIndex The analysis index for the calculation. This value
     *                      is dimension member index in the analysis dimension
     *                      corresponding to the target values for conversion.
     * @param segments      The list of segments to calculate.
     * @return array of results
     */
    public double[] postFactIterationSignal(
          int crossingIndex, int analysisIndex, double[] segments) {

        byte[] currencyBits = seenCurrency[crossingIndex];
        assert ((currencyBits[0] & CF_0_DONE) != CF_0_DONE)
            : "rollups already called for this crossing";
        int segc = isPerPeriodSegment.length;
        if (rtas != null) {
            rtas.work1[rtas.analIdx + 2]     = analysisIndex;
        }
        int[][] ppRollups = (ppStorage == null ? null : ppStorage.rollups);
        int[][] epRollups = (epStorage == null ? null : epStorage.rollups);
        if ((currencyBits[0] & CF_0_PP) == CF_0_PP) {
            // Per period rollups are applied only when this crossing received per period data, so
            // an untouched crossing keeps its zero slots.
            for (int i = 0; i < ppRollups.length; i++) {
                int from = ppRollups[i][0];
                int to   = ppRollups[i][1];
                double value = storage.getPP(crossingIndex, from);
                storage.addPP(crossingIndex, to, value);
            }
        }
        // Local hasEP shadows the field: here it means end of period data was seen for this
        // crossing and its rollups have not yet run.
        boolean hasEP = ((currencyBits[0] & (CF_0_EP | CF_0_DONE)) == CF_0_EP);
        if (hasEP) {
            for (int i = 0; i < nCurrencies; i++) {
                int bitPosition = CF_CONSTANT_COUNT + i;
                int pageOffset  = bitPosition / CF_PAGE_SIZE;
                int bitFlag     = 1 << (bitPosition % CF_PAGE_SIZE);
                if ((currencyBits[pageOffset] & bitFlag) == bitFlag) {
                    for (int j = 0; j < epRollups.length; j++) {
                        int from = epRollups[j][0];
                        int to   = epRollups[j][1];
                        double value = storage.getEP(crossingIndex, from, i);
                        storage.addEP(crossingIndex, to, i, value);
                    }
                }
            } // for
        } // if EP
        int ppIndex = 0;
        int epIndex = 0;
        for (int i = 0; i < segc; i++) {
            double sum = 0;
            int index;
            if (isPerPeriodSegment[i]) {
                index = ppIndex++;
                // Per period segments take their stored slot directly, with no conversion; values
                // were already converted to the target currency when added.
                segments[i] = storage.getPP(crossingIndex, index);
            } else {
                index = epIndex++;
                if (hasEP) {
                    for (int j = 0; j < nCurrencies; j++) {
                        int bitPosition = CF_CONSTANT_COUNT + j;
                        int pageOffset  = bitPosition / CF_PAGE_SIZE;
                        int bitFlag     = 1 << (bitPosition % CF_PAGE_SIZE);
                        if ((currencyBits[pageOffset] & bitFlag) == bitFlag) {
                            sum += convert(
                                storage.getEP(crossingIndex, index, j)
                              , j, i);
                        }
                    } // for
                }
                segments[i] = sum;
            }
        }
        // Marking the crossing done makes a second call fail the assertion, and stops zeroXFact
        // from touching end of period values that now hold rolled-up totals.
        currencyBits[0] |= CF_0_DONE;
        return segments;
    }
    private static final int CF_0_DONE  = 1 << 2;
    private double[] mBucket;
    /**
     * The result is cached after the first call because the per crossing rollups add into storage
     * in place and must not run twice.
     */
    public double[] postFactIterationSignalMultiCrossing() {
        if (mBucket != null)
            return mBucket;
        int segc = isPerPeriodSegment.length;
        double[] buckets = new double[nCrossings * segc];
        double[] b = new double[segc];
        for (int crossOffset = 0; crossOffset < nCrossings; crossOffset++) {
            postFactIterationSignal(crossOffset, analysis, b);
            System.arraycopy(b, 0, buckets, crossOffset * segc, segc);
        }
        mBucket = buckets;
        return buckets;
    }
    /**
     * Without shared information, times, currencies and packed indexes are used as given.
     */
    int compress(int time) {
        return (rtas == null ? time : rtas.compress[time]);
    }
    int pack(int cindx) {
        if (rtas == null)
            return cindx;
        assert (cindx >= 0 && cindx < rtas.pack.length
            && rtas.pack[cindx] >= 0)
            : "Currency used that was not in RTAShared currency list";
        return rtas.pack[cindx];
    }
    int unpack(int cindx) {
        return (rtas == null ? cindx : rtas.unpack[cindx]);
    }
    public void setId(int crossOffset, String id) {
        // The resulting id is overwritten by the inner call, which also prefixes the crossing
        // number.
        envId = id + " hash=" + hashCode();
        setId("xing=" + crossOffset + " " + id);
    }
    public void setId(String id) {
        envId = id + " hash=" + hashCode();
    }    
    public String getId() {
        return envId;
    }
    private RTASharedInformation rtas;
    private SetupInformation setup;
    private CompressedStorage epStorage, ppStorage;
    private boolean hasPP, hasEP;
    private double[][] xrates;
    private boolean[] isPerPeriodSegment;
    private int[] segmentXrateType, segmentEndOfTimeKey;
    private int trgCurr;
    private int analysis = -1;
    private int nCrossings;
    private int nCurrencies;
    private int nCurrencyPages;
    private RTAMultiStorage storage;
    private byte[][] seenCurrency;
    private int nPPSegs, nEPSegs;
    private String envId = getClass().getName();
    final static class SetupInformation {
        int maxTime, maxCurr;
        ContiguousSegmentRollups csrCep, csrCpp;
        /**
         * A TreeMap, so requests are matched by compareTo rather than by hash code.
         */
        Map requestMap = new TreeMap();
    }
    private static final class CompressedStorage {
        CompressedStorage(int origl, int expl, int[][] r, int[] i) {
            origLen = origl;
            expLen = expl;
            rollups = r;
            indirection = i;
            state = NOFACTS;
        }        
        public CompressedStorage(CompressedStorage base) {
            singleCurrency = base.singleCurrency;
            singleDim = base.singleDim;
            multiDim = base.multiDim;
            origLen = base.origLen;
            expLen = base.expLen;
            rollups = base.rollups;
            indirection = base.indirection;
            state = base.state;
        }
        void store(double value, int time) {
            store(value, time, singleCurrency);
        }
        void store(double value, int time, int source) {
            int scale = indirection[time];
            if (scale < 0)
                return;
            // Deliberate fall-through into MULTICURR so the value that triggered the switch is
            // stored in its own currency row after the original single-currency row is moved into
            // multiDim.
            switch (state) {
                case NOFACTS:
                    singleDim = new double[expLen];
                    singleCurrency = source;
                    singleDim[scale] = value;
                    state = SAMECURR;
                    return;
                case SAMECURR:
                    if (source == singleCurrency) {
                        singleDim[scale] += value;
                        return;
                    } else {
                        // Once two currencies have been seen the state never returns to SAMECURR;
                        // every later store goes through multiDim, even for the first currency.
                        state = MULTICURR;
                        // The array is sized from the first currency index plus HEADROOM, so a
                        // first currency of 4 gives 14 rows; a higher currency index grows it
                        // again below.
                        multiDim = new double[singleCurrency + HEADROOM][];
                        multiDim[singleCurrency] = singleDim;
                    }
                case MULTICURR:
                    if (source >= multiDim.length) {
                        // Growth is to the requested index plus HEADROOM, e.g. source 20 gives 30
                        // rows, and existing rows are copied by reference.
                        double[][] tmp = new double[source + HEADROOM][];
                        System.arraycopy(multiDim, 0, tmp, 0, multiDim.length);
                        multiDim = tmp;
                    }
                    if (multiDim[source] == null) {
                        multiDim[source] = new double[expLen];
                    }
                    multiDim[source][scale] += value;
                    return;
            }
        }
        void rollup() {
            if (state == NOFACTS)
                return;
            if (state != SAMECURR) {
                for (int cix = 0; cix < multiDim.length; cix++) {
                    if (multiDim[cix] == null)
                        continue;
                    multiDim[cix] = rollup(multiDim[cix]);
                } // for
            } else {
                singleDim = rollup(singleDim);
            }
        }
        private double[] rollup(double[] segments) {
            // Rollups must run in the given order: a slot that is a target of one pair can be the
            // source of a later pair, so reordering changes the sums.
            for (int i = 0; i < rollups.length; i++) {
                int from = rollups[i][0];
                int to = rollups[i][1];
                segments[to] += segments[from];
            }
            double[] result = null;
            // The rollup work area may be longer than the number of requested segments; only the
            // first origLen slots are the requested results, so a longer array is truncated to
            // them.
            if (segments.length != origLen) {
                result = new double[origLen];
                System.arraycopy(segments, 0, result, 0, result.length);
            } else {
                result = segments;
            }
            return result;
        }
        int singleCurrency;
        double[] singleDim;
        double[][] multiDim;
        int state;
        int origLen, expLen;
        int[][] rollups;
        int[] indirection;
        static final int NOFACTS = 0;
        static final int SAMECURR= 1;
        static final int MULTICURR=2;
        private static final int HEADROOM = 10;
    }
    private static final class Request implements Comparable {
        Request(
            int startTime, int endTime, double[] xrates
            , int xrateType, int endOfPeriodTimeKey
            , boolean isPerPeriod) {
            assert (startTime >= 0 && endTime >= 0);
            this.startTime = startTime;
            this.endTime = endTime;
            this.xrates = xrates;
            this.xrateType = xrateType;
            this.endOfPeriodTimeKey = endOfPeriodTimeKey;
            this.isPerPeriod = isPerPeriod;
        }
        /**
         * Requests order first by the integer fields and then by the exchange rate arrays, with a
         * null array before any non-null one and shorter before longer.
         */
        public int compareTo(Object obj) {
            Request request = (Request) obj;
            int c = 0;
            if ((c = compare(this.ivec(), request.ivec())) != 0) return c;
            else return compare(this.xrates, request.xrates);
        }
        int compare(int[] a, int[] b) {
            // Both vectors always come from ivec and have the same length of five.
            for (int i = 0; i < a.length; i++) {
                if (a[i] < b[i]) return -1;
                else if (a[i] > b[i]) return 1;
            }
            return 0;
        }
        int compare(double[] a, double[] b) {
            if (a == null && b == null) return 0;
            if (a == null) return -1;
            if (b == null) return 1;
            if (a.length < b.length) return -1;
            if (a.length > b.length) return 1;
            for (int i = 0; i < a.length; i++) {
                if (a[i] < b[i]) return -1;
                else if (a[i] > b[i]) return 1;
            }
            return 0;
        }
        int[] ivec() {
            int[] ivec = {
                  startTime, endTime
                , xrateType, endOfPeriodTimeKey
                , (isPerPeriod ? 1 : 0)
              };
            return ivec;
        }
        /**
         * equals follows compareTo so identical requests merge in the request map; hashCode is not
         * overridden, so this class is only used as a sorted map key.
         */
        public boolean equals(Object request) {
            return (compareTo(request) == 0);
        }
        final int startTime, endTime;
        final double[] xrates;
        final int xrateType, endOfPeriodTimeKey;
        final boolean isPerPeriod;
    }
}
