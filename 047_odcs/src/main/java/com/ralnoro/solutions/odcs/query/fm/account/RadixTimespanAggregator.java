/*
 * Aggregates fact values into a set of numbered time segments, in two kinds. Per-period segments
 * sum values that the caller has already put in the target currency. End-of-period segments keep
 * one total per source currency and convert them only when results are read, using either a rate
 * array given with the segment or a lookup in the shared exchange-rate cube. Segments are declared
 * first and made unique in a TreeMap; preFactIterationSignal turns them into two CompressedStorage
 * layouts, each mapping a compressed time key to a slot and holding from/to rollup pairs. Facts
 * then go in either for one crossing (addFact) or, after setSize, for many crossings (addXFact)
 * into an RTAMultiStorage, with per-crossing seen-flag bytes. postFactIterationSignal applies the
 * rollups and fills a bucket indexed by segment number, while the RTASharedInformation supplies
 * the time, currency and scratch tables.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.accounting.SegmentAxisRollups;
import com.ralnoro.solutions.odcs.query.CubeFact;
import com.ralnoro.solutions.odcs.util.SafeMemoryAllocator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This object is used for handling segments that determine which
 * aggregation rollup is desired.<br><br>
 * A new time segment is created using one of the <code>addXXXSegment</code>
 * methods. Once all of the segments have been declared
 * the <code>preFactIterationSignal</code> method is called. After this method
 * is called the client is allowed to send the records' information (time key and flow
 * amount) to this RTA object using the <code>addFact</code> method. Once all facts
 * are sent the client must call the <code>postFactIterationSignal</code> method
 * to pick up the rollup values for all of the various segments.<br><br>
 * The analysis member index set with <code>setAnalysisMemberIndex</code> is passed
 * along to the exchange rate lookups made while the aggregates are retrieved.
 */
public final class RadixTimespanAggregator {
    static final Logger logger = Logger.getLogger(RadixTimespanAggregator.class);

    /**
     * Shared time-compression, currency-pack and exchange-rate lookup tables; when null, time and
     * currency keys are used unchanged and end-of-period segments need their own rate arrays.
     */
    private RTASharedInformation rtas;

    // only valid initially
    private SetupInformation s;


    /**
     * Built by preFactIterationSignal only when at least one segment of that kind exists, so
     * either field may stay null.
     */
    private CompressedStorage epStorage;
    private CompressedStorage ppStorage;
    /**
     * Set while splitting requests by kind; the add methods check these flags so that a fact is
     * never routed to a storage that was not built.
     */
    private boolean hasPP;
    private boolean hasEP;

    // valid after prefact call
    private double[][] xrates;
    /**
     * These per-segment arrays are all indexed by segment number, the value addRequest returned
     * for that segment.
     */
    private boolean[] isPerPeriodSegment;
    private int[] segmentXrateType;
    private int[] segmentEndOfTimeIdx;
    private int trgCurr;

    /**
     * Analysis member written into the rate-lookup scratch array before conversions; -1 until
     * setAnalysisMemberIndex is called.
     */
    private int analysis = -1;

    // valid after setsize call
    private int nCrossings;
    private int nCurrencies;

    /**
     * Seen-flag layout per crossing: bit 0 of page 0 marks per-period data, bit 1 marks
     * end-of-period data, bit 2 marks rollups done, and currency c uses bit index c + 3 across
     * 8-bit pages.
     */
    private static final int CF_PAGE_SIZE = 8;  // bits per page of seen flags
    private static final int CF_CONSTANT_COUNT = 3; // flag bits ahead of the currency bits

    /**
     * Starts true and stays true only while every CubeFact added in FLOWYTD mode reports itself
     * flow-YTD safe; once false it stays false for this instance.
     */
    private boolean isFlowYTDSafe = true;
    private boolean[] isCTASegment;

    private int nCurrencyPages;
    private RTAMultiStorage storage;
    /**
     * Exactly one of these two is non-null after setSize: the one-dimensional form when all flags
     * fit in a single byte, otherwise one row per page, indexed [page][crossing].
     */
    private byte[][] seenCurrencyTwoDimensional;
    private byte[] seenCurrencyOneDimensional;
    private int nPPSegs;
    private int nEPSegs;

    /**
     * Both rollup builders get the whole time range 0..maxTime; the segments added later must lie
     * inside it.
     */
    public RadixTimespanAggregator(int maxTime, int tgtCrncIdx) {
        s = new SetupInformation();
        s.csrCep = new ContiguousSegmentRollups();
        s.csrCep.setTimeSegment(0, maxTime);
        s.csrCpp = new ContiguousSegmentRollups();
        s.csrCpp.setTimeSegment(0, maxTime);
        trgCurr = tgtCrncIdx;
    }

    public RadixTimespanAggregator(RTASharedInformation init, int tgtCrncIdx) {
        this(init.maxTime, tgtCrncIdx);
        rtas = init;
    }

    /**
     * Copies the segment setup and rate settings but not nCrossings or the multi-crossing storage,
     * so setSize must be called again before any addXFact; the new instance refers to the same
     * per-segment arrays and setup object as other.
     */
    public RadixTimespanAggregator(RadixTimespanAggregator other) {
        assert (other != null);
        this.ppStorage = other.ppStorage == null ? null : new CompressedStorage(other.ppStorage);
        this.epStorage = other.epStorage == null ? null : new CompressedStorage(other.epStorage);
        this.rtas = other.rtas;
        this.s = other.s;
        this.hasPP = other.hasPP;
        this.hasEP = other.hasEP;
        this.xrates = other.xrates;
        this.isPerPeriodSegment = other.isPerPeriodSegment;
        this.isCTASegment = other.isCTASegment;
        this.segmentXrateType = other.segmentXrateType;
        this.segmentEndOfTimeIdx = other.segmentEndOfTimeIdx;
        this.trgCurr = other.trgCurr;
        this.analysis = other.analysis;
        this.isFlowYTDSafe = true;
    }

    public void setAnalysisMemberIndex(int analysis) {
        this.analysis = analysis;
    }

    /**
     * Adds a segment to the RTA for end of period conversion using these conversion options.
     *
     * @param startTime
     * @param endTime
     * @param xrateType
     * @param endOfPeriodTimeKey
     * @return the segment number from this point on for the specified time and rate requests
     */
    public int addEndOfPeriodSegment(int startTime, int endTime, int xrateType, int endOfPeriodTimeKey) {
        // Segment numbers are shared across both kinds, and a request equal to an earlier one gets
        // the earlier number back.
        return addRequest(startTime, endTime, null, xrateType, endOfPeriodTimeKey, false, false);
    }

    public int addEndOfPeriodSegment(int startTime, int endTime, int xrateType, int endOfPeriodTimeKey, boolean isCTA) {
        return addRequest(startTime, endTime, null, xrateType, endOfPeriodTimeKey, false, isCTA);
    }

    public int addEndOfPeriodSegment(int startTime, int endTime, double[] exchangeRates) {
        return addRequest(startTime, endTime, exchangeRates, 0, 0, false, false);
    }

    public int addPerPeriodSegment(int startTime, int endTime) {
        return addRequest(startTime, endTime, null, 0, 0, true, false);
    }

    private int addRequest(int startTime, int endTime, double[] exchangeRates, int xrateType,
                           int endOfPeriodTimeKey, boolean isPP, boolean isCTA) {
        // Both ends are mapped to compressed time indexes and the end is made exclusive: with no
        // shared tables, a segment from 3 to 5 is stored as [3, 6).
        startTime = compress(startTime);
        endTime = compress(endTime) + 1;
        Request r = new Request(startTime, endTime, exchangeRates, xrateType, endOfPeriodTimeKey, isPP);
        // isCTA takes no part in Request ordering, so a request differing from an earlier one only
        // by this flag reuses the earlier number and keeps the earlier flag.
        if (isCTA) {
            r.isCTA(true);
        }

        Integer bigInt = s.requestMap.get(r);
        if (bigInt == null) {
            // Numbers are handed out in first-seen order, 0..size-1, which lets
            // preFactIterationSignal place each request at its number in an array.
            bigInt = new Integer(s.requestMap.size());
            s.requestMap.put(r, bigInt);
        }
        return bigInt.intValue();
    }

    /**
     * Must be called after all segments are declared and before any fact is added; calling it
     * again only returns the segment count.
     */
    public int preFactIterationSignal() {
        if (s == null) {
            return isPerPeriodSegment == null ? 0 : isPerPeriodSegment.length;
        }

        int n = s.requestMap.size();
        Request[] rv = new Request[n];
        Iterator<Map.Entry<Request, Integer>> iter = s.requestMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Request, Integer> e = iter.next();
            Request r = e.getKey();
            Integer bigInt = e.getValue();

            rv[bigInt.intValue()] = r;
        }

        xrates = new double[n][];
        isPerPeriodSegment = new boolean[n];
        isCTASegment = new boolean[n];
        segmentXrateType = new int[n];
        segmentEndOfTimeIdx = new int[n];
        ArrayList<Request> ppReq = new ArrayList<Request>(n);
        ArrayList<Request> epReq = new ArrayList<Request>(n);
        for (int cnt = 0; cnt < n; cnt++) {
            Request r = rv[cnt];
            xrates[cnt] = r.xrates;
            isPerPeriodSegment[cnt] = r.isPerPeriod;
            isCTASegment[cnt] = r.isCTA;
            segmentXrateType[cnt] = r.xrateType;
            segmentEndOfTimeIdx[cnt] = r.endOfPeriodTimeKey;
            if (r.isPerPeriod) {
                hasPP = true;
                ppReq.add(r);
            } else {
                hasEP = true;
                epReq.add(r);
            }
        }

        ContiguousSegmentRollups[] csv = new ContiguousSegmentRollups[]{s.csrCpp, s.csrCep};
        Request[] ppRv = ppReq.toArray(new Request[ppReq.size()]);
        Request[] epRv = epReq.toArray(new Request[epReq.size()]);

        Request[][] rvv = new Request[][]{ppRv, epRv};
        // Segments are added to each builder in segment-number order, so the k-th per-period (or
        // end-of-period) segment by number is slot k in its storage; the bucket loops count
        // flowCnt and balCnt on this order.
        for (int i = 0; i < csv.length; i++) {
            ContiguousSegmentRollups c = csv[i];
            Request[] rvSub = rvv[i];
            for (int j = 0; j < rvSub.length; j++) {
                Request r = rvSub[j];
                c.addSegment(r.startTime, r.endTime);
            }
        }

        // reduce must run before getAxisRollups, which yields the slot axis, the from/to rollup
        // pairs and the time-to-slot indirection used by store and the crossing methods.
        s.csrCpp.reduce();
        s.csrCep.reduce();
        SegmentAxisRollups ppAru = s.csrCpp.getAxisRollups();
        SegmentAxisRollups epAru = s.csrCep.getAxisRollups();
        if (ppAru.originalSegments.length > 0) {
            ppStorage = new CompressedStorage(ppAru.originalSegments.length, ppAru.axisLength,
                                              ppAru.rollups, ppAru.indirection);
        }
        if (epAru.originalSegments.length > 0) {
            epStorage = new CompressedStorage(epAru.originalSegments.length, epAru.axisLength,
                                              epAru.rollups, epAru.indirection);
        }

        s = null;

        return n;
    }

    ///
    /// multi-crossing entities
    ///

    public int setSize(int nCrossings)
    {
        // Sizes the currency flags from the shared table's count of currencies seen in data, so
        // this overload needs rtas to be set.
        return setSize(nCrossings, rtas.numDistinctCurrenciesInData);
    }

    // WARNING: this method probably will screw up in bad ways if you pass a lower number
    // of currencies.
    
    public int setSize(int nCrossings, int nCurrencies) {
        assert this.nCrossings == 0 || this.nCrossings == nCrossings : "setSize called multiple times on a single RTA";
        assert nCurrencies >= 0 : "setSize called with negative currencies";

        // A repeated call with the same count changes nothing; on a fresh instance a call with
        // zero also allocates nothing and leaves single-crossing mode in place.
        if (this.nCrossings == nCrossings) {
            return isPerPeriodSegment == null ? 0 : isPerPeriodSegment.length;
        }

        int numSegments = isPerPeriodSegment == null ? 0 : isPerPeriodSegment.length;

        this.nCrossings = nCrossings;
        this.nCurrencies = nCurrencies;

        // Flag bytes needed per crossing: for 5 currencies, 5 + 3 = 8 bits fit in one page; for 6,
        // 9 bits need two pages.
        int count = nCurrencies + CF_CONSTANT_COUNT;
        nCurrencyPages = count / CF_PAGE_SIZE;
        if (count % CF_PAGE_SIZE > 0) {
            nCurrencyPages++;
        }

        if (nCurrencyPages == 1) {
            // is high
            if (logger.isDebugEnabled()) {
                // These size figures are estimates written only to the debug log and do not affect
                // allocation.
                long oldSize = (nCrossings * 9) / 1024;
                long newSize = nCrossings / 1024;
                logger.debug("currency space optimization: high (" + nCrossings + "=" + newSize +
                             " kb, was " + oldSize + " kb)");
            }
            this.seenCurrencyOneDimensional = SafeMemoryAllocator.simpleOneDimensionalByteAlloc(nCrossings);
            this.seenCurrencyTwoDimensional = null;
        } else {
            // is medium
            if (logger.isDebugEnabled()) {
                long oldSize = (nCrossings * 8 + nCrossings * nCurrencyPages) / 1024;
                long newSize = (nCurrencyPages * 8 + nCurrencyPages * nCrossings) / 1024;

                logger.debug("currency space optimization: medium (" + nCrossings + "x" + nCurrencyPages +
                             "=" + newSize + " kb, was " + oldSize + " kb)");
            }
            this.seenCurrencyOneDimensional = null;
            this.seenCurrencyTwoDimensional = SafeMemoryAllocator.simpleTwoDimensionalByteAlloc(nCurrencyPages,
                                                                                                nCrossings);

        }

        // expLen is the full slot axis including rollup slots, so the multi storage can hold both
        // leaf sums and rolled-up totals in place.
        nPPSegs = ppStorage == null ? 0 : ppStorage.expLen;
        nEPSegs = epStorage == null ? 0 : epStorage.expLen;
        boolean useSparseStorage = ODCSConfig.USE_RTA_SPARSE_STORAGE;
        if (useSparseStorage) {
            storage = new RTAMultiSparseStorage(nCrossings, nPPSegs, nEPSegs, nCurrencies);
        } else {
            storage = new RTAMultiDenseStorage(nCrossings, nPPSegs, nEPSegs, nCurrencies);
        }

        // In FLOWYTD mode end-of-period values are also split by accumulator, one per entry in the
        // accumulator-to-end-of-period table.
        if (ODCSConfig.FLOWYTD) {
            storage.setAccumulatorCount(rtas.getAccumulatorToEOPIdx().length);
        }

        return numSegments;
    }

    public int getSize() {
        return nCrossings;
    }

    /**
     * Gathers one crossing's flag bytes into a new array with one entry per page, reading from
     * whichever layout setSize chose; entry 0 carries the three constant flag bits.
     */
    private byte[] getSeenCurrency(int xing) {
        if (this.seenCurrencyOneDimensional != null) {
            return new byte[]{this.seenCurrencyOneDimensional[xing]};
        } else {
            byte[] b = new byte[this.seenCurrencyTwoDimensional.length];
            for (int i = 0; i < b.length; i++) {
                b[i] = this.seenCurrencyTwoDimensional[i][xing];
            }
            return b;
        }
    }

    /**
     * Cancels whatever this crossing holds in the slots the given time maps to, by adding the
     * negated value, so that a following add replaces instead of accumulating.
     */
    public void zeroXFact(int xing, int timeIdx) {
        int timeKey = compress(timeIdx);
        byte[] seenCurrencyXing = getSeenCurrency(xing);

        double curValue = 0.0d;

        // ppStorage
        if ((seenCurrencyXing[0] & 1) == 1) {
            int ppSlot = ppStorage.indirection[timeKey];
            if (ppSlot >= 0) {
                curValue = storage.getPP(xing, ppSlot);
                if (curValue != 0.0d) {
                    storage.addPP(xing, ppSlot, -curValue);
                }
            }
        }

        // epStorage
        if ((seenCurrencyXing[0] & 6) == 2) {
            int epSlot = epStorage.indirection[timeKey];
            int c, count = CF_CONSTANT_COUNT;
            int page = 0, bit = 1;
            // The loop stops at once when the time maps to no end-of-period slot, and it touches
            // only currencies whose seen bit is set.
            for (c = 0; epSlot >= 0 && c < nCurrencies; ++c) {
                count = c + CF_CONSTANT_COUNT;
                page = count / CF_PAGE_SIZE;
                bit = 1 << (count % CF_PAGE_SIZE);
                if ((seenCurrencyXing[page] & bit) == bit) {
                    if (ODCSConfig.FLOWYTD) {
                        // The accumulator is chosen from the uncompressed time index, matching the
                        // one addEPFact picks for the same time.
                        int accum = rtas.getLeafIdxToStorageAccumulator()[timeIdx];
                        curValue = storage.getEP(accum, xing, epSlot, c);
                        if (curValue != 0.0d) {
                            storage.addEP(accum, xing, epSlot, c, -curValue);
                        }
                    } else {
                        curValue = storage.getEP(xing, epSlot, c);
                        if (curValue != 0.0d) {
                            storage.addEP(xing, epSlot, c, -curValue);
                        }
                    }
                }
            }
        }
    }
    
    public void setXFact(int xing, int timeIdx, double origValue, int origCurrency, double perPerValue)
    {
    	// Zeroing first makes this a replace of the value at that time slot for this crossing.
    	zeroXFact(xing, timeIdx);
    	addXFact(xing, timeIdx, origValue, origCurrency, perPerValue);
    }

    public void addXFact(int xing, int timeIdx, double origValue, int origCurrency, double perPerValue) {
        int timeKey = compress(timeIdx);

        if (hasEP) {
            addEPFact(xing, timeKey, origValue, origCurrency);
        }

        if (hasPP) {
            addPPFact(xing, timeKey, perPerValue);
        }
    }

    public void setXFact(int xing, int[] cell, double val) {
    	zeroXFact(xing, cell[rtas.timeIdx]);
    	addXFact(xing, cell, val);
    }
    
    public void addXFact(int xing, int[] cell, double val) {
        int timeKey = compress(cell[rtas.timeIdx]);

        // epStorage
        if (hasEP) {
            addEPFact(xing, timeKey, val, cell[rtas.crncIdx]);
        }

        // ppStorage
        if (hasPP) {
            // The per-period value is converted to the target currency at add time through the
            // shared tables, while the end-of-period value is kept in the cell's own currency.
            double ppval = rtas.convert(cell, trgCurr, val);
            addPPFact(xing, timeKey, ppval);
        }
    }
    
    public void setXFact(int xing, CubeFact fact)
    {
    	zeroXFact(xing, fact.getTime());
    	addXFact(xing, fact);
    }

    public void addXFact(int xing, CubeFact fact) {
        // Once any fact reports it is not flow-YTD safe, later facts no longer change the flag.
        if (ODCSConfig.FLOWYTD && this.isFlowYTDSafe) {
            this.isFlowYTDSafe = fact.isFlowYTDSafe();
        }

        int timeIdx = fact.getTime();

        int timeKey = compress(timeIdx);

        // epStorage
        if (hasEP) {
            int origCurrency = fact.getCurrency();
            double origValue = fact.getValue();

            addEPFact(xing, timeKey, origValue, origCurrency);
        }

        // ppStorage
        if (hasPP) {
            double perPerValue = fact.getValue(trgCurr);

            addPPFact(xing, timeKey, perPerValue);
        }
    }

    /**
     * Adds a value in its source currency to one crossing's end-of-period slot and marks that
     * crossing and currency as seen; a time outside every end-of-period segment is dropped and
     * leaves the flags unchanged.
     */
    private void addEPFact(int xing, int timeKey, double origValue, int origCurrency) {
        assert xing >= 0 && xing < nCrossings : "Adding a crossing fact out of setSize range";
        // Currency keys are packed to dense indexes 0..nCurrencies-1 before use as storage and
        // flag positions.
        origCurrency = pack(origCurrency);
        assert origCurrency >= 0 && origCurrency < nCurrencies : "Adding a crossing with currency not in fact summary list";

        int epSlot = epStorage.indirection[timeKey];
        if (epSlot >= 0) {
            if (ODCSConfig.FLOWYTD) {
                storage.addEP(rtas.getLeafIdxToStorageAccumulator()[rtas.uncompress[timeKey]], xing, epSlot, origCurrency, origValue);
            } else {
                storage.addEP(xing, epSlot, origCurrency, origValue);
            }

            // Currency 6 becomes bit index 9, so page 1 with mask 2; in the one-dimensional layout
            // the index is always below 8, so page is 0.
            int currencyIdx = origCurrency + CF_CONSTANT_COUNT;
            int page = currencyIdx / CF_PAGE_SIZE;
            int bit = 1 << (currencyIdx % CF_PAGE_SIZE);

            if (this.seenCurrencyOneDimensional != null) {
                this.seenCurrencyOneDimensional[xing] |= (1 << 1);
                this.seenCurrencyOneDimensional[xing] |= bit;
            } else {
                this.seenCurrencyTwoDimensional[0][xing] |= (1 << 1);
                this.seenCurrencyTwoDimensional[page][xing] |= bit;
            }
        }
    }

    /**
     * Per-period values have no currency dimension, so only bit 0 is set; times outside every
     * per-period segment are dropped.
     */
    private void addPPFact(int xing, int timeKey, double perPerValue) {
        assert xing >= 0 && xing < nCrossings : "Adding a crossing fact out of setSize range";

        int ppSlot = ppStorage.indirection[timeKey];
        if (ppSlot >= 0) {
            storage.addPP(xing, ppSlot, perPerValue);

            if (this.seenCurrencyOneDimensional != null) {
                this.seenCurrencyOneDimensional[xing] |= 1;
            } else {
                this.seenCurrencyTwoDimensional[0][xing] |= 1;
            }
        }
    }

    /**
     * Single-crossing entry point: the key is compressed here once, and the inner overloads expect
     * an already compressed key and, for end-of-period, a packed currency.
     */
    public void addFact(int timeKey, double origValue, int origCurrency, double perPerValue) {
        timeKey = compress(timeKey);

        if (hasPP) {
            addFact(timeKey, perPerValue);
        }

        if (hasEP) {
            addFact(timeKey, origValue, pack(origCurrency));
        }
    }

    /**
     * Fails with a null pointer if no end-of-period segment was declared; the four-argument
     * overload avoids this by checking hasEP.
     */
    public void addFact(int timeKey, double origValue, int origCurrency) {
        assert epStorage != null : ":preFactIterationSignal not called";
        // timeKey is already compressed
        epStorage.store(origValue, timeKey, origCurrency);
    }

    public void addFact(int timeKey, double perPerValue) {
        assert ppStorage != null : ":preFactIterationSignal not called";
        // timeKey is already compressed
        ppStorage.store(perPerValue, timeKey);
    }

    public void addFact(CubeFact fact) {
        int timeKey = compress(fact.getTime());

        if (hasEP) {
            int origCurrency = fact.getCurrency();
            origCurrency = pack(origCurrency);
            double origValue = fact.getValue();

            addFact(timeKey, origValue, origCurrency);
        }

        if (hasPP) {
            double perPerValue = fact.getValue(trgCurr);

            addFact(timeKey, perPerValue);
        }
    }

    ///
    /// singlecrossing entities
    ///

    public int getBucketSize() {
        // Number of declared segments of both kinds, which is the length of each crossing's
        // result.
        return this.isPerPeriodSegment.length;
    }

    /**
     * With crossings set, returns one flat array of nCrossings × segment count, crossing x
     * starting at x × count; otherwise a single bucket.
     */
    public double[] postFactIterationSignal() {
        if (this.nCrossings > 0) {
            return postFactIterationSignalMultiCrossing();
        } else {
            double[] bucket = new double[getBucketSize()];
            postFactIterationSignal(bucket);
            return bucket;
        }
    }

    /**
     * Rolls up both storages, then fills the bucket by segment number: per-period slots in flowCnt
     * order and end-of-period slots in balCnt order, each end-of-period total converted to the
     * target currency.
     */
    public void postFactIterationSignal(double[] bucket) {
        int n = isPerPeriodSegment.length;

        double[] dvFlow = null;
        if (ppStorage != null) {
            // rollup adds each from slot into its to slot in pair order and keeps only the first
            // origLen slots, one per declared segment, so it should run once per round of facts.
            ppStorage.rollup();
            dvFlow = ppStorage.singleDim;
        }

        if (epStorage != null) {
            epStorage.rollup();
        }

        int flowCnt = 0;
        int balCnt = 0;

        // analysis member for the exchange rate lookups
        if (rtas != null) {
            // Analysis member sits at dimension offset 2 of the scratch key, like the currency and
            // time set in convert.
            rtas.work1[rtas.analIdx + 2] = analysis;
        }

        for (int i = 0; i < n; i++) {
            if (isPerPeriodSegment[i]) {
                bucket[i] = dvFlow == null ? 0.0 : dvFlow[flowCnt++];
            } else {
                double sum = 0.0d;

                int bucketIndex = balCnt++;

                // epStorage is non-null here because a segment of this kind exists; with no stored
                // facts the sum stays zero.
                if (epStorage.state == CompressedStorage.NOFACTS) {
                    // no facts, sum stays zero
                } else if (epStorage.state == CompressedStorage.SAMECURR) {
                    double srcVal = epStorage.singleDim[bucketIndex];
                    int srcCurr = epStorage.singleCurrency;

                    sum = convert(srcVal, srcCurr, i);
                } else { // multicurr
                    double[][] dvv = epStorage.multiDim;
                    // Each source currency is converted separately and summed, so a segment's
                    // result is the sum of currency totals at their own rates.
                    for (int srcCurr = 0; srcCurr < dvv.length; srcCurr++) {
                        if (dvv[srcCurr] != null) {
                            double srcVal = dvv[srcCurr][bucketIndex];

                            sum += convert(srcVal, srcCurr, i);
                        }
                    }
                }

                bucket[i] = sum;
            }
        }
    }

    /**
     * Converts one end-of-period total for one segment; zero values, values already in the target
     * currency, and values with no-currency on either side come back unchanged.
     */
    private double convert(double srcVal, int srcCurr, int segmentIndex) {
        assert rtas != null || xrates[segmentIndex] != null : "end of period accounts have no exchange rates available";

        if (srcVal == 0.0d) {
            return srcVal;
        }

        // Storage holds packed indexes, while rate arrays and the cube use real currency keys, so
        // the index is unpacked first.
        srcCurr = unpack(srcCurr);

        if (srcCurr == trgCurr) {
            return srcVal;
        }

        if (rtas != null && trgCurr == rtas.crncNone) {
            return srcVal;
        }
        if (rtas != null && srcCurr == rtas.crncNone) {
            return srcVal;
        }

        double xr = 0.0;
        // A rate array given with the segment is indexed by real source currency and takes
        // precedence over the cube.
        if (xrates[segmentIndex] != null) {
            xr = xrates[segmentIndex][srcCurr];
        } else {
            // Scratch key: slot 0 rate type, slot 1 target currency, then dimension values at
            // offset 2; the time is the segment's end-of-period key. A negative rate type means no
            // conversion. These shared scratch arrays are overwritten by each lookup.
            rtas.work1[0] = segmentXrateType[segmentIndex];
            if (rtas.work1[0] < 0) {
                return srcVal;
            }
            rtas.work1[1] = trgCurr;
            rtas.work1[rtas.crncIdx + 2] = srcCurr;
            rtas.work1[rtas.timeIdx + 2] = segmentEndOfTimeIdx[segmentIndex];
            xr = rtas.xrateCube.lookup(rtas.work1, rtas.work2, rtas.work3);
        }
        return srcVal * xr;
    }

    /**
     * Applies this crossing's rollups inside the multi storage, then writes its per-segment
     * results into bucket and returns it. The analysis member is written to the scratch key first,
     * so the lookups in convert see it.
     */
    public double[] postFactIterationSignal(int xing, int xanalysis, double[] bucket) {
        byte[] seenCurrencyXing = getSeenCurrency(xing);
        assert (seenCurrencyXing[0] & 4) != 4 : "rollups already called for this crossing";

        int n = isPerPeriodSegment.length;

        // analysis member for the exchange rate lookups
        if (rtas != null) {
            rtas.work1[rtas.analIdx + 2] = xanalysis;
        }

        int[][] ppRu = ppStorage == null ? null : ppStorage.rollups;
        int[][] epRu = epStorage == null ? null : epStorage.rollups;

        // Rollup pairs move leaf sums into the wider segments in place; the pairs' order is what
        // makes a slot's total complete before it feeds a later pair.
        if ((seenCurrencyXing[0] & 1) == 1) {
            for (int i = 0; i < ppRu.length; i++) {
                int from = ppRu[i][0];
                int to = ppRu[i][1];
                double fromValue = storage.getPP(xing, from);
                storage.addPP(xing, to, fromValue);
            }
        }

        boolean seenXing = (seenCurrencyXing[0] & 6) == 2;

        if (seenXing) {
            int c, idx = CF_CONSTANT_COUNT;
            int page = 0, bit = 1;
            for (c = 0; c < nCurrencies; ++c) {
                idx = c + CF_CONSTANT_COUNT;
                page = idx / CF_PAGE_SIZE;
                bit = 1 << (idx % CF_PAGE_SIZE);
                if ((seenCurrencyXing[page] & bit) == bit) {
                    for (int i = 0; i < epRu.length; i++) {
                        int from = epRu[i][0];
                        int to = epRu[i][1];
                        if (ODCSConfig.FLOWYTD) {
                            int[] aToEOP = rtas.getAccumulatorToEOPIdx();
                            // In FLOWYTD mode every accumulator is rolled up separately so each
                            // can be converted at its own end-of-period rate.
                            for (int a = 0; a < aToEOP.length; a++) {
                                double fromValue = storage.getEP(a, xing, from, c);
                                if (fromValue != 0.0d) {
                                    storage.addEP(a, xing, to, c, fromValue);
                                }
                            }
                        } else {
                            double fromValue = storage.getEP(xing, from, c);
                            storage.addEP(xing, to, c, fromValue);
                        }
                    }
                }
            }
        }

        int flowCnt = 0, balCnt = 0;
        double srcVal = 0.0, sum = 0.0;
        for (int i = 0; i < n; i++) {
            if (isPerPeriodSegment[i]) {
                int seg = flowCnt++;
                bucket[i] = storage.getPP(xing, seg);
            } else {
                sum = 0.0;
                int seg = balCnt++;
                if (seenXing) {
                    int idx = CF_CONSTANT_COUNT;
                    int page = 0, bit = 1;
                    for (int c = 0; c < nCurrencies; ++c) {
                        idx = c + CF_CONSTANT_COUNT;
                        page = idx / CF_PAGE_SIZE;
                        bit = 1 << (idx % CF_PAGE_SIZE);
                        if ((seenCurrencyXing[page] & bit) == bit) {
                            if (ODCSConfig.FLOWYTD) {
                                // Flow-YTD-safe, non-CTA segments convert each accumulator at its
                                // own date; otherwise the accumulators are summed raw and
                                // converted once.
                                if (isFlowYTDSafe && !isCTASegment[i]) {
                                    int[] aToEOP = rtas.getAccumulatorToEOPIdx();
                                    for (int a = 0; a < aToEOP.length; a++) {
                                        srcVal = storage.getEP(a, xing, seg, c);
                                        if (srcVal != 0.0d) sum += convert(a, srcVal, c, i);
                                    }
                                } else {
                                    double total = 0.0;
                                    int[] aToEOP = rtas.getAccumulatorToEOPIdx();
                                    int a;
                                    for (a = 0; a < aToEOP.length; a++) {
                                        srcVal = storage.getEP(a, xing, seg, c);
                                        if (srcVal != 0.0d) total += srcVal;
                                    }
                                    // After the loop a equals the accumulator count, so this steps
                                    // back to the last one: with 4 accumulators the total is
                                    // converted as accumulator 3.
                                    if (a > 0) --a;
                                    sum += convert(a, total, c, i);
                                }
                            } else {
                                srcVal = storage.getEP(xing, seg, c);
                                sum += convert(srcVal, c, i);
                            }
                        }
                    }
                }
                bucket[i] = sum;
            }
        }
        seenCurrencyXing[0] |= (1 << 2);
        return bucket;
    }

    /**
     * Like the three-argument convert, but the lookup time is the accumulator's end-of-period
     * index capped at the segment's: accumulator end 12 with segment end 9 looks up at 9.
     */
    private double convert(int accum, double srcVal, int srcCurr, int segmentIndex) {
        assert rtas != null || xrates[segmentIndex] != null : "end of period accounts have no exchange rates available";

        if (srcVal == 0.0d) {
            return srcVal;
        }

        srcCurr = unpack(srcCurr);

        if (srcCurr == trgCurr) {
            return srcVal;
        }

        if (rtas != null && trgCurr == rtas.crncNone) {
            return srcVal;
        }

        if (rtas != null && srcCurr == rtas.crncNone) {
            return srcVal;
        }

        int endOfSegmentTimeIdx = segmentEndOfTimeIdx[segmentIndex];
        int accumulatorEndOfTimeIdx = rtas.getAccumulatorToEOPIdx()[accum];

        double xr = 0.0;
        // When the segment's end-of-period key is negative no rate is fetched, xr stays 0.0 and
        // the returned value is 0.
        if (endOfSegmentTimeIdx > -1) {
            if (accumulatorEndOfTimeIdx > endOfSegmentTimeIdx) {
                accumulatorEndOfTimeIdx = endOfSegmentTimeIdx;
            }
            if (xrates[segmentIndex] != null) {
                xr = xrates[segmentIndex][srcCurr];
            } else {
                rtas.work1[0] = segmentXrateType[segmentIndex];
                if (rtas.work1[0] < 0) {
                    return srcVal;
                }

                rtas.work1[1] = trgCurr;
                rtas.work1[rtas.crncIdx + 2] = srcCurr;
                rtas.work1[rtas.timeIdx + 2] = accumulatorEndOfTimeIdx;
                xr = rtas.xrateCube.lookup(rtas.work1, rtas.work2, rtas.work3);
            }
        }
        double retval = srcVal * xr;
        return retval;
    }

    private double[] mBucket;

    /**
     * Computes all crossings once with the stored analysis member and caches the flat array; later
     * calls return the same array without recomputing.
     */
    public double[] postFactIterationSignalMultiCrossing() {
        if (mBucket != null) {
            return mBucket;
        }

        int n = isPerPeriodSegment.length;

        double[] bucket = new double[nCrossings * n];
        double[] singleBucket = new double[n];
        for (int x = 0; x < nCrossings; x++) {
            postFactIterationSignal(x, analysis, singleBucket);
            System.arraycopy(singleBucket, 0, bucket, (x * n), n);
        }
        mBucket = bucket;
        return bucket;
    }

    ///
    ///
    ///

    int compress(int timeKey) {
        // Maps a raw time key to its compressed index through the shared table; without shared
        // tables keys are used as given.
        return rtas == null ? timeKey : this.rtas.compress[timeKey];
    }

    /**
     * Maps a currency key to its dense index; the assertion requires the currency to be in the
     * shared currency list.
     */
    int pack(int currencyKey) {
        if (rtas == null) {
            return currencyKey;
        }
        assert currencyKey >= 0 && currencyKey < rtas.pack.length && rtas.pack[currencyKey] >= 0 :
               "Currency used that was not in RTAShared currency list";
        return rtas.pack[currencyKey];
    }

    int unpack(int currencyKey) {
        return rtas == null ? currencyKey : this.rtas.unpack[currencyKey];
    }

    /**
     * Segment request; two requests are equal when start, end, rate type, end-of-period key, kind
     * and rate-array contents match, which is how duplicates get one number.
     */
    private static final class Request implements Comparable<Object> {
        final int startTime;
        final int endTime;
        final double[] xrates;
        final int xrateType;
        final int endOfPeriodTimeKey;
        final boolean isPerPeriod;
        boolean isCTA;

        Request(int startTime, int endTime, double[] xrates, int xrateType, int endOfPeriodTimeKey, boolean isPP) {
            assert startTime >= 0 && endTime >= 0;

            this.startTime = startTime;
            this.endTime = endTime;
            this.xrates = xrates;
            this.xrateType = xrateType;
            this.endOfPeriodTimeKey = endOfPeriodTimeKey;
            this.isPerPeriod = isPP;
            this.isCTA = false;
        }

        public int compareTo(Object o) {
            Request r2 = (Request)o;

            int rc = compare(ivec(), r2.ivec());
            if (rc != 0) {
                return rc;
            }

            // Rate arrays compare null first, then shorter first, then element by element.
            return compare(xrates, r2.xrates);
        }

        /**
         * Both vectors come from ivec and always have five entries, so no length check is needed.
         */
        int compare(int[] iv1, int[] iv2) {
            for (int i = 0; i < iv1.length; i++) {
                if (iv1[i] < iv2[i]) {
                    return -1;
                } else if (iv1[i] > iv2[i]) {
                    return 1;
                }
            }
            return 0;
        }

        int compare(double[] dv1, double[] dv2) {
            if (dv1 == null && dv2 == null) {
                return 0;
            }
            if (dv1 == null) {
                return -1;
            }
            if (dv2 == null) {
                return 1;
            }
            if (dv1.length < dv2.length) {
                return -1;
            } else if (dv1.length > dv2.length) {
                return 1;
            }

            for (int i = 0; i < dv1.length; i++) {
                if (dv1[i] < dv2[i]) {
                    return -1;
                } else if (dv1[i] > dv2[i]) {
                    return 1;
                }
            }
            return 0;
        }

        int[] ivec() {
            return new int[]{startTime, endTime, xrateType, endOfPeriodTimeKey, isPerPeriod ? 1 : 0};
        }

        @Override
        public int hashCode() {
            int[] n = ivec();
            // XOR of the five ivec values, so requests equal under compareTo get equal hashes; the
            // TreeMap itself orders by compareTo only.
            int hash = 0x55555555;
            for (int i = 0; i < n.length; i++) {
                hash ^= n[i];
            }
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            return compareTo(o) == 0;
        }

        public void isCTA(boolean isCTA) {
            this.isCTA = isCTA;
        }
    }

    /**
     * One kind's slot axis for the single-crossing path: values start in one array for one
     * currency and move to a per-currency array of arrays once a second currency arrives.
     */
    private static final class CompressedStorage {
        private final static Logger logger = Logger.getLogger(CompressedStorage.class);

        final static int NOFACTS = 0;
        final static int SAMECURR = 1;
        final static int MULTICURR = 2;

        /**
         * Extra rows past the highest currency seen so each new currency doesn't force another
         * copy.
         */
        private final static int HEADROOM = 10; // extra slots when growing multiDim

        int singleCurrency;
        double[] singleDim; // if needs be
        double[][] multiDim; // if needs be

        int origLen;
        int expLen;
        int[][] rollups;
        int[] indirection;

        int state;

        CompressedStorage(int origLen, int expLen, int[][] rollups, int[] indirection) {
            this.origLen = origLen;
            this.expLen = expLen;
            this.rollups = rollups;
            this.indirection = indirection;

            this.state = NOFACTS;
        }

        /**
         * The new instance refers to the same value arrays and tables as other.
         */
        public CompressedStorage(CompressedStorage other) {
            this.singleCurrency = other.singleCurrency;
            this.singleDim = other.singleDim;
            this.multiDim = other.multiDim;
            this.origLen = other.origLen;
            this.expLen = other.expLen;
            this.rollups = other.rollups;
            this.indirection = other.indirection;
            this.state = other.state;
        }

        /**
         * Per-period storage always passes singleCurrency, which begins at 0, so it stays in the
         * single-currency state.
         */
        void store(double value, int timeKey) {
            store(value, timeKey, singleCurrency);
        }

        /**
         * Adds a value to the slot its compressed time maps to; a negative slot means the time
         * lies in no segment and the value is dropped.
         */
        void store(double value, int timeKey, int currency) {
            int slot = indirection[timeKey];
            if (slot < 0) {
                return;
            }

            switch (state) {
            case NOFACTS:
                singleDim = new double[expLen];
                singleCurrency = currency;
                singleDim[slot] = value;
                state = SAMECURR;
                break;
            case SAMECURR:
                if (currency == singleCurrency) {
                    singleDim[slot] += value;
                    break;
                } else {
                    // No break here: after moving the single array to its currency row, control
                    // falls into the multi-currency case to store the new value.
                    state = MULTICURR;
                    multiDim = new double[singleCurrency + HEADROOM][];
                    multiDim[singleCurrency] = singleDim;
                    // fall into multi
                }
            case MULTICURR:
                // Grows the rows when a currency lies past the end: single currency 2 gives 12
                // rows, and then currency 15 grows them to 25.
                if (currency >= multiDim.length) {
                    double[][] tt = new double[currency + HEADROOM][];
                    System.arraycopy(multiDim, 0, tt, 0, multiDim.length);
                    multiDim = tt;
                }
                if (multiDim[currency] == null) {
                    multiDim[currency] = new double[expLen];
                }
                multiDim[currency][slot] += value;
                break;
            default:
                logger.error("Unexpected state " + state);
            }
        }

        void rollup() {
            if (this.state == NOFACTS) {
                return;
            } else if (this.state == SAMECURR) {
                singleDim = rollup(singleDim);
            } else { // MULTICURR
                for (int i = 0; i < multiDim.length; i++) {
                    if (multiDim[i] != null) {
                        multiDim[i] = rollup(multiDim[i]);
                    }
                }
            }
        }

        private double[] rollup(double[] dv) {
            for (int i = 0; i < rollups.length; i++) {
                int from = rollups[i][0];
                int to = rollups[i][1];
                dv[to] += dv[from];
            }

            double[] retv = null;
            if (dv.length == origLen) {
                retv = dv;
            } else {
                retv = new double[origLen];
                System.arraycopy(dv, 0, retv, 0, retv.length);
            }
            return retv;
        }
    }


    // these are only valid until preFactIterationSignal is called

    final static class SetupInformation {
        ContiguousSegmentRollups csrCep;
        ContiguousSegmentRollups csrCpp;
        int maxCurr;
        int maxTime;

        /**
         * Ordered by Request.compareTo; each value is the segment number given at first insertion.
         */
        Map<Request, Integer> requestMap = new TreeMap<Request, Integer>();
    }

    // identifier for telling aggregator instances apart when debugging

    private String envId = getClass().getName();

    /**
     * The first assignment is replaced by the call below: setId(3, "load") leaves "xing=3 load
     * hash=" followed by this object's hash code.
     */
    public void setId(int xingId, String envId) {
        this.envId = envId + " hash=" + hashCode();
        setId("xing=" + xingId + " " + envId);
    }

    public void setId(String envId) {
        this.envId = envId + " hash=" + hashCode();
    }

    public String getId() {
        return this.envId;
    }
}
