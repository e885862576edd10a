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
 * designed for groups of timespans that share the same base time
 * used for balance account aggregation
 * uses CF summary counts from post-zero-suppressed cube, so distinct
 * currency lists can be used
 * sharedRTAInfo is critical in query mode, which can optionally use
 * it in non-Query mode for currency ref, single currency lists distinct from
 * those in data.
 */
public final class RadixTimespanAggregator {
	private RTASharedInformation rtas;

	private SetupInformation s;
	private CompressedStorage epStorage;
	private CompressedStorage ppStorage;

	// Setup information available after setup completes (i.e. # segments)

	private boolean hasPP;
	private boolean hasEP;

	private double xrates[][];
	private boolean isPerPeriodSegment[];
	private int[] segmentXrateType;
	private int[] segmentEndOfTimeKey;

	private int trgCurr;



	private int analysis = -1;
	private int nCrossings;
	private int nCurrencies;
	private int nCurrencyPages;
	private RTAMultiStorage storage;
	private byte[][] seenCurrency;
	private int nPPSegs;
	private int nEPSegs;
	private double[] mBucket;


	/**
	 * max time sets the time for which equiv time is no compression
	 */
	public RadixTimespanAggregator(int maxTime, int tgtCrncIdx) {
		s = new SetupInformation();
		// beginning to end should usually be the same for
		//both EP and PP
		s.csrCep = new ContiguousSegmentRollups();
		s.csrCep.setTimeSegment(0, maxTime);
		// must have the segments to get crossing list and 'pre-cross'
		// MUST be the same axis as the ep
		s.csrCpp = new ContiguousSegmentRollups();
		s.csrCpp.setTimeSegment(0, maxTime);
		trgCurr = tgtCrncIdx;
	}


	public RadixTimespanAggregator(RTASharedInformation init, int tgtCrncIdx) {
		this(init.maxTime, tgtCrncIdx);
		rtas = init;
	}

	/**
	 * snapshot constructor
	 */
	public RadixTimespanAggregator(RadixTimespanAggregator other) {
		assert other != null;
		// The CompressedStorage copy shares its data arrays with the source, and the remaining
		// fields are shared references. Multi-crossing state (storage, seenCurrency, mBucket) is
		// not carried over.
		this.ppStorage = (other.ppStorage == null) ? null : new CompressedStorage(other.ppStorage);
		this.epStorage = (other.epStorage == null) ? null : new CompressedStorage(other.epStorage);
		this.rtas = other.rtas;
		this.s = other.s;
		this.hasPP = other.hasPP;
		this.hasEP = other.hasEP;
		this.xrates = other.xrates;
		this.isPerPeriodSegment = other.isPerPeriodSegment;
		this.segmentXrateType = other.segmentXrateType;
		this.segmentEndOfTimeKey = other.segmentEndOfTimeKey;
		this.trgCurr = other.trgCurr;

		this.analysis = other.analysis;
    }


    /**
     * must be called prior to any fact iteration
     * signal 'analysis type' or 'measure'
     */
	public void setAnalysisMemberIndex(int analysis) {
		this.analysis = analysis;
	}

	/**
	 * End of period segment whose exchange rate is looked up by type and time key.
	 * @return segment number
	 */
    public int addEndOfPeriodSegment(int startTime, int endTime, int xrateType, int endOfPeriodTimeKey){
		return addRequest(startTime,endTime,null,xrateType,endOfPeriodTimeKey,false);
	}

	/**
	 * Caller decides xrate types, xrate value
	 * NOTE!!!, can be optimized if xrate value conversion is not needed
	 * @return segment number
	 */
	public int addEndOfPeriodSegment(int startTime, int endTime, double[] xrates) {
		return addRequest(startTime,endTime,xrates,0,0,false);
	}

	/**
	 * signals rollup across period start to end
	 * NOTE!!! can be optimized if no conversion to point in time is needed
	 */
	public int addPerPeriodSegment(int startTime, int endTime) {
		return addRequest(startTime,endTime,null,0,0,true);
	}

	private int addRequest(int startTime,int endTime,double[] xrates,int xrateType,int endOfPeriodTimeKey,boolean isPP) {
		// Segment ends are stored exclusive, so a request covering compressed times 3..5 becomes
		// [3,6).
		startTime = compress(startTime);
		endTime   = compress(endTime) + 1;
		Request r = new Request(startTime,endTime,xrates,xrateType,endOfPeriodTimeKey,isPP);
		// Identical requests collapse to one TreeMap key, so adding the same segment twice returns
		// the same segment number. Numbers are assigned densely in first-seen order.
		Integer bigInt = (Integer) s.requestMap.get(r);
		if (bigInt == null) {
			bigInt = new Integer(s.requestMap.size());
			s.requestMap.put(r,bigInt);
		}
		return bigInt.intValue();
	}

	/**
	 * Nulling s marks setup as finished. Later calls return only the segment count, and adding
	 * requests afterwards would fail on the null s.
	 */
	public int preFactIterationSignal() {
		if (s == null) {
			// 2nd call for multi/crossing
			return (isPerPeriodSegment == null) ? 0 : isPerPeriodSegment.length;
		}
		// First Call
		int n  = s.requestMap.size();
		// This inverts the request map so that rv[i] is the request that addRequest returned i
		// for. Bucket positions then match those returned numbers.
		Request[] rv = new Request[n];
		// Build inverse map, inverse so that segment i is request i
		Iterator iter = s.requestMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry e = (Map.Entry) iter.next();
			Request r   = (Request) e.getKey();
			Integer bigInt = (Integer) e.getValue();
			rv[bigInt.intValue()] = r;
		}
		// Allocate storage and fill in
		xrates = new double[n][];
		isPerPeriodSegment  = new boolean[n];
		segmentXrateType  = new int[n];
		segmentEndOfTimeKey = new int[n];
		ArrayList ppReq = new ArrayList(n);
		ArrayList epReq = new ArrayList(n);
		for (int cnt = 0; cnt < n; cnt++) {
			Request r = rv[cnt];
			xrates[cnt] = r.xrates;
			isPerPeriodSegment[cnt] = r.isPerPeriod;
			segmentXrateType[cnt] = r.xrateType;
			segmentEndOfTimeKey[cnt] = r.endOfPeriodTimeKey;
			// Segments are split by kind. PP and EP buckets are later filled in their own order of
			// appearance, using the separate flowCnt and balCnt counters.
			if (r.isPerPeriod) {
				hasPP = true;
				ppReq.add(r);
			} else {
				hasEP = true;
				epReq.add(r);
			}
		}

		// Allocate contiguous segment rollups
		ContiguousSegmentRollups[] csv = {s.csrCpp,s.csrCep};
		Request[] ppRv = (Request[])ppReq.toArray(new Request[ppReq.size()]);
		Request[] epRv = (Request[])epReq.toArray(new Request[epReq.size()]);
		Request[][] rvv = {ppRv,epRv};
		for (int i = 0; i < csv.length; i++) {
			ContiguousSegmentRollups c = csv[i];
			Request[] rvSub = rvv[i];
			for (int j = 0; j < rvSub.length; j++) {
				Request r = rvSub[j];
				c.addSegment(r.startTime,r.endTime);
			}
		}
		s.csrCpp.reduce();
		s.csrCep.reduce();
		// allocate expanding stores
		SegmentAxisRollups ppAru = s.csrCpp.getAxisRollups();
		SegmentAxisRollups epAru = s.csrCep.getAxisRollups();
		// Storage is created only when that kind has segments. Every later use checks hasPP or
		// hasEP, or null, before touching it.
		if (ppAru.originalSegments.length > 0) {
			ppStorage = new CompressedStorage(ppAru.originalSegments.length,
				ppAru.axisLength,ppAru.rollups,ppAru.indirection);
		}
		if (epAru.originalSegments.length > 0) {
			epStorage = new CompressedStorage(epAru.originalSegments.length,
				epAru.axisLength,epAru.rollups,epAru.indirection);
		}
		s = null;
		return n;
	}

	/**
     * TODO: if nCrossings == 0, this call and subsequent setXFact/addXFact
     * call will result in nothing but collection of post call rollups
     * for this reason, calling postFactIterationSignal(nCrossings==0) will
     * probably not be efficient due to rollups being done twice.
     */
	public int setSize(int nCrossings) {
	    int nCurrencies = rtas.numDistinctCurrenciesInData;
	    return setSize(nCrossings, nCurrencies);
	}

    public int setSize(int nCrossings, int nCurrencies) {
      // Can be called N times as long as number of crossings same
      // since currencies immutable from query facts
      assert this.nCrossings == 0 || this.nCrossings == nCrossings : "setSize called multiple times on a single RTA";
      // The early return keys only on nCrossings. Because this.nCrossings starts at 0, a first
      // call with 0 crossings returns before any storage is allocated, and the single-crossing
      // addFact path is then the one to use.
      assert nCurrencies >= 0 : "setSize called with negative currencies";
      if (this.nCrossings == nCrossings) {
        return (isPerPeriodSegment == null) ? 0 : isPerPeriodSegment.length;
      }
      int numSegments = (isPerPeriodSegment == null) ? 0 : isPerPeriodSegment.length;
      this.nCrossings = nCrossings;
      this.nCurrencies = nCurrencies;

      // Set bit for currencies seen
      int count = nCurrencies + 3;
      nCurrencyPages = (count / 8);
      if (count % 8 > 0) {
	      nCurrencyPages++;
      }
      seenCurrency = new byte[nCrossings][nCurrencyPages];
      nPPSegs = (ppStorage == null) ? 0 : ppStorage.expLen;
      nEPSegs = (epStorage == null) ? 0 : epStorage.expLen;
      // With NO-CROSSINGS, there are valid configs where there are no
      // PP segs or no EP segs
      boolean useSparseStorage = ODCSConfig.USE_RTA_SPARSE_STORAGE;
      if (useSparseStorage) {
        storage = new RTAMultiSparseStorage(nCrossings,nPPSegs,nEPSegs,nCurrencies);
      } else {
        storage = new RTAMultiDenseStorage(nCrossings,nPPSegs,nEPSegs,nCurrencies);
      }
      return numSegments;
    }

	public int getSize() {
		return nCrossings;
	}

      /**
       * This subtracts the current value from each seen slot at this time key rather than
       * overwriting it, so the storage keeps only additive operations. Only currencies flagged in
       * seenCurrency are visited.
       */
      public void zeroXFact(int xing,int timeKey) {
        timeKey = compress(timeKey);
        // For any timekey, currencies are EP or PP, or both
        byte[] seenCurrencyXing = seenCurrency[xing];
        // process PP
        if ((seenCurrencyXing[0] & 1) == 1) {
          // A negative slot means the time key falls in no PP segment, so there is nothing to
          // clear.
          int ppSlot = ppStorage.indirection[timeKey];
          if (ppSlot >= 0) {
		    double curValue = storage.getPP(xing,ppSlot);
			if (curValue != 0) {
			  storage.addPP(xing, ppSlot, -curValue);
            }
          }
        }
        // process EP for each currency seen
        if ((seenCurrencyXing[0] & 6) == 2) {
          int epSlot  = epStorage.indirection[timeKey];
          // only process currencies for this Xing that are used
          int count = 3;
          int page = 0;
          int bit = 1;
          for (int c=0; epSlot >= 0 && c < nCurrencies; c++) {
            count = c + 3;
            page = count / 8;
            bit = 1 << (count % 8);
            if ((seenCurrencyXing[page] & bit) == bit) {
              double curValue = storage.getEP(xing,epSlot,c);
			  if (curValue != 0) {
				storage.addEP(xing, epSlot, c, -curValue);
              }
            }
          }
        }
      }

      public void setXFact(int xing,int timeKey, double origValue, int origCurrency, double perPerValue) {
        zeroXFact(xing,timeKey);
        addXFact(xing,timeKey, origValue, origCurrency, perPerValue);
      }

	public void addXFact(int xing,int timeKey, double origValue, int origCurrency, double perPerValue) {
		timeKey = compress(timeKey);
		if (hasEP) {
			addEPFact(xing,timeKey, origValue, origCurrency);
		}
		if (hasPP) {
			addPPFact(xing,timeKey, perPerValue);
		}
    }

    public void setXFact(int xing,int[] cell,double val){
      zeroXFact(xing,cell[rtas.timeIdx]);
      addXFact(xing,cell,val);
    }

    public void addXFact(int xing,int[] cell,double val){
      int timeKey = compress(cell[rtas.timeIdx]);
      if (this.hasEP) {
        this.addEPFact(xing,timeKey,val,cell[rtas.crncIdx]);
      }
      if (this.hasPP) {
        double ppval = rtas.convert(cell,trgCurr,val);
        this.addPPFact(xing,timeKey,ppval);
      }
    }

    public void setXFact(int xing,CubeFact fact) {
        zeroXFact(xing,fact.getTime());
        addXFact(xing,fact);
    }

	public void addXFact(int xing,CubeFact fact) {
		int timeKey = compress(fact.getTime());
		if (hasEP) {
			int origCurrency = fact.getCurrency();
			double origValue = fact.getValue();
			addEPFact(xing,timeKey, origValue, origCurrency);
		}
		if (hasPP) {
			double perPerValue = fact.getValue(trgCurr);
			addPPFact(xing,timeKey, perPerValue);
		}
    }

	private void addEPFact(int xing,int timeKey, double origValue,int origCurrency) {
        assert xing >= 0 && xing < nCrossings : "Adding a crossing fact out of setSize range";
        origCurrency = pack(origCurrency);
		assert origCurrency >= 0 && origCurrency < nCurrencies: "Adding a crossing with currency not in fact summary list";
		int epSlot = epStorage.indirection[timeKey];
		if (epSlot >= 0) {
			storage.addEP(xing,epSlot,origCurrency,origValue);
			// Set per-slot bit
			int currencyIdx = origCurrency + 3;
			int page = (currencyIdx / 8);
			int bit = 1 << (currencyIdx % 8);
			byte[] seenCurrencyXing = seenCurrency[xing];
			// Set 'seen EP' bit
			if (page == 0) {
              bit |= 2;
			} else {
              seenCurrencyXing[0] |= 2;
            }
            // Set currency in page bit
            seenCurrencyXing[page] |= bit;
		}
	}

	// per period
	private void addPPFact(int xing,int timeKey, double perPerValue) {
      assert xing >= 0 && xing < nCrossings : "Adding a crossing fact out of setSize range";
      int ppSlot = ppStorage.indirection[timeKey];
      if (ppSlot >= 0) {
	    storage.addPP(xing,ppSlot,perPerValue);
        // Set the PP bit
		seenCurrency[xing][0] |= 1;
      }
	}

	public void addFact(int timeKey, double origValue,int origCurrency, double perPerValue) {
		timeKey = compress(timeKey);
		if (hasPP) {
			addFact(timeKey, perPerValue);
		}
		if (hasEP) {
			addFact(timeKey, origValue,pack(origCurrency));
		}
	}
	// end of period
	public void addFact(int timeKey, double origValue,int origCurrency) {
		assert epStorage != null : ":preFactIterationSignal not called";
		epStorage.store(origValue,timeKey,origCurrency);
	}
	// per period
	public void addFact(int timeKey, double perPerValue) {
		assert ppStorage != null : ":preFactIterationSignal not called";
		ppStorage.store(perPerValue,timeKey);
	}
	public void addFact(CubeFact fact) {
		int timeKey = compress(fact.getTime());
		if (hasEP) {
			int origCurrency = fact.getCurrency();
			// convert currency to packed
			origCurrency = pack(origCurrency);
			double origValue = fact.getValue();
			addFact(timeKey,origValue, origCurrency);
		}
		if (hasPP) {
			double perPerValue = fact.getValue(trgCurr);
			addFact(timeKey,perPerValue);
		}
	}

	public int getBucketSize() {
		return isPerPeriodSegment.length;
	}


	/**
	 * With any crossings set, this delegates to the multi-crossing path and returns a flat
	 * [crossing][segment] array. Otherwise it returns one bucket per segment.
	 */
	public double[] postFactIterationSignal() {
	    if (nCrossings > 0) {
	      return postFactIterationSignalMultiCrossing();
        }
		double[] bucket = new double[getBucketSize()];
		postFactIterationSignal(bucket);
		return bucket;
	}

	/**
	 * Be sure everything is initialized properly, number of segments
	 * equals number of buckets
	 *
	 */
	public void postFactIterationSignal(double[] bucket) {
		int n = isPerPeriodSegment.length;
		double[] dvFlow = null;
		if (ppStorage != null) {
			ppStorage.rollup();
			dvFlow = ppStorage.singleDim;
		}
		if (epStorage != null) {
			epStorage.rollup();
		}
		int flowCnt = 0, balCnt = 0;
		// NOTE!!! must be in fact iteration phase txn
		if (this.rtas != null) {
			rtas.work1[rtas.analIdx + 2] = this.analysis;
		}
		for (int i=0;i < n; i++) {
			if (isPerPeriodSegment[i]) {
				bucket[i] = (dvFlow == null) ? 0 : dvFlow[flowCnt++];
			} else {
				double sum = 0;
				int bucketIndex = balCnt++;
				// EP bucket k reads rolled-up slot k, and PP segments use their own counter. The
				// original segment index i still picks the rate.
				if (epStorage.state == CompressedStorage.NOFACTS) {
					// nothing
				} else if (epStorage.state == CompressedStorage.SAMECURR) {
					double srcVal = epStorage.singleDim[bucketIndex];
					int srcCurr = epStorage.singleCurrency;
					sum = convert(srcVal,srcCurr,i);
				} else {
					// multi
					double[][] dvv = epStorage.multiDim;
					for (int srcCurr=0;srcCurr < dvv.length;srcCurr++) {
						if (dvv[srcCurr] != null) {
							double srcVal = dvv[srcCurr][bucketIndex];
							sum += convert(srcVal,srcCurr,i);
						}
					}
				}
				bucket[i] = sum;
			}
		}
	}


    /**
     * Zero values, matching currencies and the 'no currency' member skip any rate lookup. A rate
     * type below zero means no conversion.
     */
    private double convert(double srcVal,int srcCurr,int segmentIndex) {
		// not NC (can be 0)
		assert rtas != null || xrates[segmentIndex] != null : "end of period accounts have no exchange rates available";
		if (srcVal == 0) {
			return srcVal;
		}
		srcCurr = unpack(srcCurr);
		if (srcCurr == trgCurr) {
			return srcVal;
		}
		// ods nc always has certain currencies
		if (rtas != null && trgCurr == rtas.crncNone) {
			return srcVal;
		}
		if (rtas != null && srcCurr == rtas.crncNone) {
			return srcVal;
		}
		//xrtp,trgway,srcway,timeway
		//v----------v-------v------v
		double xr = 0.0;
		if (xrates[segmentIndex] != null) {
			xr = xrates[segmentIndex][srcCurr];
		} else {
			// The layout of work1 is: [0] rate type, [1] target currency, and then each cube
			// dimension at its index plus 2. The analysis slot is set by the caller before convert
			// runs.
			rtas.work1[0] = segmentXrateType[segmentIndex];
			// type == -1 reserved for none
			if (rtas.work1[0]<0) {
				return srcVal;
			}
			rtas.work1[1] = trgCurr;
			rtas.work1[rtas.crncIdx + 2] = srcCurr;
			rtas.work1[rtas.timeIdx + 2] = segmentEndOfTimeKey[segmentIndex];
			xr = rtas.xrateCube.lookup(rtas.work1,rtas.work2, rtas.work3);
		}
		return srcVal * xr;
    }

	/**
	 * fills bucket for crossing and analysis type.
	 * Contrasted with above method for rollups across all
	 * crossings.  Do not combine, complexity risk.
	 */
	public double[] postFactIterationSignal(int xing,int xanalysis, double[] bucket) {
	  // Each crossing can be rolled up only once, because rollups add into slots in place. Bit 2
	  // records that this has been done.
	  byte[] seenCurrencyXing = seenCurrency[xing];
	  assert (seenCurrencyXing[0] & 4) != 4 : "rollups already called for this crossing";
	  int n = isPerPeriodSegment.length;
	  if (rtas != null) {
         rtas.work1[rtas.analIdx + 2] = xanalysis;
      }
	  int[][] ppRu = (ppStorage == null) ? null : ppStorage.rollups;
	  int[][] epRu = (epStorage == null) ? null : epStorage.rollups;
	  // Process PP Segment facts
	  if ((seenCurrencyXing[0] & 1) == 1) {
		// This applies the same from→to rollup pairs as CompressedStorage, but per crossing inside
		// the multi storage.
		for (int i=0; i < ppRu.length; i++) {
			int from = ppRu[i][0];
			int to = ppRu[i][1];
			double fromValue = storage.getPP(xing,from);
			storage.addPP(xing,to,fromValue);
		}
	  }
      // Only process currencies for this Xing that are used
      boolean seenXing = (seenCurrencyXing[0] & 6) == 2;
      if (seenXing) {
        int idx = 3;
        int page = 0;
        int bit = 1;
        for (int c=0; c < nCurrencies; c++) {
          idx = c + 3;
          page = idx / 8;
          bit = 1 << (idx % 8);
          if ((seenCurrencyXing[page] & bit) == bit) {
            for (int i=0; i < epRu.length; i++) {
              int from = epRu[i][0];
              int to = epRu[i][1];
              double fromValue = storage.getEP(xing,from,c);
              storage.addEP(xing,to,c,fromValue);
            }
          }
        }
      }
      int flowCnt = 0;
      int balCnt = 0;
      for (int i=0;i < n; i++) {
        if (isPerPeriodSegment[i]) {
          int seg = flowCnt++;
          bucket[i] = storage.getPP(xing,seg);
        } else {
          double sum = 0.0;
          int seg = balCnt++;
          if (seenXing) {
            int idx = 3;
            int page = 0;
            int bit = 1;
            for (int c=0; c < nCurrencies; c++) {
              idx = c + 3;
              page = idx / 8;
              bit = 1 << (idx % 8);
              if ((seenCurrencyXing[page] & bit) == bit) {
	            double srcVal = storage.getEP(xing,seg,c);
	            sum += convert(srcVal,c,i);
              }
            }
          }
          bucket[i] = sum;
        }
      }
      seenCurrencyXing[0] |= 4;
      return bucket;
    }

    /**
     * Allocate one bucket, with [crossing][segment].
     * This is allocated once, then filled for every crossing
     * and cached for later calls.
     */
    public double[] postFactIterationSignalMultiCrossing() {
      // The result is computed once and cached, because each crossing's rollup can run only once.
      if (mBucket != null) {
        return mBucket;
      }
      int n = isPerPeriodSegment.length;
      double[] bucket = new double[nCrossings * n];
      double[] singleBucket = new double[n];
      for (int x=0;x < nCrossings;x++) {
        postFactIterationSignal(x,analysis,singleBucket);
        System.arraycopy(singleBucket,0,bucket,x*n,n);
      }
      mBucket = bucket;
      return bucket;
    }

    /**
     * let it slide if shared info never set
     */
	int compress(int timeKey) {
		return (rtas == null) ? timeKey : rtas.compress[timeKey];
	}

	/**
	 * This maps a currency key to its dense index in the shared currency list. Without shared
	 * info, the key is used unchanged.
	 */
	int pack(int currencyKey) {
		if (rtas == null) {
			return currencyKey;
		}
		assert currencyKey >= 0 && currencyKey < rtas.pack.length && rtas.pack[currencyKey] >= 0 : "Currency used that was not in RTAShared currency list";
		return rtas.pack[currencyKey];
	}

	int unpack(int currencyKey) {
		return (rtas == null) ? currencyKey : rtas.unpack[currencyKey];
	}


	/**
	 * equals consistent with compareTo because used as a sorted map key
	 */
	private final static class Request implements Comparable {
		final int startTime;
		final int endTime;
		final double[] xrates;
		final int xrateType;
		final int endOfPeriodTimeKey;
		final boolean isPerPeriod;

		Request(int startTime,int endTime, double[] xrates, int xrateType, int endOfPeriodTimeKey,boolean isPP) {
			assert startTime >= 0 && endTime >= 0;
			this.startTime = startTime;
			this.endTime   = endTime;
			// typically null for per period
			this.xrates = xrates;
			this.xrateType = xrateType;
			this.endOfPeriodTimeKey = endOfPeriodTimeKey;
			this.isPerPeriod = isPP;

		}

		public int compareTo(Object o) {
			Request r2 = (Request) o;
			// Every ivec has five elements, so the int compare's equal-length assumption holds.
			// The rate arrays are compared afterwards, with null sorting first.
			int rc = compare(ivec(),r2.ivec());
			if (rc != 0) {
				return rc;
			}
			return compare(xrates,r2.xrates);
		}

		// simple vector comparisons . Assumes n of elements same
		int compare(int[] iv1,int[] iv2) {
			for (int i=0; i < iv1.length;i++) {
				if (iv1[i] < iv2[i]) {
					return -1;
				}
				if (iv1[i] > iv2[i]) {
					return 1;
				}
			}
			return 0;
		}

		int compare(double[] dv1, double[] dv2) {
			if (dv1==null && dv2 == null) {
				return 0;
			} else if (dv1 == null) {
				return -1;
			} else if (dv2 == null) {
				return 1;
			}
			if (dv1.length < dv2.length) {
				return -1;
			} else if (dv1.length > dv2.length) {
				return 1;
			}
			for (int i=0; i < dv1.length;i++) {
				if (dv1[i] < dv2[i]) {
					return -1;
				}
				if (dv1[i] > dv2[i]) {
					return 1;
				}
			}
			return 0;
		}

		int[] ivec() {
			return new int[]{startTime,endTime,xrateType,endOfPeriodTimeKey,(isPerPeriod ? 1 : 0)};
		}

		@Override
		public boolean equals(Object o) {
			return compareTo(o) == 0;
		}

	}

	static private final class CompressedStorage {

		final static int NOFACTS = 0;
		final static int SAMECURR = 1;
		final static int MULTICURR = 2;

		private final static int HEADROOM = 10;

		int singleCurrency;
		double[]     singleDim;
		double[][]   multiDim;
		int origLen;
		int expLen;
		int[][] rollups;
		int[] indirection;
		int state;

		CompressedStorage(int origLen, int expLen,int[][] rollups,int[] indirection){
			this.origLen   = origLen;
			this.expLen    = expLen;
			// before factStoring
			this.rollups     = rollups;
			this.indirection = indirection;
			this.state = NOFACTS;
		}

		/**
	     * snapshot constructor
    	 */
		public CompressedStorage(CompressedStorage other){
			this.singleCurrency = other.singleCurrency;
			this.singleDim = other.singleDim;
			this.multiDim = other.multiDim;
			this.origLen = other.origLen;
			this.expLen = other.expLen;
			this.rollups = other.rollups;
			this.indirection = other.indirection;
			this.state = other.state;
		}

		void store(double value, int timeKey) {
			store(value,timeKey,singleCurrency);
		}

		/**
		 * The state moves only forward: NOFACTS, then SAMECURR on the first fact, then MULTICURR
		 * on the first fact in a different currency. Facts whose time key maps to a negative slot
		 * are dropped.
		 */
		void store(double value, int timeKey, int currency) {
			int slot = indirection[timeKey];
			if (slot < 0) {
				return;
			}
			switch (state) {
				case NOFACTS:
					this.singleDim = new double[expLen];
					this.singleCurrency = currency;
					singleDim[slot] = value;
					state = SAMECURR;
				break;
				case SAMECURR:
					if (currency == singleCurrency) {
			    		singleDim[slot] += value;
						break;
					}
					// This falls through on purpose, so the fact that triggered promotion is
					// stored by the MULTICURR case.
					state  = MULTICURR;
					// HEADROOM leaves spare rows on promotion. For example, with singleCurrency 2
					// the array gets 12 rows, and a later currency 15 grows it to 25.
					multiDim = new double[singleCurrency + HEADROOM][];
					multiDim[singleCurrency] = singleDim;
					// fall-through
				case MULTICURR:
					if (currency >= multiDim.length) {
						double[][] tt = new double[currency + HEADROOM][];
						System.arraycopy(multiDim,0,tt,0,multiDim.length);
						multiDim = tt;
			    	}
					if (multiDim[currency] == null) {
                      multiDim[currency] = new double[expLen];
					}
			    	multiDim[currency][slot] += value;
				break;
				default:
				break;
			}
		}

		void rollup() {
			if (state == NOFACTS) {
				return;
			} else if (state == SAMECURR) {
				singleDim = rollup(singleDim);
			} else {
				for (int i=0; i < multiDim.length;i++) {
					if (multiDim[i] != null) {
						multiDim[i] = rollup(multiDim[i]);
					}
				}
			}
		}

		/**
		 * Rollup pairs are applied in array order, adding slot 'from' into slot 'to'. This lets a
		 * later pair carry totals already accumulated by an earlier one. Only the first origLen
		 * slots, the requested segments, are returned.
		 */
		private double[] rollup(double[] dv) {
			for (int i=0; i < rollups.length; i++) {
				int from = rollups[i][0];
				int to   = rollups[i][1];
				// could be a currency specific operator
				// collapse
				dv[to] += dv[from];
			}
			double[] retv = null;
			if (dv.length == origLen) {
				retv = dv;
			} else {
				retv = new double[origLen];
				System.arraycopy(dv,0,retv,0,retv.length);
			}
			return retv;
		}
	}

	final static class SetupInformation {
		ContiguousSegmentRollups csrCep;
		ContiguousSegmentRollups csrCpp;
		int maxCurr;
		int maxTime;
		Map requestMap = new TreeMap();
	}

    private String envId = this.getClass().getName();

	public void setId(int xingId, String envId) {
		this.envId = envId + " hash=" + hashCode();
		setId("xing=" + xingId + " " + envId);
	}

	public void setId(String envId) {
		this.envId = envId + " hash=" + hashCode();
    }

    public String getId() {
        return envId;
    }


}
