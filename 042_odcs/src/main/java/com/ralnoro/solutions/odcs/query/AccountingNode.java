/*
 * Computes a chunk of account values by spreading cube facts and predecessor results across
 * per-account radix timespan aggregators, then writing the aggregators' buckets into a chunk
 * result. buildPredecessors does the planning. AccountHelper groups accounts by shared time-slot
 * bits, slot tables map each time × frequency crossing to an aggregator segment, and predecessor
 * or fact-map chunks are registered. Values then arrive through handle or readPredecessors, and
 * indirect and multiplier arrays turn each cell into a crossing offset. execute reads
 * predecessors, fills the result through the RTAHandler subclasses, applies query rollups and
 * releases planning state, so buildPredecessors must run before any of these.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkResult;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.LinkedChunk;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.formulas.LeafFormulaCellHandler;
import com.ralnoro.solutions.odcs.query.fm.account.CTAAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.HybridAccount;
import com.ralnoro.solutions.odcs.query.fm.account.RTASharedInformation;
import com.ralnoro.solutions.odcs.query.fm.account.RadixTimespanAggregator;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.SourceHierarchy;
import com.ralnoro.solutions.odcs.util.CellIterator;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.RollupUtils;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Provides the bulk of the accounting framework.
 * 
 */
public final class AccountingNode extends ChunkGraphNodeWithPredecessors {

    static final Logger logger = Logger.getLogger(AccountingNode.class);
    
    /**
     * Highest slot bit the slot table allocates for. Each group's slot array has MAX_BIT+1
     * entries, but the planning loop only ever writes bits 0 to 23, because the shift is at most
     * 16 and the time type at most 7.
     */
    private static final int MAX_BIT = 26;
    /**
     * Parallel array to groupKeys.
     */
    private RTAHandler[][] acctHandlers;
    
    /**
     * Each slot array contains the slots into the RTA needed at each time interval.
     * The AcctHelper stores the slots of interest and maps them to the correct time
     * leaf index and rfm index.  the key here is to share similar account behavior
     * among RTAs when possible and keep them segregated by time expressions when needed.
     * 
     * The array groups slots by account behavior and frequency and then by time
     * interval.
     * 
     * The construction is janky, but computed once.
     * 
     * result[a][b][c] :
     * 
     * a: groupKey
     * b: time type bit
     * c: time interval (index into time set for this account key)
     * 
     * TODO - handle case where 2^15 entries not enough for slots - not that
     * this is very likely...
     * 
     */
    private short[][][] groupSlots;
    
    /**
     * The raw working set of this node, which will undergo node generation.
     */
    private IndexSet[] factChunk;
    
    /**
     * Maps each actual index into groupSlots and groupTimes.
     * This allows, ie, 2 accounts of "Flow" type and 1 account of type "Point in Time"
     * to traverse the foreach down the same slot.
     */
    private short[] groupKeys;
    
    /**
     * The same as groupSlots, a raw query time leaf index is stored in these slots
     * to allow the acctingNodes to associate a slot with a real frequency member.
     * 
     * TODO:  frequencies should start/end on different timespans.  this needs to
     * be fixed to handle that case.  ie add all the timespans to this set
     * on the fly for use in predecessor generation.
     * 
     * TODO:  this is sized to the max time leaf index.  it should be the same
     * size as the factDimension[time].
     * 
     * joinedAccts : joinedAccts[i] holds the accounts joined into the i-th
     * pruned account.
     */
    private IndexSet[] joinedAccts;
    /**
     * For each group key, the union of time leafs touched by that group's slot segments.
     * Predecessor chunks take their time set from here, and groups with equal sets share one
     * predecessor chunk.
     */
    private BitSetIndexSet[] groupTimes;
    /**
     * Largest bucket size reported by any master aggregator after preFactIterationSignal.
     * buildChunkResult allocates one bucket of this length and reuses it for every account and
     * crossing.
     */
    private int maxBucketSz = 0;
    
    /**
     * Positions, within the requested account set, of accounts whose FMAccount reports itself
     * invalid. buildChunkResult fills their whole result block with a source-account error NaN.
     * Null when there are none.
     */
    IndexSet invalidAcctChunkIdxs;
    /**
     * Positions of statistical accounts (behavior 4), whether valid or not. buildChunkResult masks
     * their rolled-up cells with a NaN. Null when there are none.
     */
    IndexSet statAcctChunkIdxs;
    
    /**
     * Planning state kept from buildPredecessors until allocateRTAs reads its size and master
     * aggregators and then drops it. It is never kept during formula dependency analysis.
     */
    private AccountHelper acctingHelper;
    
    final AccountingCellHandler handler;
    
    /**
     * One aggregator per pruned account, copied from its group's master. handle and
     * readPredecessors fill it, and buildChunkResult drains it and then sets it back to null.
     */
    private RadixTimespanAggregator rtas[];
    
    /**
     * Rollup tables for each tracked fact dimension, indexed like dimIndirects. Slots reserved for
     * time and frequency stay null, and the whole array is null when no dimension needed a rollup.
     */
    private short[][][] rollups;
    /**
     * dimIndirects, mbrIndirects and multipliers together turn a cell's member indices into a
     * crossing offset. dimIndirects lists the multi-member fact dimensions other than time and
     * frequency in ascending order. mbrIndirects maps a member to its position in that dimension,
     * or -1 if it is absent. multipliers gives each position's row-major stride.
     */
    private byte[] dimIndirects;
    private short[][] mbrIndirects;
    private int[] multipliers;

    /**
     * Chunks registered with the fact map for distribution.
     */
    private ArrayList factMapChunks;
    
    AccountingNode(AccountingCellHandler handler) {
        this.handler = handler;
    }
    
    protected Logger getLogger() {
        return logger;
    }

    /**
     * Creates a fresh node that shares the same cell handler. None of the planning or aggregator
     * state is carried over.
     */
    public final ChunkGraphNode newInstance() {
        return new AccountingNode(handler);
    }

    /**
     * If prepareForFactIteration never allocated aggregators but predecessor edges exist, they are
     * allocated here, so readPredecessors has aggregators to write into.
     */
    protected void execute(Query query) {
        if (rtas == null && !edges.isEmpty())
            allocateRTAs();

        readPredecessors(query);
        buildChunkResult();
        // The crossing lookup tables are only needed while values are pushed into aggregators, so
        // they are released before rollup, which uses only the rollups array.
        multipliers = null;
        dimIndirects = null;
        mbrIndirects = null;
            
        rollup();
        cleanup();
        if (debugEnabled)
            logger.debug(getNodeId() + " " + result);
    }

    /**
     * Drops the planning arrays once the result exists, then compresses it. edges is nulled too,
     * so execute must not run twice on the same instance.
     */
    private void cleanup() {
        acctHandlers = null;
        edges = null;
        factChunk = null;
        groupKeys = null;
        groupSlots = null;
        groupTimes = null;
        joinedAccts = null;
        result.compress();
    }

    /**
     * Keeps the running maximum, so a single bucket array is large enough for every group's
     * aggregator.
     */
    private void setMaxBucketSize(int size) {
        if (size > maxBucketSz)
            maxBucketSz = size;
    }
    
    /**
     * Second and later calls only adjust existing predecessors. The full plan is built once, and
     * predsBuilt is set only at the very end, so an early return leaves it unset.
     */
    public void buildPredecessors(ChunkGraph.BuildContext ctx) {
        if (predsBuilt) {
            fixupPredecessors(ctx);
            return;
        }
        
        AccountHierarchy hier = handler.acctHier;
        final int xtypeNone = handler.xtypeNone;
        final int periodClose = handler.xtypePeriodClose;
        final int acctIdx = handler.acctIdx;
        // The helper turns the requested accounts into plans. After group(), keys, handlers and
        // joined sets are indexed by pruned-account position, while bits is indexed by group key.
        AccountHelper helper = new AccountHelper(hier);
        helper.addAccounts(chunk.getIndexSet(acctIdx));
        final int n = helper.group();
        groupKeys = helper.keys;
        int[] groupBits = helper.bits;
        acctHandlers = helper.handlers;
        joinedAccts = helper.joinedAcctIdxs; 
        groupSlots = new short[helper.bits.length][][];
        final RadixTimespanAggregator[] mstrRTAs = new RadixTimespanAggregator[n];
        groupTimes = new BitSetIndexSet[n];

        // The fact chunk starts as a clone of the requested sets. Its account dimension is then
        // narrowed to one representative per joined plan, and its source dimension to the members
        // the accounting needs. If either becomes empty nothing is distributed, and execute later
        // produces an all-default result.
        factChunk = (IndexSet[]) chunk.getIndexSetsClone();
        factChunk[acctIdx] = helper.getPrunedAccounts();
        if (factChunk[acctIdx].isEmpty())
            return;
        factChunk[handler.sourceIdx] = helper.getFactChunkSourceSet();
        if (factChunk[handler.sourceIdx].isEmpty())
            return;

        final int crncIdx = handler.crncIdx;
        IndexSet crnc = factChunk[crncIdx];
        // The assertion requires exactly one currency member, except during formula dependency
        // analysis. That member is narrowed to a short to become the aggregators' target currency.
        assert crnc.size() == 1 && crnc.getLowValue() < Short.MAX_VALUE || ctx.isFormulaDependencyAnalysis();
        short tgtCrnc = (short) crnc.getLowValue();
        
        RTASharedInformation rtaShared = handler.query.getRTAInit();
        
        VarShortArray work1 = new VarShortArray();
        TimeFrequency timeFreq = handler.timeFreq;
        FrequencyHierarchy freqHier = handler.freqHier;
        BitSetIndexSet timeLeafs = handler.timeLeafs;
        int timeMaxIdx = handler.trees[handler.timeIdx].getMaxIndex();
        
        IndexIterator timeItr = chunk.getIndexSet(handler.timeIdx).iterator();
        IndexIterator freqItr = chunk.getIndexSet(handler.freqIdx).iterator();
        IndexSet set = null;
        int left = 0, right = 0;
        
        // Decodes each group's bits: bit b selects block b/8 and time type b%8. For example, bit
        // 14 is block 1 with time type 6, so balance time members are looked up and an
        // end-of-period segment is added, using the exchange-rate type from bits 24 to 26.
        for (int g=0; g<groupBits.length; g++) {  //for each type of account in this chunk
            final int bits = groupBits[g];
            RadixTimespanAggregator rta = mstrRTAs[g] = new RadixTimespanAggregator(rtaShared, tgtCrnc);
            BitSetIndexSet time = groupTimes[g] = (BitSetIndexSet) IndexSetFactory.getInstance(timeMaxIdx);
            groupSlots[g] = new short[MAX_BIT+1][];
            // Bit 27 is set only by getPlan, and only for statistical accounts. It makes type-7
            // segments start and end at the same right-hand leaf.
            boolean isStatAcct = (bits & 0x08000000) != 0;
            
            //block 0: per period, block 1: end of period by exchange rate type, block 2: period close
            for (int block=0; block<=2; block++) {
                int shift = block*8;
                int mask = (0xFF << shift);
                if ((bits & mask) == 0) 
                    continue;
                
                int xtype;
                if (block == 1) {
                    // Bits 24 to 26 hold the exchange-rate type that getPlan stored. A value equal
                    // to xtypeNone is passed on as -1.
                    xtype = (bits & 0x7000000) >> 24;
                    if (xtype == xtypeNone)
                        xtype = -1;
                } else if (block == 2)
                    xtype = periodClose;
                else //block == 0
                    xtype = Integer.MAX_VALUE;
                
                final int timeBits = (bits & mask) >>> shift;
                
                // Types are visited from 7 down, and each set type produces its own slot array of
                // length time × frequency. Time is the outer loop and frequency the inner one,
                // matching the k index the handlers count down.
                for (int ttype=Byte.SIZE-1; ttype>=0; ttype--) {
                    if ((timeBits & (1 << ttype)) == 0) 
                        continue;
                    
                    //TODO - if this degrades too much, it is worth minimizing the number of times in this 
                    //set - it will be specific to the accounts in the "g" group, much like
                    //the groupTimes.
                    timeItr.reset();
                    for (int t=timeItr.next(); t>=0; t = timeItr.next()) {
                        freqItr.reset();
                        for (int f=freqItr.next(); f>=0; f=freqItr.next()) {
                            // Slot codes: -1 marks a time/frequency pair that is not valid, -2 a
                            // pair with no retained-earnings time set, and any other value is the
                            // segment index the aggregator returned.
                            if (!timeFreq.isValidTimeFreq(t, f)) {
                                work1.add((short) -1);
                                continue;
                            }

                            int rfm;
 
                            // Types 0 to 5 share one shape and differ only in the roll-forward
                            // method number passed to getMemberIdxForRFM. The end points of their
                            // time set are also recorded as special boundaries, which later
                            // predecessor building reads.
                            switch (ttype) {
                            case 0:
                                rfm = freqHier.getMemberIdxForRFM(0);
                                set = timeFreq.getRetainedEarningsTimeMemberSet(t, f, rfm);
                                if (set == null || set.isEmpty()) {
                                    work1.add((short) -2);
                                    continue;
                                }
                                helper.addRFMTimeBoundaries(set);
                            break;
                            case 1:
                                rfm = freqHier.getMemberIdxForRFM(1);
                                set = timeFreq.getRetainedEarningsTimeMemberSet(t, f, rfm);
                                if (set == null || set.isEmpty()) {
                                    work1.add((short) -2);
                                    continue;
                                }
                                helper.addRFMTimeBoundaries(set);
                            break;
                            case 2:
                                rfm = freqHier.getMemberIdxForRFM(2);
                                set = timeFreq.getRetainedEarningsTimeMemberSet(t, f, rfm);
                                if (set == null || set.isEmpty()) {
                                    work1.add((short) -2);
                                    continue;
                                }
                                helper.addRFMTimeBoundaries(set);
                            break;
                            case 3:
                                rfm = freqHier.getMemberIdxForRFM(3);
                                set = timeFreq.getRetainedEarningsTimeMemberSet(t, f, rfm);
                                if (set == null || set.isEmpty()) {
                                    work1.add((short) -2);
                                    continue;
                                }
                                helper.addRFMTimeBoundaries(set);
                            break;
                            case 4:
                                rfm = freqHier.getMemberIdxForRFM(4);
                                set = timeFreq.getRetainedEarningsTimeMemberSet(t, f, rfm);
                                if (set == null || set.isEmpty()) {
                                    work1.add((short) -2);
                                    continue;
                                }
                                helper.addRFMTimeBoundaries(set);
                            break;
                            case 5:
                                rfm = freqHier.getMemberIdxForRFM(5);
                                set = timeFreq.getRetainedEarningsTimeMemberSet(t, f, rfm);
                                if (set == null || set.isEmpty()) {
                                    work1.add((short) -2);
                                    continue;
                                }
                                helper.addRFMTimeBoundaries(set);
                            break;
                            case 6:
                                set = timeFreq.getBalanceTimeMemberSet(t, f);
                            break;
                            case 7:
                                // Type 7 spans the leafs from the left leaf to the right leaf of t
                                // inclusive, hence right+1 as the exclusive end. A statistical
                                // account collapses this span to the single right leaf.
                                right = timeFreq.getRightLeafTimeMemberIdx(t);
                                left = isStatAcct ? right : timeFreq.getLeftLeafTimeMemberIdx(t, f);
                                time.add(timeLeafs, left, right+1);
                            break;
                            default:
                                throw new IllegalStateException();
                            }

                            // For the other types the segment runs from the lowest to the highest
                            // member of the looked-up set, and the whole set joins the group's
                            // time leafs.
                            if (ttype != 7) {
                                time.add(set);
                                left = set.getLowValue(); 
                                right = set.getHighValue();
                            }
                            
                            // Block 0 adds a per-period segment. Blocks 1 and 2 add an
                            // end-of-period segment that also carries the exchange-rate type and
                            // the right leaf of t. The returned index is narrowed to short.
                            if (block == 0)
                                work1.add((short) rta.addPerPeriodSegment(left, right));
                            else
                                work1.add((short) rta.addEndOfPeriodSegment(left, right, xtype, timeFreq.getRightLeafTimeMemberIdx(t)));
                        }
                    }
                    
                    //one slot per time x frequency crossing for this type bit
                    groupSlots[g][ttype+shift] = work1.toArray();
                    // work1 is reused for the next type, so it must be cleared once its contents
                    // are copied out.
                    work1.clear();
                }
            }
        }
        
        //=========chunk creation stuff==============
        CompressedIndexTree[] trees = handler.trees;
        int timeIdx = handler.timeIdx;
        int freqIdx = handler.freqIdx;
        int size = 1;
        boolean hasRollups = false;
        ArrayList work = new ArrayList();
        // The count that follows keeps time and frequency apart from the other multi-member
        // dimensions, because the slot tables handle those two rather than the crossing offsets.
        int dimIdx, nonTimeFreqMultiMbrDimCnt=0, timeFreqMultiMbrDimCnt=0;
        
        //TODO containsSet with rollups should cache these
        for (int i=factChunk.length-1; i>=0; i--) 
            if (factChunk[i].size() > 1)
                if (i == timeIdx || i == freqIdx)
                    timeFreqMultiMbrDimCnt++;
                else
                    nonTimeFreqMultiMbrDimCnt++;
        
        dimIdx = nonTimeFreqMultiMbrDimCnt;
        dimIndirects = new byte[nonTimeFreqMultiMbrDimCnt];
        mbrIndirects = new short[nonTimeFreqMultiMbrDimCnt][];
        rollups = new short[nonTimeFreqMultiMbrDimCnt+timeFreqMultiMbrDimCnt][][];
        this.multipliers = new int[nonTimeFreqMultiMbrDimCnt];
        --nonTimeFreqMultiMbrDimCnt; //now = to index of last dimIdx
        
        // Walking dimensions from last to first while decrementing dimIdx fills dimIndirects in
        // ascending dimension order, and the last entry gets multiplier 1. Example: accounts with
        // 3 members, source with 2 and one more dimension with 4 give multipliers 8, 4 and 1, and
        // size 24.
        for (int i=factChunk.length-1; i>=0; i--) {
            set = factChunk[i];
            if (set.size() == 1)
                continue;

            if (i != timeIdx && i != freqIdx) {
                CompressedIndexTree tree = trees[i];
                short[] inds = mbrIndirects[--dimIdx] = new short[tree.size()];
                //convert all indirect xings to -1 - ie not found
                //to ensure we don't get hit on rollup queries where every member is not present. 
                Arrays.fill(inds, (short) -1);
                dimIndirects[dimIdx] = (byte) i;
                
                if (dimIdx == nonTimeFreqMultiMbrDimCnt)
                    multipliers[dimIdx] = 1;
                else
                    multipliers[dimIdx] = factChunk[dimIndirects[dimIdx+1]].size() * 
                                          multipliers[dimIdx+1];

                // size is the product of all tracked dimensions, accounts included. allocateRTAs
                // later divides it by the pruned account count to size each aggregator.
                size *= set.size();
                
                //fact chunks must always be separate rollups
                RollupUtils.buildIndirectsAndRollups(set, tree, inds, work);
                
                if (work.size() > 0) {
                    rollups[dimIdx] = new short[work.size()][];
                    work.toArray(rollups[dimIdx]);
                    work.clear();
                    hasRollups = true;
                }
                
                //every joined account shares the indirect of the first account in its group
                if (i == acctIdx) {
                    for (int j=0; j<joinedAccts.length; j++) {
                        IndexIterator grpItr = joinedAccts[j].iterator();
                        
                        // The iterator's first member is the representative whose indirect was
                        // built. Every further member reuses it, so values for any joined account
                        // land in the representative's aggregator and crossing.
                        short baseMbrIdx = inds[grpItr.next()];
                        for (int x=grpItr.next(); x>=0; x=grpItr.next())
                            inds[x] = baseMbrIdx;
                    }
                }
            }
        }
        if (!hasRollups)
            rollups = null;
        
        // No aggregators are ever allocated during formula dependency analysis, so the helper is
        // only kept for real execution.
        if (!ctx.isFormulaDependencyAnalysis()) {
            helper.size = size;
            helper.mstrRTAs = mstrRTAs;
            acctingHelper = helper;
        }
        
        // Predecessor chunks use leaf members in every dimension except time, and their frequency
        // is replaced by the handler's PTD set.
        IndexSet[] sets = (IndexSet[]) factChunk.clone();
        if (! toLeafs(sets))
            return;

        sets[freqIdx] = handler.freqPTDSet;
        
        // allAccts holds every leaf account that received a plan, including inputs pulled in by
        // rollup, RE and CTA accounts, not only the requested ones.
        IndexSet allAccts = helper.getAllAccounts();
        
        factMapChunks = new ArrayList();

        //TODO and if the time updates are for each account?
        // we create int acctRedir[], BitSeti[] chunkTimes and int[] timeAcctRedir 
        // and iterate as necessary.

        //If there is only one group set, there'll be only one time, so no allocation, unnecessary hashmap, etc.
        if (groupTimes.length == 1) {
            int key = groupKeys[0];
            sets[timeIdx] = groupTimes[key];
            if (sets[timeIdx].isEmpty())
                return;

            sets[acctIdx] = allAccts;
            buildPredecessors(new Chunk(sets), ctx, helper);
        } else {
            // Groups with equal time sets are merged, so each distinct time set yields one
            // predecessor chunk. Its account set is the union of the joined sets of the pruned
            // accounts using that time set. Groups with no time leafs are skipped.
            TreeMap map = new TreeMap();
            for (int i=0; i<groupKeys.length; i++) {
                int key = groupKeys[i];
                BitSetIndexSet time = groupTimes[key];
                if (time.isEmpty())
                    continue;
                
                BitSetIndexSet bitset = (BitSetIndexSet) map.get(time);
                if (bitset == null) {
                    bitset = (BitSetIndexSet) IndexSetFactory.getInstance(allAccts.getHighValue());
                    map.put(time, bitset);
                }
                
                bitset.add(joinedAccts[i]);
            }
            
            for (Iterator itr = map.entrySet().iterator(); itr.hasNext();) {
                Map.Entry e = (Map.Entry) itr.next();
                
                sets[timeIdx] = (IndexSet) e.getKey();
                sets[acctIdx] = (IndexSet) e.getValue();
                
                buildPredecessors(new Chunk(sets), ctx, helper);
            }
        }
        
        predsBuilt = true;
    }
    
   
    /**
     * Value for cells nothing writes. Whether it is negative or positive zero follows
     * ODCSConfig.USE_MINUS_ZERO.
     */
    private double getDefaultCellValue() {
        return ODCSConfig.USE_MINUS_ZERO ? -0.0 : 0.0;
    }
    
    /**
     * The result is account-major: each requested account owns resultAcctBlockSz consecutive
     * cells. Without aggregators the chunk is registered with every cell at the default value.
     * Otherwise each pruned account's aggregator is drained one crossing at a time into the
     * result, through that account's handlers.
     */
    void buildChunkResult() {
    
       final int acctIdx = handler.acctIdx;
       assert(acctIdx == 0);
       final int resultAcctBlockSz = (int)chunk.size() / chunk.getIndexSet(acctIdx).size();
       if (rtas == null)  {  //there was no distribution
           result = handler.resultMap.addChunk(chunk, getDefaultCellValue());
       } else {
           result = new ChunkResult(chunk, getDefaultCellValue());
           handler.resultMap.add(chunk, result);
           // tfSz is the number of time × frequency cells each crossing fans out to. It is also
           // the length of every slot array.
           final int tfSz = (factChunk[handler.timeIdx].size() * factChunk[handler.freqIdx].size());
           final int acctCnt = groupKeys.length; 

           // A single bucket is shared by all accounts and crossings. postFactIterationSignal is
           // called for each crossing before that crossing's handlers read from the bucket.
           double[] bucket = new double[maxBucketSz];
           
           //this caches previously generated redirects array index by the handler's idx
           //then stores that array within the local variable redirects
           //( to allow this information to only be fetched from the hierarchy once )
           short[][] redirectsByIdx = new short[64][];
           short[] redirects = null;
           
           final IndexSet sources = factChunk[handler.sourceIdx];
           IndexIterator sitr = sources.reverseIterator();
           final IndexSet anals = factChunk[handler.analIdx];
           IndexIterator aitr = anals.reverseIterator();
           // Block sizes nest: acctBlockSz crossings per aggregator, split evenly across sources
           // and then across analytics. For example, 24 crossings with 2 sources and 3 analytics
           // give sourceBlockSz 12 and analBlockSz 4.
           final int acctBlockSz = rtas[0].getSize();
           final int sourceBlockSz = acctBlockSz / sources.size();
           final int analBlockSz = sourceBlockSz / anals.size();
           
           for (int i=acctCnt-1; i>=0; i--) {
               int key = groupKeys[i];
               short[][] slots = groupSlots[key];
               RTAHandler[] handlers = acctHandlers[i];
               
               //crossing index into the RTA, counted down
               int rtaXing = acctBlockSz-1;
               
               //this caches data per accounting bucket.
               sitr.reset();
               for (int s=sources.size()-1; s>=0; s--) {
                   // valsOffset restarts at the top of each source block. The handlers' position
                   // is therefore the redirected source block plus this offset.
                   int valsOffset = sourceBlockSz-1;
                   
                   aitr.reset();
                   for (int a=aitr.next(); a>=0; a=aitr.next()) {
                       int j=analBlockSz-1;
                       while (j >=  0) {
                           rtas[i].postFactIterationSignal(rtaXing, a, bucket);

                           //Pull any changes from this source
                           for (int h=handlers.length-1; h>=0; h--) {
                               //this creates a virtual chunk of account x source x analytic.
                               //TODO - redirect array could be more intelligently tracked.  ie it's only needed at the
                               //source limit (ie 'a')
                               //TODO redirects could be localized far easier - it's generated from a tgtSourceChunkIdx
                               //in, ie CTA but isn't used otherwise except to index into the chunk result and only
                               //when CTA, RE, etc are defined.  Since those calculations are "basis driven", then 
                               //we can arrange all this handling for each "source" CTA, RE, etc AFAIK...
                               //(also valsOffset is quite odd) 
                               int idx = handlers[h].getSourceRedirectIdx(); //unpack
                               // Redirect tables are cached per index, up to 63, because a table
                               // depends only on the index and this node's chunks. A -1 entry
                               // means the fact source has no target among the requested sources,
                               // and that handler is skipped for it.
                               int tgtSrcChunkIdx = s;
                               if (idx >= 0) {
                                   if (redirectsByIdx[idx] == null)
                                       redirectsByIdx[idx] = getRedirects(idx);
                                   redirects = redirectsByIdx[idx];
                                   
                                   //TODO - none of this account stuff belongs in RE's and where it is"needed"
                                   //its needed elsewhere
                                   //ie - it can move to CTA...  or move all accounts into the source chunk in 
                                   //which case we shouldn't even need account here...
                                   if (redirects[s] < 0) 
                                       continue;
                                   tgtSrcChunkIdx = redirects[s];
                               }
                               // The third argument is the crossing's position within the account,
                               // measured in time × frequency blocks; the handler multiplies it by
                               // tfSz.
                               handlers[h].handle(bucket, 
                                                  result,
                                                  tgtSrcChunkIdx * sourceBlockSz + valsOffset,
                                                  tfSz,
                                                  resultAcctBlockSz,
                                                  slots);
                           }
                           
                           // The three counters step together. As long as the block sizes divide
                           // evenly, rtaXing runs from acctBlockSz-1 down to 0 exactly once per
                           // account.
                           j--;
                           rtaXing--;
                           valsOffset--;
                       }
                   }
               }
           }
       }
       
       // Invalid accounts overwrite their entire block, including anything the handlers wrote into
       // it.
       if (invalidAcctChunkIdxs != null) {
           IndexIterator itr = invalidAcctChunkIdxs.iterator();
           for (int x=itr.next(); x>=0; x=itr.next()) {
                   int offset = x*resultAcctBlockSz;
                   result.fill(offset, offset+resultAcctBlockSz, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);
           }
       }
       
       // For statistical accounts, cells that come from any non-leaf member are overwritten with
       // STAT_ACCOUNT_ROLLUP_NAN. The account dimension itself is not checked.
       if (statAcctChunkIdxs != null) {
    
           //check for non-aggregatable and fill that block w/ NaN
           CompressedIndexTree[] trees = handler.trees;
           boolean maskAll = false;
           
           //if any single-member dimension sits on a non-leaf member, every cell is unsafe
           for (int i=1; i<chunk.getDimensionality(); i++) {
               IndexSet set = chunk.getIndexSet(i);
               if (set.size() != 1)
                   continue;
               
               int mbrIdx = set.getLowValue();
               if (trees[i].isLeaf(mbrIdx))
                   continue;
               
               maskAll = true;
               break;
           }
           
           if (maskAll) {
               IndexIterator acctItr = statAcctChunkIdxs.iterator();
               for (int x=acctItr.next(); x>=0; x=acctItr.next()) {
                   int offset = x*resultAcctBlockSz;
                   result.fill(offset, offset+resultAcctBlockSz, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
               }
           } else {
               // Otherwise only cells on non-leaf members of the result's rollup dimensions are
               // masked. For stride mult and card members, member j covers mult cells starting at
               // j*mult in every period of card*mult. Example: mult 2, card 3 and j 1 give cells
               // 2,3 then 8,9 then 14,15 within each account block.
               byte[] indirects = result.getIndirects();
               IndexIterator acctItr = null;
               
               for (int i=0; i<indirects.length; i++) {
                   int dimIdx = indirects[i];
                   if (dimIdx == 0) //for a rollup in the account dimension.
                       continue;
                   
                   int mult = result.getMultipliers()[i];
                   IndexSet set = chunk.getIndexSet(dimIdx);
                   int card = set.size();
                   int increment = card*mult;
                   IndexIterator mbrItr = set.iterator();
                   
                   for (int j=0; j<card; j++) {
                       int mbrIdx = mbrItr.next();
                       if (trees[dimIdx].isLeaf(mbrIdx))
                           continue;
                       
                       int fromIndex = j*mult;
                       
                       for (int baseIndex = 0; baseIndex<resultAcctBlockSz; baseIndex += increment)
                           for (int m=mult-1; m>=0; m--) { //either memset or a for loop here...
                               int nanIdx = baseIndex + fromIndex + m;
                               if (acctItr == null)
                                   acctItr = statAcctChunkIdxs.iterator();
                               else
                                   acctItr.reset();

                               for (int x=acctItr.next(); x>=0; x=acctItr.next()) {
                                   int offset = x*resultAcctBlockSz;
                                   result.set(nanIdx + offset, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
                               }
                           }
                   }
               }
           }
       }
       // Aggregators are released once they have been drained.
       rtas = null;
    }
    
    /**
     * Builds, for each member of the fact source set, the position in the requested source set its
     * values go to, or -1 to drop them. Bit 0x10 sends every source to CTA if requested, else to
     * the total. Bit 0x20 follows the basis-data-method redirect chain. Otherwise each member
     * climbs its parents until it reaches a requested member.
     */
    private short[] getRedirects(int idx) {
        final int sourceIdx = handler.sourceIdx;
        final IndexSet fact = factChunk[sourceIdx];
        final short[] redirects = new short[fact.size()];
        final IndexSet source = chunk.getIndexSet(sourceIdx);
        final SourceHierarchy hier = handler.sourceHier;
        final CompressedIndexTree tree = handler.trees[sourceIdx];
        final int sourceTotalMbrIdx = hier.getSourceTotalMemberIdx();
        
        if ((idx & 0x10) != 0) {
            short tgtChunkIdx = -1;
            //CTA --> all source members redirect to cta if present
            final int cta = hier.getSourceCTAMemberIdx();
            if (source.contains(cta)) 
                tgtChunkIdx = (short) source.getIndexOf(cta);
            else {
                tgtChunkIdx = (short) source.getIndexOf(hier.getSourceTotalMemberIdx());
                assert(tgtChunkIdx >= 0);
            }
            
            Arrays.fill(redirects, tgtChunkIdx);
        } else if ((idx & 0x20) != 0) {
            short[] bdmRedirects = hier.getBDMRedirects();
            
            IndexIterator itr = fact.iterator();
            int x = itr.next();
            for (int i=0; x>=0; i++, x=itr.next()) {
                int redirect = bdmRedirects[x];
                boolean traversedTotal = false;
                while (true) {
                    if (source.contains(redirect)) {
                        redirects[i] = (short) source.getIndexOf(redirect);
                        break;
                    }
                    
                    //stop once the total member is reached a second time,
                    //otherwise a member mapped into the total would loop forever.
                    if (redirect == sourceTotalMbrIdx) {
                        if (traversedTotal) {
                            redirects[i] = -1;
                            break;
                        }
                        traversedTotal = true;
                    }
                    
                    redirect = bdmRedirects[redirect];
                }
            }
        } else {
            IndexIterator itr = fact.iterator();
            int x = itr.next();
            for (int i=0; x>=0; i++, x=itr.next()) {
                // Climbing ends at the root, where parent returns a negative value, so a member
                // with no requested ancestor gets -1.
                while (true) {
                    if (source.contains(x)) {
                        redirects[i] = (short) source.getIndexOf(x);
                        break;
                    }
                    
                    x = tree.parent(x);
                    if (x < 0) {
                        redirects[i] = -1;
                        break;
                    }
                }
            }
        }
        
        // A clear low bit drops a source group: 1 elimination, 2 adjustment descendants, 4 base
        // form, 8 total-after-import descendants. RTAHandler passes 15 and keeps them all. RE
        // handlers pass basis bits masked by isREEnabled, so a mask of 0xc drops elimination and
        // adjustments.
        if ((idx & 1) == 0 && fact.contains(hier.getSourceElimMemberIdx()))
            redirects[fact.getIndexOf(hier.getSourceElimMemberIdx())] = -1;

        if ((idx & 2) == 0) {
            short[] adjs = tree.descendants(hier.getSourceAdjMemberIdx(), true);
            for (int i=0; i<adjs.length; i++) {
                if (fact.contains(adjs[i]))
                    redirects[fact.getIndexOf(adjs[i])] = -1;
            }
        }
        
        if ((idx & 4) == 0 && fact.contains(hier.getSourceBaseFormMemberIdx()))
            redirects[fact.getIndexOf(hier.getSourceBaseFormMemberIdx())] = -1;
        
        if ((idx & 8) == 0) {
            short[] tafs = tree.descendants(hier.getSourceTotalAfterImportMemberIdx(), true);
            for (int i=0; i<tafs.length; i++) {
                if (fact.contains(tafs[i]))
                    redirects[fact.getIndexOf(tafs[i])] = -1;
            }
        }
        
        return redirects;
    }
    
    private boolean debugEnabled = logger.isDebugEnabled();
    /**
     * Receives one cube fact from the fact map. Its member indices select both the account's
     * aggregator and the crossing within it, so prepareForFactIteration must already have
     * allocated the aggregators.
     */
    public void handle(CubeFact fact) {
        if (debugEnabled)
            logger.debug(getNodeId() + " adding fact: " + fact);
        
        int offset = getRTACrossingIndex(fact.memberIdxs);
        getRTA(fact.memberIdxs).addXFact(offset, fact);
    }
    
    private RadixTimespanAggregator getRTA(int[] mbrs) {
        // With a single account every value goes to aggregator 0. Otherwise the account's indirect
        // picks the aggregator, and joined accounts share that indirect.
        int idx = factChunk[0].size() > 1 ? mbrIndirects[0][mbrs[0]] : 0;
        return rtas[idx];
    }
    
    //TODO for factchunk search w/ compressed indexes, optimize by returning the actual index
    //and avoiding the 'offset' calculation entirely.
    private int getRTACrossingIndex(int[] mbrs) {
        // Sums indirect times multiplier over the tracked dimensions. The account dimension is
        // skipped when it is tracked, because accounts already have separate aggregators. Example:
        // multipliers 8, 4, 1 and positions 2, 1, 3 give an offset of 1*4+3 = 7.
        int offset=0;
        int end = factChunk[0].size() > 1 ? 1:0;
        for (int i=dimIndirects.length-1; i>=end; i--) {
            int indirect = mbrIndirects[i][mbrs[dimIndirects[i]]];
            assert(indirect >= 0);
            offset += (indirect * multipliers[i]);
        }
        
        return offset;
    }
    
    
    /**
     * Returns the live fact chunk array, which cleanup later sets to null.
     */
    public IndexSet[] getDistributivePredecessorBounds() {
        return factChunk;
    }
    
    /**
     * Reads all of its distributive predecessors.
     */
    protected void readPredecessors(Query query) {
        // Pushes every predecessor node's result into the aggregators. The fast path reads the
        // result in storage order when it is the only linked chunk and equals the node's chunk.
        // Otherwise each linked chunk is walked cell by cell with zeros skipped, and this node's
        // successor link is removed afterwards.
        if (edges.isEmpty())
            return;
        
        ResultMap results = query.getResult();
        int[] srcCell = new int[chunk.getDimensionality()];
        CellIterator citr = CellIterator.getInstance(srcCell);
        final IndexSet timeLeafs = handler.timeLeafs;
        final CompressedIndexTree timeTree = handler.trees[handler.timeIdx];
        final int[] timeRedirect = timeTree.getRedirection(); //TODO copy
        final int[] timeReverse = timeTree.getReverseRedirection(); //TODO copy
           
        for (Iterator itr = edges.entrySet().iterator(); itr.hasNext();) {
            Map.Entry e = (Map.Entry) itr.next();
            LinkedChunk chunks = (LinkedChunk) e.getValue();
            ChunkResult src = results.getResult(chunks.chunk, false);
            ChunkGraphNode node = (ChunkGraphNode) e.getKey();

            // For leaf formulas on balance or complex accounts, each value is also subtracted at
            // the next time leaf, found by stepping the time redirection forward by one. A value
            // of 5 at leaf t adds 5 at t and -5 at the following leaf, unless t is the last time
            // leaf.
            boolean tdShortcut = node.isLeafFormula() && 
                                 handler.balanceAndComplexAccts.contains(node.chunk.getIndexSet(handler.acctIdx));
            
            if (! src.isFixedValue() && chunks.next == null && node.chunk.equals(chunks.chunk)) {
                final double vals[] = src.getCompressedDoubles();
                final int[] nonZeroIndex = src.getNonZeroIndex();
                
                citr.setChunk(node.getExecutionChunk());
                int currentIndex = src.size();

                final boolean compressed = nonZeroIndex != null;
                int totalSize = compressed? nonZeroIndex.length : src.size();
                // index counts down, and each citr.next() call is paired with one step of it, so
                // srcCell follows index only if the iterator visits cells in that same order. In
                // compressed form the iterator advances by the gap between stored positions:
                // moving from 10 to 7 takes 3 steps.
                for (int index = totalSize - 1; index >= 0; index--) {
                    double d;
                    if (compressed) {
                        final int currentNonZeroIndex = nonZeroIndex[index];
                        d = vals[index];
                        for (int j = 0; j < (currentIndex - currentNonZeroIndex); j++) {
                            citr.next();
                        }
                        currentIndex = currentNonZeroIndex;
                    } else {
                        citr.next();
                        d = src.get(index);
                    }
                    if (debugEnabled) {
                        logger.debug(getNodeId() + " adding " + d + " " + DebugUtil.toString(srcCell, handler.trees));
                    }
                    int offset = getRTACrossingIndex(srcCell);
                    getRTA(srcCell).addXFact(offset, srcCell, d);
                    
                    if (tdShortcut) {
                        // srcCell is shifted only for this second add and restored right after,
                        // because the iterator keeps writing into the same array.
                        int oldTimeIdx = srcCell[handler.timeIdx];

                            if (oldTimeIdx != timeLeafs.getHighValue()) {
                                srcCell[handler.timeIdx] = timeReverse[timeRedirect[oldTimeIdx] + 1];
                                offset = getRTACrossingIndex(srcCell);
                                getRTA(srcCell).addXFact(offset, srcCell, -d);
                                srcCell[handler.timeIdx] = oldTimeIdx;
                            }
                    }
                }
            } else {
              do {
                Chunk c = node.getExecutionPredecessor(chunks.chunk);
                citr.setChunk(c);

                while (citr.next()) {
                    double d = src.get(srcCell);
                    if (d == 0)
                        continue;
                    
                    if (debugEnabled)
                        logger.debug(getNodeId() + " adding " + d + " " + DebugUtil.toString(srcCell, handler.trees));
                    
                    int offset = getRTACrossingIndex(srcCell);
                    getRTA(srcCell).addXFact(offset, srcCell, d);

                    if (tdShortcut) {
                        int oldTimeIdx = srcCell[handler.timeIdx];
                        
                            if (oldTimeIdx != timeLeafs.getHighValue()) {
                                srcCell[handler.timeIdx] = timeReverse[timeRedirect[oldTimeIdx] + 1];
                                offset = getRTACrossingIndex(srcCell);
                                getRTA(srcCell).addXFact(offset, srcCell, -d);
                                srcCell[handler.timeIdx] = oldTimeIdx;
                            }
                    }
                }
                
                chunks = chunks.next;
              } while(chunks != null);
              node.removeSuccessor();
            }
        }
    }
    
    /**
     * Does not do rollup on distribution indirects, only "query only".
     */
    protected void rollup() {
        //TODO - if there is more than account in the crnc dimension, it creates another 
        //"multi" slot  in ColumnAccessor's virtualDimensionMultipliers.  
        //Similar to the source and time rollup code, we'll need to create the 
        //cosnt code w/ a cross crnc num crnc multiplier.
        assert(chunk.getIndexSet(handler.crncIdx).size() == 1);
        
        // Applies rollups in result-dimension order: accounts first, then source rebuilt from the
        // requested set, then the remaining fact rollups. The fact rollups array holds leading
        // entries for account and source when those were multi-member in the fact chunk; those
        // entries are skipped and the indices shifted to match.
        ArrayList work = new ArrayList();
        int factRollupsStart = 0, queryRollupsIdx = 0, idx = handler.acctIdx;
        IndexSet set = chunk.getIndexSet(idx);
        
        if (set.size() > 1) //includes the 1 from the accounting distribution
            queryRollupsIdx++;
        
        if (factChunk[idx].size() > 1)
            factRollupsStart++;
            
        idx = handler.sourceIdx;
        set = chunk.getIndexSet(idx);
        // Source rollups are built from the requested set, not the fact set, because
        // getFactChunkSourceSet rewrote the fact source set.
        if (set.size() > 1) {
            CompressedIndexTree tree = (CompressedIndexTree) handler.trees[idx];

            short[] inds = new short[tree.size()];
            Arrays.fill(inds, (short) -1);
            RollupUtils.buildIndirectsAndRollups(set, tree, inds, work);

            short[][] r = new short[work.size()][];
            work.toArray(r);
            result.rollup(queryRollupsIdx++, r);
        }    
        
        if (factChunk[idx].size() > 1)
            factRollupsStart++;
        
        if (rollups != null) {
            for (int i=factRollupsStart; i<rollups.length; i++)
                if (rollups[i] != null)
                    result.rollup(i-factRollupsStart+queryRollupsIdx, rollups[i]);
        }
    }

    protected String getName() {
        return "Accounting";
    }

    /**
     * Time-slot bits for one account, plus the handlers that write its values. Ordering by bits
     * alone lets group() put accounts with equal bits into one group. bits stays below 1<<28, so
     * the subtraction cannot overflow.
     */
    static final class AccountPlan implements Comparable {
        int bits;
        ArrayList handlers = new ArrayList();
        
        public int compareTo(Object o) {
            return bits - ((AccountPlan) o).bits;
        }
    }
    
    /**
     * Orders plans by bits, then by handler count, then by each handler's bit and target in list
     * order. Plans that compare equal are joined into one pruned account and share one aggregator.
     */
    static final class AccountPlanJoiner implements Comparator {
        public int compare(Object o1, Object o2) {
            AccountPlan p1 = (AccountPlan) o1;
            AccountPlan p2 = (AccountPlan) o2;
            if (p1.bits != p2.bits)
                return p1.bits - p2.bits;
            
            if (p1.handlers.size() != p2.handlers.size())
                return p1.handlers.size() - p2.handlers.size();
            
            for (int i=0; i<p1.handlers.size(); i++) {
                RTAHandler h1 = (RTAHandler) p1.handlers.get(i);
                RTAHandler h2 = (RTAHandler) p2.handlers.get(i);
                
                if (h1.bit != h2.bit)
                    return h1.bit - h2.bit;
                
                if (h1.tgtAcctChunkIdx != h2.tgtAcctChunkIdx)
                    return h1.tgtAcctChunkIdx - h2.tgtAcctChunkIdx;
            }

            return 0;
        }
    }
    
    /**
     * Adds bucket values to the target account. Slots marked -2 are left untouched, and slots
     * marked -1 get the invalid-frequency NaN.
     */
    static class REHandler extends SourceRedirectHandler {
        REHandler(short tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx) {
            super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
        }
        
        public void handle(double[] bucket, ChunkResult result, int valsOffset, int timeFreqSz, int acctBlockSz, short[][] slots) {
            final short[] mySlots = slots[bit];
            // Example: target 2, account block 48, valsOffset 5 and 4 time × frequency cells give
            // a start of 2*48 + 5*4 = 116, so cells 116 to 119 are written.
            final int offset = (tgtAcctChunkIdx*acctBlockSz) + (valsOffset * timeFreqSz);

            for (int k=timeFreqSz-1; k>=0; valsOffset--, k--) {
                int slot = mySlots[k];
                switch (slot) {
                case -2: 
                    continue;
                case -1:  //invalid freq
                    result.set(offset + k, NaNConstants.INVALID_FREQUENCY_NAN);
                break;
                default:
                    double d = bucket[slot];
                    if (d != 0)
                        result.add(offset + k, d);
                break;
                }
            }
        }
    }
    
    /**
     * Same as REHandler except that it subtracts the bucket value.
     */
    static class CTAREHandler extends CTAHandler {
        CTAREHandler(short tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx) {
            super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
        }
        
        public void handle(double[] bucket, ChunkResult result, int valsOffset, int timeFreqSz, int acctBlockSz, short[][] slots) {
            final short[] mySlots = slots[bit];
            final int offset = (tgtAcctChunkIdx*acctBlockSz) + (valsOffset * timeFreqSz);

            for (int k=timeFreqSz-1; k>=0; valsOffset--, k--) {
                int slot = mySlots[k];
                switch (slot) {
                case -2: 
                    continue;
                case -1:  //invalid freq
                    result.set(offset + k, NaNConstants.INVALID_FREQUENCY_NAN);
                break;
                default:
                    double d = bucket[slot];
                    if (d != 0)
                        result.add(offset + k, -d);
                break;
                }
            }
        }
    }
    
    /**
     * Inherits REHandler's adding behavior. Paired with a CTAREHandler on the same account, the
     * peg-rate slot is added while the base slot is subtracted.
     */
    static class CTAPegRateREHandler extends REHandler {
        CTAPegRateREHandler(short tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx) {
            super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
        }
    }
    
    /**
     * Subtracts the bucket value. Unlike the RE handlers, every negative slot, -2 included,
     * becomes the invalid-frequency NaN.
     */
    static class CTAHandler extends SourceRedirectHandler {
        CTAHandler(short tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx) {
            super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
        }
        
        public void handle(double[] bucket, ChunkResult result, int valsOffset, int timeFreqSz, int acctBlockSz, short[][] slots) {
            final short[] mySlots = slots[bit];
            final int offset = (tgtAcctChunkIdx*acctBlockSz) + (valsOffset * timeFreqSz);
            for (int k=timeFreqSz-1; k>=0; valsOffset--, k--) {
                if (mySlots[k] < 0) {
                    result.set(offset + k, NaNConstants.INVALID_FREQUENCY_NAN);
                    continue;
                }
                
                double d = bucket[mySlots[k]];
                if (d != 0) 
                    result.add(offset + k, -d);
            }
        }
    }
    
    /**
     * Uses RTAHandler's adding handle, so its peg-rate slot is added while the paired CTAHandler
     * subtracts the base slot.
     */
    static class CTAPegRateHandler extends SourceRedirectHandler {
        CTAPegRateHandler(short tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx) {
            super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
        }
    }
    
    /**
     * Carries a source redirect index built from basis-data-method bits plus CTA_BIT and RE_BIT.
     * Values up to 0x3F fit in the byte and in buildChunkResult's 64-entry cache.
     */
    abstract static class SourceRedirectHandler extends RTAHandler {
        final byte sourceRedirectsIdx;
        protected SourceRedirectHandler(short tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx) {
            super(tgtAcctChunkIdx, bitIdx);
            this.sourceRedirectsIdx = (byte) sourceRedirectsIdx;
        }
        
        public int getSourceRedirectIdx() {
            return sourceRedirectsIdx;
        }
    }
    
    /**
     * Writes one account's values for one slot bit into the result. tgtAcctChunkIdx is the
     * account's position in the requested account set, and bit selects the slot array.
     */
    static class RTAHandler {
        final short tgtAcctChunkIdx;
        final byte bit;
        
        RTAHandler(short tgtAcctChunkIdx, int bitIdx) {
            this.tgtAcctChunkIdx = tgtAcctChunkIdx;
            this.bit = (byte) bitIdx;
        }
        
        public int getSourceRedirectIdx() {
            // 15 keeps every source group in getRedirects and takes the parent-climbing path.
            return 15;
        }
        
        public void handle(double[] bucket, ChunkResult result, int valsOffset, int timeFreqSz, int acctBlockSz, short[][] slots) {
            final short[] mySlots = slots[bit];
            final int offset = (tgtAcctChunkIdx*acctBlockSz) + (valsOffset * timeFreqSz);
            for (int k=timeFreqSz-1; k>=0; valsOffset--, k--) {
                if (mySlots[k] < 0) {
                    result.set(offset + k, NaNConstants.INVALID_FREQUENCY_NAN);
                    continue;
                }
                
                double d = bucket[mySlots[k]];
                if (d != 0) 
                    result.add(offset + k, d);
            }
        }
    }
    
    /**
     * Collects per-account plans and source requirements as accounts are added, then group() joins
     * and groups them. addAccounts must run before group() and before getFactChunkSourceSet, which
     * reads the requirements that RE and CTA accounts add.
     */
    final class AccountHelper {
        /**
         * Plan for each leaf FMAccount, created on first use by getPlan.
         */
        private final TreeMap map = new TreeMap();
        private final AccountHierarchy hier;
        /**
         * all holds every account that received a plan; pruned holds one representative per joined
         * plan.
         */
        private final IndexSet all, pruned;
        int size;
        RadixTimespanAggregator[] mstrRTAs;
        private IndexSet specialTimeBoundaries;
        IndexSet sourceRqmts;
        byte ctaEnabled;
        IndexSet reSourceMbrMask;
        
        AccountHelper(AccountHierarchy hier) {
            this.hier = hier;
            all = IndexSetFactory.getInstance(hier.getMaxIndex());
            pruned = IndexSetFactory.getInstance(hier.getMaxIndex());
        }
        
        IndexSet getAllAccounts() {
            return all;
        }
        
        IndexSet getPrunedAccounts() {
            return pruned;
        }
        
        /**
         * Starts from the requested sources minus derived members. When RE or CTA accounts added
         * requirements, each requested RE source member pulls in its matching input member. The
         * total is then either kept alone or replaced by its elimination and before-elimination
         * parts, and members fully covered by their rollup leafs are removed.
         */
        IndexSet getFactChunkSourceSet() {
            final int sourceIdx = handler.sourceIdx;
            final SourceHierarchy sourceHier = handler.sourceHier;
            IndexSet sources = chunk.getIndexSet(sourceIdx);
            int total = sourceHier.getSourceTotalMemberIdx();
            
            //remove derived members, they're derived.
            IndexSet set = IndexSetFactory.getInstance(sources);
            set.remove(sourceHier.getDerivedMembers());
            
            if (sourceRqmts == null)
                return ImmutableIndexSetFactory.getInstance(set, false);

            if (sources.contains(sourceHier.getSourceREElimMemberIdx()))
                sourceRqmts.add(sourceHier.getSourceElimMemberIdx());

            if (sources.contains(sourceHier.getSourceREAdjMemberIdx()))
                sourceRqmts.add(sourceHier.getSourceAdjMemberIdx());
            
            if (sources.contains(sourceHier.getSourceREDataMemberIdx()))
                sourceRqmts.add(sourceHier.getSourceTotalBeforeAdjMemberIdx());
            
            if (sources.contains(sourceHier.getSourceREFormMemberIdx()))
                sourceRqmts.add(sourceHier.getSourceBaseFormMemberIdx());
            
            if (sources.contains(sourceHier.getSourceREImportMemberIdx()))
                sourceRqmts.add(sourceHier.getSourceTotalAfterImportMemberIdx());
            
            if (sourceRqmts.contains(total)) {
                if (sourceRqmts.size() == 1) {
                    set.add(total);
                    return ImmutableIndexSetFactory.getInstance(set, false);
                }
                
                //replace the total with its elimination and before-elimination parts
                sourceRqmts.remove(total);
                sourceRqmts.add(sourceHier.getSourceElimMemberIdx());
                sourceRqmts.add(sourceHier.getSourceTotalBeforeElimMemberIdx());
            }
            
            set.add(sourceRqmts);
            CompressedIndexTree tree = (CompressedIndexTree) handler.trees[sourceIdx];

            //optimization to remove redundant source members
            int x = sourceHier.getSourceTotalAfterImportMemberIdx();
            if (set.contains(x) && set.contains(tree.getRollupDescendantLeafs(x)))
                set.remove(x);
            
            // Total before adjustments is dropped when base form is present together with total
            // after import or all of its leafs.
            x = sourceHier.getSourceTotalBeforeAdjMemberIdx();
            if (set.contains(x) && 
                set.contains(sourceHier.getSourceBaseFormMemberIdx()) && 
                (set.contains(sourceHier.getSourceTotalAfterImportMemberIdx()) || 
                 set.contains(tree.getRollupDescendantLeafs(sourceHier.getSourceTotalAfterImportMemberIdx())))
                 )
                set.remove(x);

            x = sourceHier.getSourceAdjMemberIdx();
            if (set.contains(x) && set.contains(tree.getRollupDescendantLeafs(x)))
                set.remove(x);
            
            // Total before elimination is dropped when adjustments are covered, and total before
            // adjustments is also covered, either directly or through base form plus total after
            // import.
            x = sourceHier.getSourceTotalBeforeElimMemberIdx();
            if (set.contains(x) && 
                (set.contains(sourceHier.getSourceAdjMemberIdx()) || 
                 set.contains(tree.getRollupDescendantLeafs(sourceHier.getSourceAdjMemberIdx()))) &&
                (set.contains(sourceHier.getSourceTotalBeforeAdjMemberIdx()) || 
                 set.contains(tree.getRollupDescendantLeafs(sourceHier.getSourceTotalBeforeAdjMemberIdx())) ||
                 (set.contains(sourceHier.getSourceBaseFormMemberIdx()) && 
                  set.contains(sourceHier.getSourceTotalAfterImportMemberIdx())))
                  )
                set.remove(x);
            
            return ImmutableIndexSetFactory.getInstance(set, false);
        }
        
        /**
         * chunkIdx is the position in the requested account set and advances for every account,
         * valid or not. Handler targets and the invalid and statistical sets therefore all index
         * result account blocks. Invalid accounts get no plan.
         */
        void addAccounts(IndexSet accts) {
            IndexIterator iitr = accts.iterator();
            short chunkIdx = 0;
            int acctMbrIdx=iitr.next();
            
            while (acctMbrIdx >= 0) {
                FMAccount acct = hier.getFMAccount(acctMbrIdx);
                if (acct.isValid())
                    addAccount(chunkIdx, acct, acctMbrIdx);
                else {
                    if (invalidAcctChunkIdxs == null) 
                        invalidAcctChunkIdxs = IndexSetFactory.getInstance(accts.size());
                    invalidAcctChunkIdxs.add(chunkIdx);
                }
                
                if (acct.getAccountBehavior() == 4) { //statistical
                    if (statAcctChunkIdxs == null)
                        statAcctChunkIdxs = IndexSetFactory.getInstance(accts.size());
                    statAcctChunkIdxs.add(chunkIdx);
                }
                
                acctMbrIdx=iitr.next();
                chunkIdx++;
            }
        }

        /**
         * Cached three-state value: 0 not yet computed, 1 enabled, -1 disabled. CTA work is needed
         * only when the total or the CTA source member is requested.
         */
        boolean isCTAEnabled() {
            if (ctaEnabled == 0) {
                IndexSet mbrs = chunk.getIndexSet(handler.sourceIdx);
                SourceHierarchy shier = handler.query.getFMInfo().getSourceHierarchy();
                
                if (mbrs.contains(shier.getSourceTotalMemberIdx()))
                    ctaEnabled = 1;
                else if (mbrs.contains(shier.getSourceCTAMemberIdx()))
                    ctaEnabled = 1;
                else
                    ctaEnabled = -1;
            }
            
            return ctaEnabled == 1;
        }
        
        /**
         * -1 until isREEnabled runs. It then becomes 15 when the total or the RE member is
         * requested, else one bit per requested RE detail member, with the data member setting
         * both 4 and 8.
         */
        int mask = -1;
        boolean isREEnabled() {
            if (mask < 0) {
                IndexSet mbrs = chunk.getIndexSet(handler.sourceIdx);
                SourceHierarchy shier = handler.query.getFMInfo().getSourceHierarchy();
                
                if (mbrs.contains(shier.getSourceTotalMemberIdx()) || 
                    mbrs.contains(shier.getSourceREMemberIdx()))
                    mask = 15;
                else {
                    mask = 0;
                    if (mbrs.contains(shier.getSourceREElimMemberIdx()))
                        mask |= 1;

                    if (mbrs.contains(shier.getSourceREAdjMemberIdx()))
                        mask |= 2;

                    if (mbrs.contains(shier.getSourceREFormMemberIdx()))
                        mask |= 4;

                    if (mbrs.contains(shier.getSourceREImportMemberIdx()))
                        mask |= 8;

                    if (mbrs.contains(shier.getSourceREDataMemberIdx()))
                        mask |= 0xc;
                }
            }
            
            return mask != 0;
        }
        
        /**
         * Non-leaf accounts expand to their leafs, all writing to the same target block, so their
         * contributions sum. Leaf RE and CTA accounts expand to their inputs, and any other leaf
         * gets one RTAHandler at the bit from getBitIdx.
         */
        void addAccount(short tgtAcctChunkIdx, FMAccount acct, int acctMbrIdx) {
            if (! handler.trees[handler.acctIdx].isLeaf(acctMbrIdx))
                addRollupAccount(tgtAcctChunkIdx, acctMbrIdx);
            else
                switch (acct.getAccountBehavior()) {
                case 2: //RE
                    addREAccount(tgtAcctChunkIdx, (HybridAccount) acct);
                break;
                case 3: //CTA
                    addCTAAccount(tgtAcctChunkIdx, (CTAAccount) acct);
                break;
                default:
                    AccountPlan ap = getPlan(acct);
                    int bitIdx = getBitIdx(acct);
                    ap.bits |= (1 << bitIdx);
                    ap. handlers.add(new RTAHandler(tgtAcctChunkIdx, bitIdx));
                break;
                }
        }
        
        /**
         * Bits 4 and 5 of a source redirect index, above the four basis-data-method bits;
         * getRedirects tests them as 0x10 and 0x20.
         */
        private final int CTA_BIT = 1 << 4;
        private final int RE_BIT = 1 << 5;
        short[] keys;
        int[] bits;
        IndexSet[] joinedAcctIdxs;
        RTAHandler[][] handlers;
        
        /**
         * Adds the plans for every input of a CTA account, including the inputs
         * of retained earnings accounts among them.
         * @param tgtAcctChunkIdx 
         * @param cta
         */
        private void addCTAAccount(short tgtAcctChunkIdx, CTAAccount cta) {
            // Each leaf input of an RE input gets a subtracting handler on the RE slot and an
            // adding peg-rate handler on slot 16+rfm. Other inputs get a subtracting handler on
            // their base slot and an adding one on slot 22 or 23. The RE's basis bits are
            // intersected with the CTA's, and the required sources grow accordingly.
            if (! isCTAEnabled())
                return;
            
            final SourceHierarchy sourceHier = handler.sourceHier;
            if (sourceRqmts == null)
                sourceRqmts = IndexSetFactory.getInstance(sourceHier.getMaxIndex());
            
            int bdmMask = cta.getBasisDataMethodBits();
            
            IndexIterator citr = cta.getInputsAfterCTAExclude().iterator();
            for (int ca=citr.next(); ca>=0; ca=citr.next()) {
                FMAccount acct = hier.getFMAccount(ca);
                
                //now get to basis account type level
                if (acct.getAccountBehavior() == 2) { //RE
                    HybridAccount re = (HybridAccount) acct;
                    int rfm = re.getRollForwardMethod();
                    assert(rfm < 6);
                    int sourceRedirectIdx = bdmMask & re.getBasisDataMethodBits();
                    
                    sourceRqmts.add(sourceHier.getBDMSpecialSet(sourceRedirectIdx));
                    sourceRedirectIdx |= RE_BIT|CTA_BIT;
                    IndexIterator ritr = re.getInputAcctLeafs().iterator();
                    
                    for (int ra=ritr.next(); ra>=0; ra=ritr.next()) {
                        acct = hier.getFMAccount(ra);

                        AccountPlan ap = getPlan(acct);
                        int bitIdx = getREBitIdx(acct, rfm);
                        ap.bits |= (1 << bitIdx);
                        ap.handlers.add(new CTAREHandler(tgtAcctChunkIdx, bitIdx, sourceRedirectIdx));

                        bitIdx = getCTAOfREBitIdx(rfm);
                        ap.bits |= (1 << bitIdx);
                        ap.handlers.add(new CTAPegRateREHandler(tgtAcctChunkIdx, bitIdx, sourceRedirectIdx));
                    }
                    
                    continue;
                }

                AccountPlan ap = getPlan(acct);
                int sourceRedirectIdx = bdmMask & acct.getBasisDataMethodBits();
                sourceRedirectIdx |= CTA_BIT;
                
                sourceRqmts.add(sourceHier.getSourceTotalMemberIdx());
                int bitIdx = getBitIdx(acct);
                ap.bits |= (1 << bitIdx);
                
                ap.handlers.add(new CTAHandler(tgtAcctChunkIdx, bitIdx, sourceRedirectIdx));
                
                bitIdx = getCTABitIdx(acct);
                ap.bits |= (1 << bitIdx);
                ap.handlers.add(new CTAPegRateHandler(tgtAcctChunkIdx, bitIdx, sourceRedirectIdx));
            }
        }
        
        /**
         * Skipped entirely unless some RE source member is requested. The account's basis bits are
         * masked to the requested RE members, and each leaf input account gets an REHandler on the
         * slot for its behavior and the RE's roll-forward method.
         */
        private void addREAccount(short tgtAcctChunkIdx, HybridAccount re) {
            if (! isREEnabled())
                return;
            
            final SourceHierarchy sourceHier = handler.sourceHier;
            if (sourceRqmts == null)
                sourceRqmts = IndexSetFactory.getInstance(sourceHier.getMaxIndex());

            int bdmBits = re.getBasisDataMethodBits() & mask; //bdm mask
            sourceRqmts.add(sourceHier.getBDMSpecialSet(bdmBits));
            bdmBits |= RE_BIT;
            int rfm = re.getRollForwardMethod();
            IndexIterator iitr = re.getInputAcctLeafs().iterator();
            
            for (int acctMbrIdx=iitr.next(); acctMbrIdx>=0; acctMbrIdx=iitr.next()) {
                FMAccount acct = hier.getFMAccount(acctMbrIdx);

                AccountPlan ap = getPlan(acct);
                int bitIdx = getREBitIdx(acct, rfm);
                ap.bits |= (1 << bitIdx);
                ap.handlers.add(new REHandler(tgtAcctChunkIdx, bitIdx, bdmBits));
            }
        }

        /**
         * Same per-leaf dispatch as addAccount, with every leaf targeting the rollup account's
         * block.
         */
        private void addRollupAccount(short tgtAcctChunkIdx, int acctMbrIdx) {
            IndexSet leafs = handler.trees[handler.acctIdx].getRollupDescendantLeafs(acctMbrIdx);
            IndexIterator leafItr = leafs.iterator();
            
            for (int leafIdx = leafItr.next(); leafIdx >= 0; leafIdx = leafItr.next()) {
                FMAccount acct = hier.getFMAccount(leafIdx);

                if (acct.getAccountBehavior() == 2) //RE
                    addREAccount(tgtAcctChunkIdx, (HybridAccount) acct);
                else if (acct.getAccountBehavior() == 3) //CTA
                    addCTAAccount(tgtAcctChunkIdx, (CTAAccount) acct);
                else {
                    AccountPlan ap = getPlan(acct);
                    int bitIdx = getBitIdx(acct);
                    ap.bits |= (1 << bitIdx);
                    ap.handlers.add(new RTAHandler(tgtAcctChunkIdx, bitIdx));
                }
            }
        }

        /**
         * Behavior 0 and statistical accounts use slots 0 to 5, which block 0 turns into
         * per-period segments. Flow accounts move to block 1 (slots 8 to 13) when FLOWYTD is set.
         */
        private int getREBitIdx(FMAccount acct, int rfm) {
            switch (acct.getAccountBehavior()) {
            case 0:
            case 4: //statistical
                return rfm; //0-5
            case 1:
                if (ODCSConfig.FLOWYTD)
                    return 8+rfm; //8 - 13
                return rfm; //0-5
            default:
                throw new IllegalArgumentException(acct.toString());
            }
        }
        
        private int getCTAOfREBitIdx(int rfm) {
            return 6+10+rfm; //16-21
        }
        
        //all bit >= 0x10 are unshared and indep of any account type, so we can accommodate multiples here
        private int getCTABitIdx(FMAccount acct) {
            switch (acct.getAccountBehavior()) {
            case 0:
                return 22;
            case 1:
            case 4: //statistical
                return 23;
            default:
                throw new IllegalArgumentException(acct.toString());
            }
        }
        
        /**
         * Slot bits 6 and 14 select time type 6 (balance set) in block 0 or 1; bits 7 and 15
         * select time type 7 (leaf span). An unknown behavior or currency behavior throws.
         */
        private int getBitIdx(FMAccount acct) {
            switch (acct.getAccountBehavior()) {
            case 0:
                switch (acct.getCurrencyBehavior()) {
                case 1:
                    return 6;
                case 2:
                    return 14;
                default:
                    throw new IllegalArgumentException(acct.toString());
                }
            case 1:
                if (ODCSConfig.FLOWYTD)
                    return 15;

                return 7;
            case 4: //statistical
                return 7;
            default:
                throw new IllegalArgumentException(acct.toString());
            }
        }
        
        /**
         * A new plan starts with bit 27 for statistical accounts, or with the exchange-rate type
         * in bits 24 to 26 for non-flow accounts and, under FLOWYTD, for flow accounts too. Flow
         * accounts otherwise start at 0, so flow accounts with different rate types can share a
         * plan.
         */
        AccountPlan getPlan(FMAccount acct) {
            AccountPlan ap = (AccountPlan) map.get(acct);
            if (ap == null) {
                ap = new AccountPlan();
                if (acct.getAccountBehavior() == 4) //statistical
                    ap.bits |= (1 << 27);
                else if (acct.getAccountBehavior() != 1 || ODCSConfig.FLOWYTD) {
                    assert(acct.getXRateTypeIdx() <= 7);
                    ap.bits = (acct.getXRateTypeIdx() << 24);
                }
                
                map.put(acct, ap);
                all.add(acct.getMemberIdx());
            }
            
            return ap;
        }
        
        /**
         * Joins accounts with equal plans and groups them by bits.
         * Returns the number of groups.
         * 
         */
        int group() {
            // Runs in two passes. First, plans equal under AccountPlanJoiner are joined, and the
            // first account seen for each joined set enters pruned. Second, each joined set is
            // placed at its lowest member's position in pruned and keyed by its bits. Two flow
            // accounts with equal bits but different targets stay separate yet share one key.
            TreeMap gmap = new TreeMap();
            TreeMap keyMap = new TreeMap();
            TreeMap joiner = new TreeMap(new AccountPlanJoiner());
            
            int i=0;
            
            for (Iterator itr = map.entrySet().iterator(); itr.hasNext(); i++) {
                Map.Entry e = (Map.Entry) itr.next();
                AccountPlan ap = (AccountPlan) e.getValue();
                
                //join all the ap's with the same plan
                IndexSet joinedSet = (IndexSet) joiner.get(ap);
                FMAccount acct = (FMAccount) e.getKey();
                if (joinedSet == null) {
                    joinedSet = IndexSetFactory.getInstance(all.getHighValue());
                    joiner.put(ap, joinedSet);
                    pruned.add(acct.getMemberIdx());
                }
                
                joinedSet.add(acct.getMemberIdx());
            }
            
            short key=0;
            this.keys = new short[joiner.size()];
            handlers = new RTAHandler[joiner.size()][];
            joinedAcctIdxs = new IndexSet[joiner.size()];
            
            Iterator itr = joiner.entrySet().iterator();
            for (i=0; itr.hasNext(); i++) {
                Map.Entry e = (Map.Entry) itr.next();
                AccountPlan ap = (AccountPlan) e.getKey();

                IndexSet joinedIdxs = (IndexSet) e.getValue();
                int firstAcct = joinedIdxs.getLowValue();
                int idx = pruned.getIndexOf(firstAcct);

                IndexSet similarBitAccts = (IndexSet) gmap.get(ap);
                if (similarBitAccts == null) {
                    similarBitAccts = IndexSetFactory.getInstance(all.getHighValue());
                    gmap.put(ap, similarBitAccts);
                    keyMap.put(ap, new Integer(key));
                    this.keys[idx] = key++;
                } else 
                    this.keys[idx] = ((Integer) keyMap.get(ap)).shortValue();
                
                joinedAcctIdxs[idx] = joinedIdxs;
                
                similarBitAccts.add(joinedIdxs);
                
                //TODO we can make this smaller by only including the handlers for this set of accounts
                //that've been excluded.
                handlers[idx] = new RTAHandler[ap.handlers.size()];
                ap.handlers.toArray(handlers[idx]);
            }
            
            // bits is indexed by key, so groupSlots and the master aggregators built from it line
            // up with keys.
            final int n = gmap.size();
            bits = new int[n];
            int idx;
            for (itr = gmap.entrySet().iterator(); itr.hasNext();) {
                Map.Entry e = (Map.Entry) itr.next();
                AccountPlan ap = (AccountPlan) e.getKey();
                idx = ((Integer) keyMap.get(ap)).intValue();
                
                bits[idx] = ap.bits;
            }
            
            return n;
        }
        
        /**
         * Lazily seeded with the right-most leaf of each requested time member.
         * addRFMTimeBoundaries extends it during planning, before buildPredecessors(Chunk, ...)
         * reads it.
         */
        IndexSet getSpecialTimeBoundaries() {
            if (specialTimeBoundaries == null)
                specialTimeBoundaries = getRightTimeLeafs(chunk.getIndexSet(handler.timeIdx), handler.trees[handler.timeIdx]);
            
            return specialTimeBoundaries;
        }

        void addRFMTimeBoundaries(IndexSet set) {
            IndexSet idxs = getSpecialTimeBoundaries();
            idxs.add(set.getLowValue());
            idxs.add(set.getHighValue());
        }
        
        private IndexSet getRightTimeLeafs(IndexSet idxs, CompressedIndexTree timeTree) {
            IndexSet timeIdxSet = IndexSetFactory.getInstance(timeTree.getMaxIndex());
            IndexIterator timeIter = idxs.iterator();
            int x;
            
            for (x = timeIter.next(); x >= 0; x = timeIter.next())
                if (timeTree.isLeaf(x)) 
                    timeIdxSet.add(x);
                else 
                    timeIdxSet.add(timeTree.rightMostDescendant((short) x));

            return timeIdxSet;
        }
    }
    
    /**
     * Replaces every set except time with its rollup descendant leafs, in place.
     */
    private boolean toLeafs(IndexSet[] sets) {
        int timeIdx = handler.timeIdx;
        final CompressedIndexTree[] trees = handler.trees; 
        for (int i = sets.length-1; i >= 0 ; i--)
            if (i != timeIdx) 
                sets[i] = trees[i].getRollupDescendantLeafs(sets[i]);
            
        return true;
    }

    public IndexSet [] getFactChunk() {
    	return factChunk;
    }
    
    public boolean supportsDistributivePredecessors() {
        return true;
    }

    /**
     * Registers this node with the fact map for every chunk whose values come straight from the
     * cube, then allocates the aggregators those facts will fill. factMapChunks is cleared either
     * way, so registration happens only once.
     */
    public void prepareForFactIteration(FactMap map) {
        if (factMapChunks != null && !factMapChunks.isEmpty()) {
            //register the chunks whose cube facts feed this node's RTAs
            for (int i=factMapChunks.size()-1; i>=0; i--)
                map.add((Chunk) factMapChunks.get(i), this);

            allocateRTAs();
        }

        factMapChunks = null;
    }

    /**
     * Signals each master aggregator before any fact arrives and records the largest bucket. It
     * then copies a per-account aggregator from the master of that account's group, sized to size
     * divided by the pruned account count, for example 24 / 3 = 8. The helper is released
     * afterwards, so this can run only once per plan.
     */
    private void allocateRTAs() {
        final RadixTimespanAggregator[] mstrRTAs = acctingHelper.mstrRTAs;
        for (int i=mstrRTAs.length-1; i>=0; i--) {
            RadixTimespanAggregator rta = mstrRTAs[i];
            rta.preFactIterationSignal();
            setMaxBucketSize(rta.getBucketSize());
        }
        
        final int prunedAcctSz = factChunk[handler.acctIdx].size();
        rtas = new RadixTimespanAggregator[prunedAcctSz];
        final int size = acctingHelper.size / prunedAcctSz;
        acctingHelper = null;
        for (int i=prunedAcctSz-1; i>=0; i--) {
            final int key = groupKeys[i];
            rtas[i] = new RadixTimespanAggregator(mstrRTAs[key]);
            rtas[i].setSize(size); 
        }
    }

    
    /**
     * Splits one predecessor chunk against the registered cell handlers. Parts that are not leaf
     * formulas are read from the cube through the fact map. Leaf formulas on other accounts get
     * nodes directly. Leaf formulas on balance or complex accounts first have their frequency set
     * to the PTD set and their time set adjusted.
     */
    protected void buildPredecessors(Chunk rhs, ChunkGraph.BuildContext ctx, AccountHelper helper) {
        ArrayList work = ctx.work1;
        work.clear();

        work.add(rhs);
        Collection cross = ctx.hndlrs.intersect(work);
        boolean tdQuery = handler.freqTDSet.contains(chunk.getIndexSet(handler.freqIdx));
        
        if (! cross.isEmpty()) {
            for (Iterator itr = cross.iterator(); itr.hasNext();) {
                Map.Entry e = (Map.Entry) itr.next();
                final CellHandler ch = (CellHandler) e.getValue();
                Chunk predChunk = (Chunk) e.getKey();
            
                if (! ch.isLeafFormula())
                    factMapChunks.add(predChunk);
                else if (! handler.balanceAndComplexAccts.contains(predChunk.getIndexSet(handler.acctIdx)))
                    ch.buildNodes(this, predChunk, ctx);
                else {
                    IndexSet[] newSets = predChunk.getIndexSetsClone();
                    newSets[handler.freqIdx] = handler.freqPTDSet;

                    if (! ((LeafFormulaCellHandler) ch).isLHSScopedInTime()) {
                        if (tdQuery) {
                            if (handler.balanceAccts.contains(predChunk.getIndexSet(handler.acctIdx))) {
                                // For a TD query on balance accounts, the time set is cut down to
                                // the special time boundaries that the predecessor chunk asks for.
                                newSets[handler.timeIdx] = IndexSetFactory.getInstance(handler.trees[handler.timeIdx].getMaxIndex(), 3);
                                helper.getSpecialTimeBoundaries().intersect(predChunk.getIndexSet(handler.timeIdx), 
                                                                            (BitSetIndexSet) newSets[handler.timeIdx]);
                            }
                        } else {
                            //keep the requested time leafs, plus the leaf just before each run of them
                            BitSetIndexSet time = (BitSetIndexSet) IndexSetFactory.getInstance(newSets[handler.timeIdx].getHighValue());
                           
                            // Example over leafs 1 to 6 with 3, 4 and 6 requested: the result is
                            // 2, 3, 4, 5 and 6. A requested first leaf adds nothing before it,
                            // because addedPrevIdx starts true.
                            IndexIterator leafTimeIter = handler.timeLeafs.iterator();
                            int prevIdx = -1;
                            boolean addedPrevIdx=true;
                            
                            for (int x=leafTimeIter.next(); x>=0; x=leafTimeIter.next()) {
                                if (!newSets[handler.timeIdx].contains(x)) {
                                    addedPrevIdx = false;
                                } else {
                                    if (!addedPrevIdx)
                                        time.add(prevIdx); //add the previous bin
                                    
                                    time.add(x);
                                    addedPrevIdx = true;
                                }
                                prevIdx = x;
                            }

                            newSets[handler.timeIdx] = time;
                        }
                    }
                    
                    assert handler.timeLeafs.contains(newSets[handler.timeIdx]);
                    
                    predChunk = new Chunk(newSets);
                    ch.buildNodes(this, predChunk, ctx);
                }
            }
        }
        
        // Whatever remains in work after the intersection is sent to the fact map as well.
        if (! work.isEmpty()) 
            factMapChunks.addAll(work);
    }
}
