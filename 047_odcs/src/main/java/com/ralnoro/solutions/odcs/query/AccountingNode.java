/*
 * Computes account cells for one query chunk: requested accounts are grouped into plans, their
 * facts are summed in RadixTimespanAggregator instances, and each aggregated bucket goes to
 * per-account handlers that write the ChunkResult. buildPredecessors(ctx) must run first to build
 * plans, time slots, member indirections and predecessor chunks. prepareForFactIteration then
 * registers fact-map chunks and allocates the RTAs, and handle and readPredecessors add values by
 * crossing offset. execute builds the result, rolls it up and drops the planning state. A plan's
 * bit b selects block b/8 and time type b%8, and groupSlots holds one slot id per time×frequency
 * cell for each such bit.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.QuerySpaceTooBigException;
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
import com.ralnoro.solutions.odcs.query.fm.account.AccountConstants;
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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * The node that represents an area of a query with one or more accounts
 * either explicitly named or dynamically requested by implicitly querying
 * hybrid or cash-flow accounts.
 */
public final class AccountingNode extends ChunkGraphNodeWithPredecessors
{
   static final Logger logger = Logger.getLogger(AccountingNode.class);
   /**
    * groupSlots rows get MAX_BIT + 1 = 27 entries indexed by plan bit number; the highest slot bit
    * any handler uses is 23 (block 2, time type 7), while plan bits 24 to 27 carry the rate type
    * and the stat flag instead of slots.
    */
   private static final int MAX_BIT = 26;
   
   
   /**
    * RTAs associated with this cell.
    */
   private RadixTimespanAggregator[] rtas;
   
   /**
    * Largest bucket size reported by any master RTA in allocateRTAs; buildChunkResult sizes its
    * one shared bucket array with it, so it must be set before that method runs. It stays 0 when
    * no RTAs are allocated.
    */
   private int                       maxBucketSz = 0;
   
   /**
    * Indices of accounts in chunk that are invalid.
    */
   IndexSet                          invalidAcctChunkIdxs;
   
   /**
    * Indices of accounts in chunk that are stat accounts.
    */
   IndexSet                          statAcctChunkIdxs;
   
   /**
    * Dimension index for each entry of mbrIndirects.
    */
   private byte[]                    dimIndirects;
   
   /**
    * Redirect members for dimensions with > 1 member.
    */
   private int[][]                   mbrIndirects;
   
   /**
    * Multiplier for each dimension to compute which RTA to use
    */
   private int[]                     multipliers;
   
   /**
    * There are times when some targets/origins in a result must be rolledup.
    */
   private int[][][]                 rollups;
   
   /**
    * Handler to add data to result.
    */
   private RTAHandler[][]            acctHandlers;
   
   /**
    * Type and time slots to use for each account group.
    */
   private int[][][]                 groupSlots;

   /**
    * Each fact chunk represents the dimension of facts that the RTAs contain.
    */
   private IndexSet[]                factChunk;

   /**
    * Grouping keys for each account.
    */
   private int[]                     groupKeys;

   /**
    * Accounts to a group.
    */
   private IndexSet[]                joinedAccts;
   
   /**
    * Fact Time member indices for each group key
    */
   private BitSetIndexSet[]          groupTimes;
   
   /**
    * Compute query space.
    */
   private AccountHelper             acctingHelper;
   
   /**
    * The handler that built this accounting node and represents
    * the accounting functionality of FM.
    */
   final AccountingCellHandler       handler;
   
   /**
    * Predecessor chunks to be read from the fact map rather than from formula nodes; filled by
    * buildPredecessors(Chunk, ...), handed to the FactMap in prepareForFactIteration and then
    * dropped. It stays null when buildPredecessors(ctx) returns early.
    */
   private ArrayList factMapChunks;
   /**
    * Read once per node so the per-value debug checks in handle and readPredecessors cost only a
    * field read.
    */
   private boolean debugEnabled = logger.isDebugEnabled();
   
   /**
    * The handler supplies every dimension index, hierarchy and member set this node reads; all
    * planning state is built later in buildPredecessors.
    */
   AccountingNode(AccountingCellHandler handler)
   {
      this.handler = handler;
   }
   
   protected Logger getLogger()
   {
      return logger;
   }

   /**
    * Creates a new node with the same handler.
    * @return a new instance of this node
    */
   public final ChunkGraphNode newInstance()
   {
      // The new node shares only the handler and builds its own per-chunk planning state.
      return new AccountingNode(handler);
   }
   
   /**
    * Runs the phases in a fixed order: RTAs are allocated here only if prepareForFactIteration did
    * not do it and there are edges to read; predecessor values go into the RTAs; buildChunkResult
    * turns RTA buckets into the result; rollup reads factChunk, so it must run before cleanup
    * clears it.
    */
   protected void execute(Query query)
   {
      if (rtas == null && !edges.isEmpty())
      {
         allocateRTAs();
      }
      
      readPredecessors(query);

      buildChunkResult();
      // mbrIndirects, multipliers and dimIndirects serve only getRTACrossingIndex and getRTA,
      // whose callers are finished once the result is built.
      mbrIndirects = null;
      multipliers = null;
      dimIndirects = null;
      rollup();
      cleanup();
      
      if (debugEnabled) logger.debug(getNodeId() + " " + result);
   }

   private void cleanup()
   {
      acctHandlers = null;
      edges = null;
      factChunk = null;
      groupKeys = null;
      groupSlots = null;
      groupTimes = null;
      joinedAccts = null;
      
      // Compression is the last step because no further writes to the result follow in this node.
      result.compress();
   }
   
   /**
    * Keeps the maximum so the single bucket in buildChunkResult can hold the bucket of every RTA.
    */
   private void setMaxBucketSize(int size)
   {
      if (size > maxBucketSz)
      {
         maxBucketSz = size;
      }
   }
   
   /**
    * Plans the node once: groups the chunk's accounts, builds each group's master RTA segments and
    * slot table, the crossing indirections and rollups, then splits the leaf-level fact space into
    * predecessor chunks by the time members each group needs. A second call only fixes up the
    * predecessors already built. When pruning leaves no accounts or no fact sources it returns
    * with predsBuilt still false and acctingHelper unset, so no RTAs are allocated and
    * buildChunkResult fills the chunk with the default value.
    */
   public void buildPredecessors(ChunkGraph.BuildContext ctx)
   {
      if (predsBuilt)
      {
         fixupPredecessors(ctx);
         return;
      }
      AccountHierarchy hier = handler.acctHier;
      final int xtypeNone   = handler.xtypeNone;
      final int periodClose = handler.xtypePeriodClose;
      int acctIdx = handler.acctIdx;
      AccountHelper helper = new AccountHelper(hier);
      // Creates an AccountPlan for every leaf account the requested accounts reach (rollup leafs,
      // hybrid inputs, CTA inputs) and records invalid and stat account positions.
      helper.addAccounts(chunk.getIndexSet(acctIdx));
      // Joins accounts with equal plans and returns the number of distinct plan bit masks, which
      // is the number of groups and master RTAs; helper.keys then maps each pruned account
      // position to its group.
      int n = helper.group(); 
      groupKeys = helper.keys;
      int[]              groupBits   = helper.bits;
      acctHandlers = helper.handlers;
      joinedAccts = helper.joinedAcctIdxs;
      groupSlots = new int[helper.bits.length][][];
      RadixTimespanAggregator[] mstrRTAs = new RadixTimespanAggregator[n];
      groupTimes = new BitSetIndexSet[n];
      // The fact chunk starts as a copy of the query chunk; accounts become one representative per
      // joined plan, so each RTA serves a whole joined set.
      factChunk = chunk.getIndexSetsClone();
      factChunk[acctIdx] = helper.getPrunedAccounts();
      if (factChunk[acctIdx].isEmpty())
      {
         return;
      }
      // Sources are narrowed by dropping derived members and widened by what hybrid and CTA
      // accounts require; see getFactChunkSourceSet.
      factChunk[handler.sourceIdx]  = helper.getFactChunkSourceSet();
      if (factChunk[handler.sourceIdx].isEmpty())
      {
         return;
      }
      
      int crncIdx = handler.crncIdx;
      IndexSet crnc = factChunk[crncIdx];
      // Conversion needs exactly one target currency, asserted except during formula dependency
      // analysis; its lowest index becomes the target of every master RTA.
      assert !handler.isRTARequired() || (crnc.size() == 1 && crnc.getLowValue() < Integer.MAX_VALUE) || ctx.isFormulaDependencyAnalysis();
      int tgtCrnc = crnc.getLowValue();
      
      RTASharedInformation rtaShared = handler.rtaInit;
      VarIntArray work1 = new VarIntArray();
      TimeFrequency timeFreq = handler.timeFreq;
      final FrequencyHierarchy freqHier = handler.freqHier;
      final BitSetIndexSet timeLeafs = handler.timeLeafs;
      final int timeMaxIdx = handler.trees[handler.timeIdx].getMaxIndex(); 
      IndexIterator timeItr = chunk.getIndexSet(handler.timeIdx).iterator();
      IndexIterator freqItr = chunk.getIndexSet(handler.freqIdx).iterator();
      
      IndexSet set = null;
      int left = 0;
      int right = 0;
      int time;
      BitSetIndexSet time_;
      
      // Example: a plan with bits 0x40 | 0x8000 (bits 6 and 15) produces groupSlots[g][6] (block
      // 0, time type 6) and groupSlots[g][15] (block 1, time type 7), each with one entry per time
      // member × frequency member of the chunk, time outer and frequency inner.
      for (int g = 0; g < groupBits.length; ++g)
      {
         int bits = groupBits[g];
         RadixTimespanAggregator rta = mstrRTAs[g] = new RadixTimespanAggregator(rtaShared, tgtCrnc);
         time_ = groupTimes[g] = (BitSetIndexSet) IndexSetFactory.getInstance(timeMaxIdx);
         groupSlots[g] = new int[MAX_BIT + 1][];
         // Bit 27 is set by getPlan for stat accounts; for them time type 7 uses only the right
         // leaf instead of a range of leafs.
         boolean isStatAcct = (bits & 0x8000000) != 0;
         
         // blocks: 0 = per period, 1 = end of period, 2 = period close
         for (int block = 0; block <= 2; ++block)
         {
            // Block b uses plan bits 8b to 8b+7. xtype is the rate type handed to end-of-period
            // segments: block 1 reads it from plan bits 24 to 26 (-1 when it equals the handler's
            // none type), block 2 uses the period close type, and block 0 gets Integer.MAX_VALUE,
            // which addPerPeriodSegment does not take.
            int shift = block * 8;
            int mask = 0xFF << shift;
            if ((bits & mask) != 0)
            {
               int xtype;
               if (block == 1)
               {
                  xtype = (bits & 0x07000000) >> 24;
                  if (xtype == xtypeNone) 
                  {
                     xtype = -1;
                  }
               }
               else if (block == 2)
               {
                  xtype = periodClose;
               }
               else
               {
                  xtype = Integer.MAX_VALUE;
               }
               int timeBits = (bits & mask) >>> shift;
               
               // Each time type set in the block fills one slot row; the nested loops append
               // exactly one entry per time/frequency pair in iterator order, so row position k
               // matches offset k inside a result time×frequency block.
               for (int ttype = 7; ttype >= 0; --ttype)
               {
                  if ((timeBits & (1 << ttype)) != 0)
                  {
                     timeItr.reset();
                     for (time = timeItr.next(); time >= 0; time = timeItr.next())
                     {
                        freqItr.reset();
                        for (int freq = freqItr.next(); freq >= 0; freq = freqItr.next())
                        {
                           if (!timeFreq.isValidTimeFreq(time, freq))
                           {
                              // Slot -1 marks a time/frequency pair that is not valid; every
                              // handler writes INVALID_FREQUENCY_NAN there.
                              work1.add(-1);
                           }
                           else
                           {
                              int rfm;
                              int rateTime = time;
                              // Time types 0 to 5 are roll-forward methods whose segment spans the
                              // member set from getRetainedEarningsTimeMemberSet; its endpoints
                              // are recorded as special time boundaries, and a missing or empty
                              // set yields slot -2, which REHandler and CTAREHandler skip. Type 6
                              // spans the balance time member set and type 7 a range of leaf time
                              // members, so -2 never arises for types 6 and 7.
                              switch (ttype)
                              {
                                 case 0:
                                    rfm = 0;
                                    set = timeFreq.getRetainedEarningsTimeMemberSet(time, freq, rfm);
                                    if (set == null || set.isEmpty())
                                    {
                                       work1.add(-2);
                                       continue;
                                    }
                                    helper.addRFMTimeBoundaries(set);
                                    // With ODCSConfig.FLOWYTD, methods 0 and 4 take their rate at
                                    // time index rateTime - 1; at index 0 this gives -1, which the
                                    // end-of-period branch below turns into a rate member of -1.
                                    if (ODCSConfig.FLOWYTD) rateTime--;
                                    break;
                                 case 1:
                                    rfm = 1;
                                    set = timeFreq.getRetainedEarningsTimeMemberSet(time, freq, rfm);
                                    if (set == null || set.isEmpty())
                                    {
                                       work1.add(-2);
                                       continue;
                                    }
                                    helper.addRFMTimeBoundaries(set);
                                    break;
                                 case 2:
                                    rfm = 2;
                                    set = timeFreq.getRetainedEarningsTimeMemberSet(time, freq, rfm);
                                    if (set == null || set.isEmpty())
                                    {
                                       work1.add(-2);
                                       continue;
                                    }
                                    helper.addRFMTimeBoundaries(set);
                                    break;
                                 case 3:
                                    rfm = 3;
                                    set = timeFreq.getRetainedEarningsTimeMemberSet(time, freq, rfm);
                                    if (set == null || set.isEmpty())
                                    {
                                       work1.add(-2);
                                       continue;
                                    }
                                    helper.addRFMTimeBoundaries(set);
                                    break;
                                 case 4:
                                    rfm = 4;
                                    set = timeFreq.getRetainedEarningsTimeMemberSet(time, freq, rfm);
                                    if (set == null || set.isEmpty())
                                    {
                                       work1.add(-2);
                                       continue;
                                    }
                                    helper.addRFMTimeBoundaries(set);
                                    if (ODCSConfig.FLOWYTD) rateTime--;
                                    break;
                                 case 5:
                                    rfm = 5;
                                    set = timeFreq.getRetainedEarningsTimeMemberSet(time, freq, rfm);
                                    if (set == null || set.isEmpty())
                                    {
                                       work1.add(-2);
                                       continue;
                                    }
                                    helper.addRFMTimeBoundaries(set);
                                    break;
                                 case 6:
                                    set = timeFreq.getBalanceTimeMemberSet(time, freq);
                                    break;
                                 case 7:
                                    // Type 7 adds the leaf time members from left to right
                                    // inclusive to the group's time set; a stat account's range is
                                    // the single right leaf.
                                    right = timeFreq.getRightLeafTimeMemberIdx(time);
                                    left = isStatAcct ? right : timeFreq.getLeftLeafTimeMemberIdx(time, freq);
                                    time_.add(timeLeafs, left, right + 1);
                                    break;
                                 default:
                                    throw new IllegalStateException();
                              }
                              
                              // For types 0 to 6 the whole member set joins the group's time set
                              // and its low and high values become the segment ends.
                              if (ttype != 7)
                              {
                                 time_.add(set);
                                 left = set.getLowValue();
                                 right = set.getHighValue();
                              }

                              // The value returned by each add*Segment call is the slot id stored
                              // for this time/frequency pair.
                              if (block == 0)
                              {
                                 work1.add(rta.addPerPeriodSegment(left, right));
                              }
                              else 
                              {
                                 if (rateTime < 0 && ODCSConfig.FLOWYTD)
                                 {
                                    //                 start    end          xtype        crnc leaf timemember for as of leg of FX rate             send block slots
                                    work1.add(rta.addEndOfPeriodSegment(left, right, xtype, -1, false));
                                 }
                                 else
                                 {
                                    //             start    end          xtype        crnc leaf timemember for as of leg of FX rate             send block slots
                                    work1.add(rta.addEndOfPeriodSegment(left, right, xtype, timeFreq.getRightLeafTimeMemberIdx(rateTime), block == 2));
                                 }
                              }
                           }
                        }
                     }
                     // Row index ttype + shift equals the plan bit that requested it, so handlers
                     // read their row as slots[bit].
                     groupSlots[g][ttype + shift] = work1.toArray();
                     work1.clear();
                  }
               }
            }
         }
      }
      
      final CompressedIndexTree[] trees = handler.trees;
      final int timeIdx = handler.timeIdx;
      final int freqIdx = handler.freqIdx; 
      BigInteger fullQuerySize = BigInteger.ONE;
      boolean hasRollups = false;
      ArrayList work = new ArrayList();
      int nonTimeFreqMultiMbrDimCnt = 0;
      int timeFreqMultiMbrDimCnt = 0;
      // Counts fact dimensions with more than one member, keeping time and frequency apart because
      // those are covered by slots rather than by crossing offsets.
      for (int i = factChunk.length - 1; i >= 0; --i)
      {
         if (factChunk[i].size() > 1)
         {
            if (i != timeIdx && i != freqIdx)
               ++nonTimeFreqMultiMbrDimCnt;
            else
               ++timeFreqMultiMbrDimCnt;
         }
      }
      // The per-dimension arrays cover only multi-member dimensions other than time and frequency;
      // rollups also reserves entries for time and frequency, which this loop never fills.
      dimIndirects = new byte[nonTimeFreqMultiMbrDimCnt];
      int dimIdx = nonTimeFreqMultiMbrDimCnt;
      mbrIndirects = new int[nonTimeFreqMultiMbrDimCnt][];
      rollups = new int[nonTimeFreqMultiMbrDimCnt + timeFreqMultiMbrDimCnt][][];
      multipliers = new int[nonTimeFreqMultiMbrDimCnt];
      // From here nonTimeFreqMultiMbrDimCnt is the last position, the one whose multiplier is 1.
      --nonTimeFreqMultiMbrDimCnt;
      boolean fda = ctx.isFormulaDependencyAnalysis();
      int[] individualAxisSizes = new int[factChunk.length];
      // Walks dimensions from highest to lowest, so dimIdx counts down and dimIndirects ends in
      // ascending dimension order with the highest dimension varying fastest. Example: accounts (3
      // members), source at dimension 2 (4) and dimension 5 (2) give dimIndirects {0, 2, 5} and
      // multipliers {8, 2, 1}.
      for (int i = factChunk.length - 1; i >= 0; --i)
      {
         set = factChunk[i];
         individualAxisSizes[i] = set.size();
         if (set.size() != 1 && i != timeIdx && i != freqIdx)
         {
            IndexSet indexSet = set;
            CompressedIndexTree tree = trees[i];
            --dimIdx;
            // mbrIndirects maps each tree index of this dimension to its position among the fact
            // members; members outside the set keep -1, which the assertion in getRTACrossingIndex
            // rejects.
            int[] inds = mbrIndirects[dimIdx] = new int[tree.size()];
            Arrays.fill(inds, -1);
            dimIndirects[dimIdx] = (byte) i;
            if (dimIdx == nonTimeFreqMultiMbrDimCnt)
               multipliers[dimIdx] = 1;
            else multipliers[dimIdx] = factChunk[dimIndirects[dimIdx + 1]].size() * multipliers[dimIdx + 1]; 
            // The full query size is the product of these dimension sizes, accounts included when
            // there are several; it is not computed during formula dependency analysis, where no
            // RTAs are allocated.
            if (!fda)
               fullQuerySize = fullQuerySize.multiply(BigInteger.valueOf(indexSet.size()));
            
            // Besides filling the positions, RollupUtils collects this dimension's rollup entries
            // into work; rollup() later applies them to the result.
            RollupUtils.buildIndirectsAndRollups(indexSet, tree, inds, work);
            if (work.size() > 0)
            {
               rollups[dimIdx] = new int[work.size()][];
               work.toArray(rollups[dimIdx]);
               work.clear();
               hasRollups = true;
            }
            // Joined accounts share one RTA: every other member of a joined set is pointed at the
            // position of the first member the iterator returns, so their facts land in the same
            // aggregator and crossing.
            if (i == acctIdx)
            {
               for (int j = 0; j < joinedAccts.length; ++j)
               {
                  IndexIterator groupIter = joinedAccts[j].iterator();
                  int baseMbrIdx = inds[groupIter.next()];
                  for (int x = groupIter.next(); x >= 0; x = groupIter.next())
                  {
                     inds[x] = baseMbrIdx;
                  }
               }
            }
         }
      }
      
      // rollup() checks rollups for null, so a node without rollup entries skips that loop.
      if (!hasRollups) rollups = null;
      
      // Outside formula dependency analysis the helper is kept only until allocateRTAs, which
      // needs these sizes and the master RTAs and then releases it.
      if (!fda)
      {
         helper.fullQuerySize = fullQuerySize;
         helper.individualAxisSizes = individualAxisSizes;
         helper.mstrRTAs = mstrRTAs;
         acctingHelper = helper;
      }
      
      // Predecessor chunks are built at leaf level: every dimension except time becomes its rollup
      // descendant leafs, frequency is then fixed to freqPTDSet, and time is set per group below.
      IndexSet[] sets = factChunk.clone();
      if (!toLeafs(sets)) return;
      
      // Freq dimension is a fixed member now
      // don't bother creating chunks so broad
      // in that dim.
      sets[freqIdx] = handler.freqPTDSet;
      
      IndexSet allAccts = helper.getAllAccounts();
      factMapChunks = new ArrayList();
      // With a single group its time set covers every account that has a plan. Otherwise groups
      // with equal time sets are merged in a TreeMap, so each distinct time set yields one
      // predecessor chunk holding the union of those groups' joined accounts. An empty time set
      // builds no chunk.
      if (groupTimes.length == 1)
      {
         int key = groupKeys[0];
         sets[timeIdx] = groupTimes[key];
         if (sets[timeIdx].isEmpty()) return;
         sets[acctIdx] = allAccts;
         buildPredecessors(new Chunk(sets), ctx, helper);
      }
      else
      {
         TreeMap map = new TreeMap();
         for (int i = 0; i < groupKeys.length; ++i)
         {
            int key = groupKeys[i];
            time_ = groupTimes[key];
            if (time_.isEmpty()) continue;
            BitSetIndexSet bitset = (BitSetIndexSet) map.get(time_);
            if (bitset == null)
            {
               bitset = (BitSetIndexSet) IndexSetFactory.getInstance(allAccts.getHighValue());
               map.put(time_, bitset);
            }
            bitset.add(joinedAccts[i]);
         }
         Iterator itr = map.entrySet().iterator();
         while (itr.hasNext())
         {
            Map.Entry e = (Map.Entry) itr.next();
            sets[timeIdx] = (IndexSet) e.getKey();
            sets[acctIdx] = (IndexSet) e.getValue();
            buildPredecessors(new Chunk(sets), ctx, helper);
         }
      }
      predsBuilt = true;
   }
   
   /**
    * ODCSConfig.USE_MINUS_ZERO chooses -0.0 over 0.0 as the value of cells that receive no data.
    */
   private double getDefaultCellValue()
   {
      return ODCSConfig.USE_MINUS_ZERO ? -0.0D : 0.0D; 
   }
   
   /**
    * Converts an internal RadixTimespanAggregator result to
    * a chunk result.
    * <p>
    * Assumes that acctIdx is always 0.
    */
   void buildChunkResult()
   {
      // Each account's result cells form one contiguous block of resultAcctBlockSz cells, which
      // holds because the account dimension is dimension 0, as asserted. Example: a chunk of 120
      // cells with 4 accounts gives blocks of 30 starting at position × 30.
      int acctIdx = handler.acctIdx;
      assert acctIdx == 0;
      int resultAcctBlockSz = (int) chunk.size() / chunk.getIndexSet(acctIdx).size();
      // No RTAs means planning returned early, ran for formula dependency analysis or was never
      // followed by allocation; the chunk then gets the default value, and the invalid and stat
      // masks below still apply.
      if (rtas == null)
      {
         result = handler.resultMap.addChunk(chunk, getDefaultCellValue());
      }
      else
      {
         result = new ChunkResult(chunk, getDefaultCellValue());
         handler.resultMap.add(chunk, result);
         // Time×frequency cells form the innermost block of every account's results, matching the
         // row length of each slot array.
         int tfSz = factChunk[handler.timeIdx].size() * factChunk[handler.freqIdx].size();
         // One pass per pruned account position; groupKeys.length equals the number of RTAs
         // allocateRTAs creates.
         int acctCnt = groupKeys.length;
         double[] bucket = new double[maxBucketSz];
         // Redirect tables are built on demand and cached by redirect type, which stays below 64
         // because it combines the four basis bits with 0x10 and 0x20.
         int[][] redirectsByIdx = new int[64][];
         int[] redirects = null;
         IndexSet sources = factChunk[handler.sourceIdx];
        // Crossings inside an RTA run source first, then the analIdx dimension, then the rest; the
        // loops walk them from the last crossing down, so rtaXing starts at acctBlockSz - 1 and
        // drops by one per inner step. Example: 2 sources, 3 analIdx members and an RTA size of 12
        // give sourceBlockSz 6 and analBlockSz 2.
        final IndexIterator sitr = sources.reverseIterator();
         IndexSet anals = factChunk[handler.analIdx];
         final IndexIterator aitr = anals.reverseIterator();
         final int acctBlockSz = rtas[0].getSize();
         final int sourceBlockSz = acctBlockSz / sources.size(); 
         final int analBlockSz = sourceBlockSz / anals.size();
         for (int i = acctCnt - 1; i >= 0; --i)
         {
            int key = groupKeys[i];
            //  slots correlate to ttypes/rfms
            //  -2 => RFM data undefined
            //  -1 => invalid time/freq combination (e.g., monthly member vs QTRLY frequency 
            //  > -1 => slot id
            int[][] slots = groupSlots[key];
            RTAHandler[] handlers = acctHandlers[i];
            
            // we start at max index because 
            // values are in big endian order
            int rtaXing = acctBlockSz - 1;
            sitr.reset();
            for (int s = sources.size() - 1; s >= 0; --s)
            {
               int valsOffset = sourceBlockSz - 1;
               aitr.reset();
               for (int anal = aitr.next(); anal >= 0; anal = aitr.next())
               {
                  for (int j = analBlockSz - 1; j >= 0; --j)
                  {
                     // postFactIterationSignal fills bucket with this crossing's slot values,
                     // which every handler of the account then reads by slot id.
                     rtas[i].postFactIterationSignal(rtaXing, anal, bucket);
                     for (int h = handlers.length - 1; h >= 0; --h)
                     {
                        // Every handler names a redirect type; the plain RTAHandler returns 15,
                        // for which getRedirects maps each fact source to itself or its nearest
                        // requested ancestor and excludes nothing. A source mapped to -1 adds
                        // nothing for that handler.
                        int idx = handlers[h].getSourceRedirectIdx();
                        int tgtSrcChunkIdx = s;
                        if (idx >= 0)
                        {
                           if (redirectsByIdx[idx] == null)
                           {
                              redirectsByIdx[idx] = getRedirects(idx);
                           }
                           redirects = redirectsByIdx[idx];
                           if (redirects[s] < 0) continue;
                           tgtSrcChunkIdx = redirects[s];
                        }
                        // The position passed on is the target source's block plus the offset
                        // inside it, so a redirected source adds into another source row of the
                        // result.
                        handlers[h].handle(bucket,
                                           result, 
                                           tgtSrcChunkIdx * sourceBlockSz + valsOffset,
                                           tfSz,
                                           resultAcctBlockSz,
                                           slots);
                     }
                     // Both counters step together, keeping valsOffset the position of rtaXing
                     // within the current source block.
                     --rtaXing;
                     --valsOffset;
                  }
               }
            }
         }
      }
      
      // Invalid accounts got no plan in addAccounts, so their whole block is overwritten with
      // SOURCE_ACCOUNT_ERROR_NAN.
      if (invalidAcctChunkIdxs != null)
      {
         IndexIterator itr = invalidAcctChunkIdxs.iterator();
         for (int x = itr.next(); x >= 0; x = itr.next())
         {
            int offset = x * resultAcctBlockSz;
            result.fill(offset, offset + resultAcctBlockSz, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);
         }
      }
      
      // Stat accounts get STAT_ACCOUNT_ROLLUP_NAN wherever another dimension is at a non-leaf
      // member. A non-leaf in a one-member dimension covers the whole block, so every stat account
      // block is masked; otherwise only cells whose member in some multi-member dimension is a
      // non-leaf are set.
      if (statAcctChunkIdxs != null)
      {
         CompressedIndexTree[] trees = handler.trees;
         boolean maskAll = false;
         // Starts at 1 because dimension 0 is the account dimension.
         for (int dimIdx = 1; dimIdx < chunk.getDimensionality(); ++dimIdx)
         {
            IndexSet set = chunk.getIndexSet(dimIdx);
            if (set.size() == 1)
            {
               int mbrIdx = set.getLowValue();
               if (!trees[dimIdx].isLeaf(mbrIdx))
               {
                  maskAll = true;
                  break;
               }
            }
         }

         if (maskAll)
         {
            IndexIterator acctItr = statAcctChunkIdxs.iterator();
            for (int x = acctItr.next(); x >= 0; x = acctItr.next())
            {
               int offset = x * resultAcctBlockSz;
               result.fill(offset, offset + resultAcctBlockSz, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
            }
         }
         else
         {
            // The result's own indirects and multipliers give the stride of each multi-member
            // dimension inside an account block; entry 0 of a dimension index is the account
            // dimension and is skipped.
            byte[] indirects = result.getIndirects();
            IndexSet set;
            IndexIterator acctItr = null;
            for (int i = 0; i < indirects.length; ++i)
            {
               int dimIdx = indirects[i];
               if (dimIdx != 0)
               {
                  int mult = result.getMultipliers()[i];
                  set = chunk.getIndexSet(dimIdx);
                  int card = set.size();
                  int increment = card * mult;
                  IndexIterator mbrItr = set.iterator();
                  // For non-leaf position j, the affected cells repeat every card × mult
                  // positions. Example: mult 2, card 3, block 12 and j = 1 give indices 2, 3, 8
                  // and 9, each then set in every stat account's block.
                  for (int j = 0; j < card; ++j)
                  {
                     int mbrIdx = mbrItr.next();
                     if (!trees[dimIdx].isLeaf(mbrIdx))
                     {
                        int fromIndex = j * mult;
                        for (int baseIndex = 0; baseIndex < resultAcctBlockSz; baseIndex += increment)
                        {
                           for (int m = mult - 1; m >= 0; --m)
                           {
                              int nanIdx = baseIndex + fromIndex + m;
                              if (acctItr == null)
                              {
                                 acctItr = statAcctChunkIdxs.iterator();
                              }
                              else acctItr.reset();
                              for (int x = acctItr.next(); x >= 0; x = acctItr.next())
                              {
                                 int offset = x * resultAcctBlockSz;
                                 result.set(nanIdx + offset, NaNConstants.STAT_ACCOUNT_ROLLUP_NAN);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // The RTA values now live in the result, so the aggregators are released.
      rtas = null;
   }

   /**
    * Computes rows in source dimension to be redirected.
    * 
    * @param idx      type to redirect away from
    * @return the target source chunk index for each fact source member, or -1 where excluded
    */
   private int[] getRedirects(int idx)
   {
      // Builds a table indexed by position in the fact source set, giving the query source
      // position to add into, or -1 to drop. Bit 0x10 sends every source to the CTA member, or to
      // the source total when CTA is not requested; it wins when 0x20 is also set. Bit 0x20
      // follows the hierarchy's BDM redirect chain. Without either, each source climbs tree
      // parents until it reaches a requested member. Each clear bit of 0x1, 0x2, 0x4 and 0x8 then
      // drops the elimination, adjustment, base form or total after import members.
      final int sourceIdx = handler.sourceIdx;
      IndexSet fact = factChunk[sourceIdx];
      int[] redirects = new int[fact.size()];
      IndexSet source = chunk.getIndexSet(sourceIdx);
      SourceHierarchy hier = handler.sourceHier;
      CompressedIndexTree tree = handler.trees[sourceIdx];
      int sourceTotalMbrIdx = hier.getSourceTotalMemberIdx();
      if ((idx & 0x10) != 0)
      {
         int tgtChunkIdx = -1;
         int cta = hier.getSourceCTAMemberIdx();
         if (source.contains(cta))
         {
            tgtChunkIdx = source.getIndexOf(cta);
         }
         else
         {
            tgtChunkIdx = source.getIndexOf(hier.getSourceTotalMemberIdx());
            assert tgtChunkIdx >= 0;
         }
         Arrays.fill(redirects, tgtChunkIdx);
      }
      else if ((idx & 0x20) != 0)
      {
         // Bit 0x20 follows the BDM redirect chain until a source in the chunk is found; passing
         // the total twice ends the loop with no match, which excludes the entry (-1).
         int[] bdmRedirects = hier.getBDMRedirects();
         IndexIterator itr = fact.iterator();
         for (int x = itr.next(), i = 0; x >= 0; x = itr.next(), ++i)
         {
            int redirect = bdmRedirects[x];
            boolean traversedTotal = false;
            while (true)
            {
               if (source.contains(redirect))
               {
                  redirects[i] = source.getIndexOf(redirect);
                  break;
               }
               if (redirect == sourceTotalMbrIdx)
               {
                  if (traversedTotal)
                  {
                     redirects[i] = -1;
                     break;
                  }
                  traversedTotal = true;
               }
               redirect = bdmRedirects[redirect];
            }
         }
      }
      else
      {
         IndexIterator itr = fact.iterator();
         for (int x = itr.next(), i = 0; x >= 0; x = itr.next(), ++i)
         {
            while (true)
            {
               if (source.contains(x))
               {
                  redirects[i] = source.getIndexOf(x);
                  break;
               }
               else
               {
                  // Example: with only the source total requested, a leaf source climbs parents
                  // until it reaches the total; a source with no requested ancestor ends at parent
                  // -1 and is dropped.
                  x = tree.parent(x);
                  if (x < 0)
                  {
                     redirects[i] = -1;
                     break;
                  }
               }
            }
         }
      }

      if ((idx & 0x1) == 0)
      {
         if (fact.contains(hier.getSourceElimMemberIdx()))
            redirects[fact.getIndexOf(hier.getSourceElimMemberIdx())] = -1;
      }
      if ((idx & 0x2) == 0)
      {
         // The adjustment member and the members descendants() returns for it are dropped; only
         // those in the fact set have a row to clear.
         int[] adjs = tree.descendants(hier.getSourceAdjMemberIdx(), true);
         for (int i = 0; i < adjs.length; ++i)
         {
            if (fact.contains(adjs[i]))
               redirects[fact.getIndexOf(adjs[i])] = -1;
         }
      }
      if ((idx & 0x4) == 0)
      {
         if (fact.contains(hier.getSourceBaseFormMemberIdx()))
            redirects[fact.getIndexOf(hier.getSourceBaseFormMemberIdx())] = -1;
      }
      if ((idx & 0x8) == 0)
      {
         int[] tafs = tree.descendants(hier.getSourceTotalAfterImportMemberIdx(), true);
         for (int i = 0; i < tafs.length; ++i)
         {
            if (fact.contains(tafs[i]))
               redirects[fact.getIndexOf(tafs[i])] = -1;
         }
      }
      return redirects;
   }
   
   /**
    * An endpoint for adding individual facts.
    */
   public void handle(CubeFact fact)
   {
      // Fact-map facts go to the RTA chosen by the account position, at the crossing of the other
      // multi-member dimensions; both lookups need the indirections from buildPredecessors, which
      // execute clears after building the result.
      if (debugEnabled) logger.debug(getNodeId() + " adding fact: " + fact);
      int offset = getRTACrossingIndex(fact.memberIdxs);
      getRTA(fact.memberIdxs).addXFact(offset, fact);
   }
   
   private RadixTimespanAggregator getRTA(int[] mbrs)
   {
      // With a single pruned account there is one RTA, index 0; otherwise the account dimension is
      // dimIndirects[0] because it is dimension 0, and its member position selects the RTA.
      int idx = (factChunk[0].size() > 1 ? mbrIndirects[0][mbrs[0]] : 0);
      return rtas[idx]; 
   }
   
   /**
    * Sums position × multiplier over the multi-member dimensions other than time and frequency,
    * leaving out the account dimension when present because it selects the RTA instead. Example:
    * multipliers {8, 2, 1} and positions 2, 3 and 1 give rtas[2] at crossing 3·2 + 1·1 = 7.
    */
   private int getRTACrossingIndex(int[] mbrs)
   {
      int offset = 0;
      int end = (factChunk[0].size() > 1 ? 1 : 0);
      for (int i = dimIndirects.length - 1; i >= end; --i)
      {
         int indirect = mbrIndirects[i][mbrs[dimIndirects[i]]];
         assert indirect >= 0;
         offset += indirect * multipliers[i];
      }
      return offset; 
   }
   
   public IndexSet[] getDistributivePredecessorBounds()
   {
      // Returns the node's own array, which cleanup sets to null.
      return factChunk;
   }

   /**
    * Pulls results from predecessor nodes forward as part of the distributive
    * execution strategy.
    * <p>
    * Adds the values to the RTAs.
    */
   protected void readPredecessors(Query query)
   {
      // For every predecessor edge, adds each predecessor cell value into the RTA and crossing of
      // that cell.
      if (edges.isEmpty()) return;
      ResultMap results = query.getResult();
      int[] srcCell = new int[chunk.getDimensionality()];
      CellIterator citr = CellIterator.getInstance(srcCell);
      final IndexSet timeLeafs = handler.timeLeafs; 
      final CompressedIndexTree timeTree = handler.trees[handler.timeIdx];
      // timeRedirect maps a time member to its position in the tree's redirected order and
      // timeReverse maps back, so timeReverse[timeRedirect[t] + 1] is the member right after t in
      // that order.
      final int[] timeRedirect = timeTree.getRedirection();
      final int[] timeReverse = timeTree.getReverseRedirection(); 
      Iterator itr = edges.entrySet().iterator();
      while (itr.hasNext())
      {
         Map.Entry e = (Map.Entry) itr.next();
         LinkedChunk chunks = (LinkedChunk) e.getValue();
         ChunkResult src = results.getResult(chunks.chunk, false);
         ChunkGraphNode node = (ChunkGraphNode) e.getKey();
         // tdShortcut holds for leaf formula predecessors whose accounts all lie in the handler's
         // balance and complex accounts; each of their values is also added negated at the
         // following time member, except when the cell is at the last leaf time member.
         boolean tdShortcut = node.isLeafFormula() && handler.balanceAndComplexAccts.contains(node.chunk.getIndexSet(handler.acctIdx));
         
         // The cell-by-cell path is taken when the source is a fixed value, when several chunks
         // are linked for this edge, or when the linked chunk differs from the node's chunk; it
         // reads every execution predecessor chunk in turn, skips zero values and then calls
         // node.removeSuccessor().
         if (src.isFixedValue() || chunks.next != null || !node.chunk.equals(chunks.chunk))
         {
            do
            {
               Chunk c = node.getExecutionPredecessor(chunks.chunk);
               citr.setChunk(c);
               while (citr.next())
               {
                  double d = src.get(srcCell);
                  if (d != 0)
                  {
                     if (debugEnabled) logger.debug(getNodeId() + " adding " + d + " " + DebugUtil.toString(srcCell, handler.trees));
                     int offset = getRTACrossingIndex(srcCell);
                     getRTA(srcCell).addXFact(offset, srcCell, d);
                     if (tdShortcut)
                     {
                        int oldTimeIdx = srcCell[handler.timeIdx];
                        if (oldTimeIdx != timeLeafs.getHighValue())
                        {
                           srcCell[handler.timeIdx] = timeReverse[timeRedirect[oldTimeIdx] + 1];
                           offset = getRTACrossingIndex(srcCell);
                           getRTA(srcCell).addXFact(offset, srcCell, -d);
                           srcCell[handler.timeIdx] = oldTimeIdx;
                        }
                     }
                  }
               }
               chunks = chunks.next;
            }
            while (chunks != null);
            node.removeSuccessor();
         }
         else
         {
            // Otherwise the source is walked in storage order from the last cell down, relying on
            // the cell iterator to yield cells in the same descending order. Compressed sources
            // hold only non-zero entries, so the iterator is advanced over the gaps. Example: size
            // 10 with non-zeros at 2 and 7 steps 3 times to reach 7, then 5 more to reach 2.
            double[] vals = src.getCompressedDoubles();
            int[] nonZeroIndex = src.getNonZeroIndex();
            citr.setChunk(node.getExecutionChunk());
            int currentIndex = src.size();
            boolean compressed = (nonZeroIndex != null);
            int totalSize = compressed ? nonZeroIndex.length : src.size();
            for (int index = totalSize - 1; index >= 0; --index)
            {
               double d;
               if (compressed)
               {
                  int currentNonZeroIndex = nonZeroIndex[index];
                  d = vals[index];
                  for (int j = 0; j < currentIndex - currentNonZeroIndex; ++j)
                  {
                     citr.next();
                  }
                  currentIndex = currentNonZeroIndex;
               }
               else
               {
                  citr.next();
                  d = src.get(index);
               }
               if (debugEnabled) logger.debug(getNodeId() + " adding " + d + " " + DebugUtil.toString(srcCell, handler.trees));
               int offset = getRTACrossingIndex(srcCell);
               getRTA(srcCell).addXFact(offset, srcCell, d);
               if (tdShortcut)
               {
                  int oldTimeIdx = srcCell[handler.timeIdx];
                  if (oldTimeIdx != timeLeafs.getHighValue())
                  {
                     srcCell[handler.timeIdx] = timeReverse[timeRedirect[oldTimeIdx] + 1];
                     offset = getRTACrossingIndex(srcCell);
                     getRTA(srcCell).addXFact(offset, srcCell, -d);
                     srcCell[handler.timeIdx] = oldTimeIdx;
                  }
               }
            }
         }
      }
   }

   /**
    * Computes rollups in query result space.
    */
   protected void rollup()
   {
      // queryRollupsIdx counts the multi-member query dimensions handled so far, and
      // factRollupsStart counts the leading fact dimensions (accounts, then source) whose
      // fact-space rollups are not applied. Account rollups need none here because
      // addRollupAccount already aims each leaf handler at the rollup account's own position, and
      // source rollups are rebuilt from the query's source members.
      assert chunk.getIndexSet(handler.crncIdx).size() == 1;
      ArrayList work = new ArrayList();
      
      int factRollupsStart = 0;
      int queryRollupsIdx = 0;
      int idx = handler.acctIdx;
      IndexSet set = chunk.getIndexSet(idx);
      if (set.size() > 1)
      {
         queryRollupsIdx++;
      }
      if (factChunk[idx].size() > 1)
         factRollupsStart++;
      idx = handler.sourceIdx;
      set = chunk.getIndexSet(idx);
      if (set.size() > 1)
      {
         CompressedIndexTree tree = handler.trees[idx];
         int[] inds = new int[tree.size()];
         Arrays.fill(inds, -1);
         RollupUtils.buildIndirectsAndRollups(set, tree, inds, work);
         int r[][] = new int[work.size()][];
         work.toArray(r);
         // Built on the query's source set, so these rollups work on result positions rather than
         // fact positions.
         result.rollup(queryRollupsIdx++, r);
      }

      if (factChunk[idx].size() > 1)
         factRollupsStart++;
      
      
      if (rollups != null)
      {
         for (int i = factRollupsStart; i < rollups.length; ++i)
         {
            if (rollups[i] != null)
            {
               // Remaining fact rollups are shifted to result positions by the difference between
               // skipped fact dimensions and handled query dimensions. Example: accounts and
               // source multi-member in the facts (start 2) but only accounts in the query (index
               // 1) move rollups[2] to result position 1.
               result.rollup(i - (factRollupsStart - queryRollupsIdx), rollups[i]);
            }
         }
      }
   }

   protected String getName()
   {
      return "Accounting";
   }
   
   /**
    * Replaces every set except time with its rollup descendant leafs and always returns true.
    */
   private boolean toLeafs(IndexSet[] sets)
   {
      final int timeIdx = handler.timeIdx;
      final CompressedIndexTree[] trees = handler.trees;
      for (int i = sets.length - 1; i >= 0; --i)
      {
         if (i == timeIdx) continue;
         sets[i] = trees[i].getRollupDescendantLeafs(sets[i]);
      }

      return true;
   }

   public IndexSet[] getFactChunk()
   {
      return factChunk; 
   }

   public boolean supportsDistributivePredecessors()
   {
      return true;
   }

   /**
    * Registers the fact-map chunks collected during planning with this node as receiver, then
    * allocates the RTAs when the handler requires them; factMapChunks is dropped so a second call
    * registers nothing.
    */
   public void prepareForFactIteration(FactMap map)
   {
      if (factMapChunks != null && !factMapChunks.isEmpty())
      {
         for (int i = factMapChunks.size() - 1; i >= 0; --i)
         {
            map.add((Chunk) factMapChunks.get(i), this);
         }
      }
      
      if (handler.isRTARequired())
      {
         allocateRTAs();
      }
      factMapChunks = null;
   }

   /**
    * Does nothing without acctingHelper: during formula dependency analysis, after an early
    * planning return, or once it has run. Otherwise it signals each master RTA, records the
    * largest bucket, and copies one RTA per pruned account from its group's master, each sized to
    * the crossings of the remaining dimensions.
    */
   private void allocateRTAs()
   {
      if (acctingHelper != null)
      {
         RadixTimespanAggregator[] mstrRTAs = acctingHelper.mstrRTAs;
         for (int i = mstrRTAs.length - 1; i >= 0; --i)
         {
            RadixTimespanAggregator rta = mstrRTAs[i];
            rta.preFactIterationSignal();
            setMaxBucketSize(rta.getBucketSize());
         }
         int prunedAcctSz = factChunk[handler.acctIdx].size();
         rtas = new RadixTimespanAggregator[prunedAcctSz]; 
         // fullQuerySize counts accounts only when there are several, and then exactly
         // prunedAcctSz of them, so the quotient is the crossing count of the other dimensions.
         // Example: 3·4·2 = 24 over 3 pruned accounts gives 8.
         BigInteger prunedQuerySize = acctingHelper.fullQuerySize.divide(BigInteger.valueOf(prunedAcctSz));
         // test to see if query can be processed (i.e.,
         // # of Xs < # of Xings)
         int c = prunedQuerySize.compareTo(BigInteger.valueOf(Integer.MAX_VALUE));
         // Crossing offsets are ints, so more crossings than Integer.MAX_VALUE cannot be
         // addressed; the exception carries every axis size. Example: 3 accounts with 50000
         // sources and 50000 members in another dimension give 2,500,000,000 per account and fail.
         if (c > 0)
         {
            throw new QuerySpaceTooBigException("Query contains too many crossings (" + prunedQuerySize.toString() + ") to properly initialize and execute." + 
                  " The maximum number of crossings (exclusive of the time, frequency, and account dimensions) is " + Integer.MAX_VALUE + "." +
                  " Please reduce the size (member count) of one or more of the remaining dimensions and try again.",
                  acctingHelper.individualAxisSizes);
         }
         final int size = prunedQuerySize.intValue();
         acctingHelper = null;      // let reclaim memory
         for (int i = prunedAcctSz - 1; i >= 0; --i)
         {
            int key = groupKeys[i];
            // Each account's RTA is built from its group's master, so all accounts in a group
            // share the same segment and slot layout.
            rtas[i] = new RadixTimespanAggregator(mstrRTAs[key]);
            rtas[i].setSize(size);
         }
      }
   }
   
   /**
    * Hands the fact chunk to intersecting leaf formula handlers, which build
    * predecessor nodes; everything else is read from the fact map.
    */
   protected void buildPredecessors(Chunk rhs, ChunkGraph.BuildContext ctx, AccountHelper helper)
   {
      // ctx.hndlrs.intersect pairs parts of rhs with the cell handlers covering them; whatever is
      // still in work afterwards is read from the fact map. Non-leaf formula handlers also go to
      // the fact map, and leaf formulas outside the balance and complex accounts build nodes over
      // their own chunk. Leaf formulas over those accounts get freqPTDSet as frequency and, unless
      // their left-hand side is scoped in time, a reshaped time set.
      ArrayList<Chunk> work = ctx.work1;
      work.clear();
      work.add(rhs);
      Collection cross = ctx.hndlrs.intersect(work);
      // tdQuery is true when the query's frequency members lie inside the handler's freqTDSet.
      boolean tdQuery = handler.freqTDSet.contains(chunk.getIndexSet(handler.freqIdx));
      if (!cross.isEmpty())
      {
         final int timeIdx = handler.timeIdx;
         Iterator itr = cross.iterator();
         while (itr.hasNext())
         {
            Map.Entry e = (Map.Entry) itr.next();
            CellHandler ch = (CellHandler) e.getValue();
            Chunk predChunk = (Chunk) e.getKey();
            if (!ch.isLeafFormula())
            {
               factMapChunks.add(predChunk);
               continue;
            }
            if (!handler.balanceAndComplexAccts.contains(predChunk.getIndexSet(handler.acctIdx)))
            {
               ch.buildNodes(this, predChunk, ctx);
               continue;
            }
            IndexSet[] newSets = predChunk.getIndexSetsClone();
            newSets[handler.freqIdx] = handler.freqPTDSet;
            if (!((LeafFormulaCellHandler) ch).isLHSScopedInTime())
            {
               // In a tdQuery only balance accounts change: their time set becomes the special
               // time boundaries that also lie in the predecessor's time set, while other accounts
               // keep their requested time members.
               if (tdQuery)
               {
                  if (handler.balanceAccts.contains(predChunk.getIndexSet(handler.acctIdx)))
                  {
                     newSets[timeIdx] = IndexSetFactory.getInstance(handler.trees[timeIdx].getMaxIndex(), 3);
                     helper.getSpecialTimeBoundaries().intersect(predChunk.getIndexSet(timeIdx),
                                                                 (BitSetIndexSet) newSets[timeIdx]);
                  }
               }
               else
               {
                  // each requested leaf time member plus the leaf preceding it
                  IndexSet requested = newSets[timeIdx];
                  // Example: leafs L1 to L5 with L3 and L4 requested give {L2, L3, L4};
                  // addedPrevIdx starts true so the first leaf never adds the -1 placeholder.
                  BitSetIndexSet time = (BitSetIndexSet) IndexSetFactory.getInstance(requested.getHighValue());
                  IndexIterator leafTimeIter = handler.timeLeafs.iterator();
                  int prevIdx = -1;
                  boolean addedPrevIdx = true;
                  for (int x = leafTimeIter.next(); x >= 0; x = leafTimeIter.next())
                  {
                     if (requested.contains(x))
                     {
                        if (!addedPrevIdx) time.add(prevIdx);
                        time.add(x);
                        addedPrevIdx = true;
                     }
                     else
                     {
                        addedPrevIdx = false;
                     }
                     prevIdx = x;
                  }
                  newSets[timeIdx] = time;
               }
            }
            // Every time set handed on must consist of leaf time members, as asserted.
            assert handler.timeLeafs.contains(newSets[timeIdx]);
            ch.buildNodes(this, new Chunk(newSets), ctx);
         }
      }
      if (!work.isEmpty()) factMapChunks.addAll(work);
   }
   
   /**
    * Holds the per-build analysis of the chunk's accounts: one AccountPlan per leaf account
    * reached, the sets all and pruned, the source requirements raised by hybrid and CTA accounts,
    * and after group() the arrays keys, bits, joinedAcctIdxs and handlers that buildPredecessors
    * copies. It reads the enclosing node's chunk and handler.
    */
   final class AccountHelper
   {
      /**
       * Plans keyed by FMAccount; getPlan creates at most one plan per account.
       */
      private final TreeMap map = new TreeMap();
      private final AccountHierarchy hier;
      /**
       * all holds every account that has a plan; pruned gets one representative per joined set in
       * group().
       */
      private final IndexSet all;
      private final IndexSet pruned;

      /**
       * Set only outside formula dependency analysis and read by allocateRTAs.
       */
      BigInteger fullQuerySize;
      int[] individualAxisSizes;      
      RadixTimespanAggregator[] mstrRTAs;

      // RE
      private IndexSet specialTimeBoundaries;
      /**
       * Source members required by hybrid and CTA accounts; while null, getFactChunkSourceSet
       * skips every requirement step.
       */
      IndexSet sourceRqmts;
      /**
       * Cache for isCTAEnabled: 0 not yet computed, 1 enabled, -1 disabled.
       */
      byte      ctaEnabled;
      IndexSet reSourceMbrMask;

      AccountHelper(AccountHierarchy hier)
      {
         this.hier = hier;
         all = IndexSetFactory.getInstance(hier.getMaxIndex());
         pruned = IndexSetFactory.getInstance(hier.getMaxIndex());
      }
      
      IndexSet getAllAccounts()
      {
         return all;
      }
      
      IndexSet getPrunedAccounts()
      {
         return pruned;
      }

      /**
       * Starts from the query's sources minus derived members and returns that when there are no
       * requirements. Otherwise each requested REElim, REAdj, REData, REForm or REImport member
       * adds the member it maps to, the source total is kept alone or replaced by the elimination
       * member and the total before elimination, and parents whose rollup leafs are already all
       * present are removed.
       */
      IndexSet getFactChunkSourceSet()
      {
         int sourceIdx = handler.sourceIdx;
         SourceHierarchy sourceHier = handler.sourceHier;
         IndexSet sources = chunk.getIndexSet(sourceIdx);
         final int total = sourceHier.getSourceTotalMemberIdx();
         IndexSet set = IndexSetFactory.getInstance(sources);
         set.remove(sourceHier.getDerivedMembers());
         
         if (sourceRqmts == null)
         {
            return ImmutableIndexSetFactory.getInstance(set, false);
         }
         
         if (sources.contains(sourceHier.getSourceREElimMemberIdx()))
         {
            sourceRqmts.add(sourceHier.getSourceElimMemberIdx());
         }
         if (sources.contains(sourceHier.getSourceREAdjMemberIdx()))
         {
            sourceRqmts.add(sourceHier.getSourceAdjMemberIdx());
         }
         if (sources.contains(sourceHier.getSourceREDataMemberIdx()))
         {
            sourceRqmts.add(sourceHier.getSourceTotalBeforeAdjMemberIdx());
         }
         if (sources.contains(sourceHier.getSourceREFormMemberIdx()))
         {
            sourceRqmts.add(sourceHier.getSourceBaseFormMemberIdx());
         }
         if (sources.contains(sourceHier.getSourceREImportMemberIdx()))
         {
            sourceRqmts.add(sourceHier.getSourceTotalAfterImportMemberIdx());
         }
         
         // Example: requirements {total} alone add the total; {total, adjustment} become
         // {adjustment, elimination, total before elimination}.
         if (sourceRqmts.contains(total))
         {
            if (sourceRqmts.size() == 1)
            {
               set.add(total);
               return ImmutableIndexSetFactory.getInstance(set, false);
            }
            else // need to include eliminations and the total before eliminations...
            {
               sourceRqmts.remove(total);
               sourceRqmts.add(sourceHier.getSourceElimMemberIdx());
               sourceRqmts.add(sourceHier.getSourceTotalBeforeElimMemberIdx());
            }
         }
         set.add(sourceRqmts);
         
         // Optimize out more computations based on leafiness...
         CompressedIndexTree tree = handler.trees[sourceIdx];
         // The checks run top-down, and later conditions see the removals made by earlier ones.
         int x = sourceHier.getSourceTotalAfterImportMemberIdx();
         if (set.contains(x) && set.contains(tree.getRollupDescendantLeafs(x))) set.remove(x);
         x = sourceHier.getSourceTotalBeforeAdjMemberIdx();
         if (set.contains(x) && set.contains(sourceHier.getSourceBaseFormMemberIdx()) &&
             (set.contains(sourceHier.getSourceTotalAfterImportMemberIdx()) ||
              set.contains(tree.getRollupDescendantLeafs(sourceHier.getSourceTotalAfterImportMemberIdx())))) set.remove(x);
         x = sourceHier.getSourceAdjMemberIdx();
         if (set.contains(x) && set.contains(tree.getRollupDescendantLeafs(x))) set.remove(x);
         x = sourceHier.getSourceTotalBeforeElimMemberIdx();
         if (set.contains(x) && (set.contains(sourceHier.getSourceAdjMemberIdx()) ||
               set.contains(tree.getRollupDescendantLeafs(sourceHier.getSourceAdjMemberIdx()))) &&
                (
                  set.contains(sourceHier.getSourceTotalBeforeAdjMemberIdx()) ||
                  set.contains(tree.getRollupDescendantLeafs(sourceHier.getSourceTotalBeforeAdjMemberIdx()))
                  ||
                  (
                        set.contains(sourceHier.getSourceBaseFormMemberIdx()) &&
                        set.contains(sourceHier.getSourceTotalAfterImportMemberIdx())
                  )

                ))
            set.remove(x);
         return ImmutableIndexSetFactory.getInstance(set, false);
      }
      
      /**
       * chunkIdx is the account's position in the query chunk, which becomes the handler target
       * and the index stored in invalidAcctChunkIdxs and statAcctChunkIdxs. Invalid accounts get
       * no plan; stat accounts are recorded whether valid or not.
       */
      void addAccounts(IndexSet accts)
      {
         IndexIterator iitr = accts.iterator();
         int chunkIdx = 0;
         for (int a = iitr.next(); a >= 0; a = iitr.next(), ++chunkIdx)
         {
            FMAccount acct = hier.getFMAccount(a);
            if (acct.isValid())
            {
               addAccount(chunkIdx, acct, a);
            }
            else
            {
               if (invalidAcctChunkIdxs == null)
               {
                  invalidAcctChunkIdxs = IndexSetFactory.getInstance(accts.size());
               }
               invalidAcctChunkIdxs.add(chunkIdx);
            }
            
            // statistical account
            if (acct.getAccountBehavior() == AccountConstants.NON_FREQUENCY)
            {
               if (statAcctChunkIdxs == null)
               {
                  statAcctChunkIdxs = IndexSetFactory.getInstance(accts.size());
               }
               statAcctChunkIdxs.add(chunkIdx);
            }
         }
      }

      /**
       * CTA accounts contribute only when the query asks for the source total or the CTA source
       * member; the answer is computed once and cached in ctaEnabled.
       */
      boolean isCTAEnabled()
      {
         if (ctaEnabled == 0)
         {
            IndexSet mbrs = chunk.getIndexSet(handler.sourceIdx);
            SourceHierarchy shier = handler.sourceHier;
            if (mbrs.contains(shier.getSourceTotalMemberIdx()))
            {
               ctaEnabled = 1;
            }
            else if (mbrs.contains(shier.getSourceCTAMemberIdx()))
            {
               ctaEnabled = 1;
            }
            else
            {
               ctaEnabled = -1;
            }
         }
         return ctaEnabled == 1;
      }

      /**
       * Basis bits allowed for hybrid accounts; -1 until isREEnabled computes it.
       */
      int mask = -1;
      /**
       * The source total or the RE member allows all four basis bits (0xF); otherwise each
       * requested RE sub-member adds its bit, REData adding 0xC. Example: REElim and REData give
       * 0x1 | 0xC = 0xD. The mask also limits the basis bits in addREAccount.
       */
      boolean isREEnabled()
      {
         if (mask < 0)
         {
            IndexSet mbrs = chunk.getIndexSet(handler.sourceIdx);
            SourceHierarchy shier = handler.sourceHier;
            if (mbrs.contains(shier.getSourceTotalMemberIdx()))
            {
               mask = 0xF;
            }
            else if (mbrs.contains(shier.getSourceREMemberIdx()))
            {
               mask = 0xF;
            }
            else
            {
               mask = 0;
               if (mbrs.contains(shier.getSourceREElimMemberIdx()))
               {
                  mask |= 0x1;
               }
               if (mbrs.contains(shier.getSourceREAdjMemberIdx()))
               {
                  mask |= 0x2;
               }
               if (mbrs.contains(shier.getSourceREFormMemberIdx()))
               {
                  mask |= 0x4;
               }
               if (mbrs.contains(shier.getSourceREImportMemberIdx()))
               {
                  mask |= 0x8;
               }
               if (mbrs.contains(shier.getSourceREDataMemberIdx()))
               {
                  mask |= 0xC;
               }
            }
         }
         return mask != 0;
      }
      
      /**
       * Non-leaf accounts are expanded into their leafs; leaf hybrid and CTA accounts contribute
       * through their input accounts; any other leaf gets a plain RTAHandler on its own plan, all
       * aimed at position tgtAcctChunkIdx.
       */
      void addAccount(int tgtAcctChunkIdx, FMAccount acct, int acctMbrIdx)
      {
         if (!handler.trees[handler.acctIdx].isLeaf(acctMbrIdx))
         {
            addRollupAccount(tgtAcctChunkIdx, acctMbrIdx);
         }
         else
         {
            switch (acct.getAccountBehavior())
            {
               case AccountConstants.HYBRID: // hybrid
                  addREAccount(tgtAcctChunkIdx, (HybridAccount) acct);
                  break;
               case AccountConstants.CTA: // cash flow
                  addCTAAccount(tgtAcctChunkIdx, (CTAAccount) acct);
                  break;
               default:
                  {
                     AccountPlan ap = getPlan(acct);
                     int bitIdx = getBitIdx(acct);
                     ap.bits |= (1 << bitIdx);
                     ap.handlers.add(new RTAHandler(tgtAcctChunkIdx,
                                                    bitIdx));
                     break;
                  }
            }
         }
      }
      
      /**
       * Redirect type bits: CTA_BIT (0x10) sends values to the CTA or total source member, RE_BIT
       * (0x20) follows the BDM redirect chain; see getRedirects.
       */
      private final int CTA_BIT = 16;
      private final int RE_BIT = 32;
      
      /**
       * A disabled CTA adds no handlers, leaving its cells at the default. Hybrid inputs add, per
       * input leaf, a negating CTAREHandler at the roll-forward bit and a CTAPegRateREHandler at
       * 16 + rfm. Every other input adds a negating CTAHandler at its usual bit and a
       * CTAPegRateHandler at bit 22 or 23, both redirected to the CTA member.
       */
      private void addCTAAccount(int tgtAcctChunkIdx, CTAAccount cta)
      {
         if (!isCTAEnabled()) return;
         SourceHierarchy sourceHier = handler.sourceHier;
         if (sourceRqmts == null) sourceRqmts = IndexSetFactory.getInstance(sourceHier.getMaxIndex());
         int bdmMask = cta.getBasisDataMethodBits();
         IndexIterator citr = cta.getInputsAfterCTAExclude().iterator();
         for (int ca = citr.next(); ca >= 0; ca = citr.next())
         {
            FMAccount acct = hier.getFMAccount(ca);
            if (acct.getAccountBehavior() == AccountConstants.HYBRID)
            {
               HybridAccount re = (HybridAccount) acct;
               int rfm = re.getRollForwardMethod();
               // rfm must stay within time types 0 to 5, so that 16 + rfm stays in block 2 below
               // the balance and leaf slots 22 and 23.
               assert rfm < 6;
               
               int sourceRedirectIdx = bdmMask & re.getBasisDataMethodBits();
               sourceRqmts.add(sourceHier.getBDMSpecialSet(sourceRedirectIdx));
               
               // redirect by CTA member and by BDM redirects
               sourceRedirectIdx |= CTA_BIT | RE_BIT;
               
               // sourceRedirectIdx now has both 0x10 and 0x20; getRedirects checks 0x10 first, so
               // these values go to the CTA or total member.
               IndexIterator ritr = re.getInputAcctLeafs().iterator();
               for (int ra = ritr.next(); ra >= 0; ra = ritr.next())
               {
                  acct = hier.getFMAccount(ra);
                  AccountPlan ap = getPlan(acct);
                  int bitIdx = getREBitIdx(acct, rfm);
                  ap.bits |= (1 << bitIdx);
                  ap.handlers.add(new CTAREHandler(tgtAcctChunkIdx,
                                                   bitIdx,
                                                   sourceRedirectIdx));
                  bitIdx = getCTAOfREBitIdx(rfm);
                  ap.bits |= (1 << bitIdx);
                  ap.handlers.add(new CTAPegRateREHandler(tgtAcctChunkIdx,
                                                          bitIdx,
                                                          sourceRedirectIdx));
               }
            }
            else
            {
               AccountPlan ap = getPlan(acct);
               int sourceRedirectIdx = (bdmMask & acct.getBasisDataMethodBits()) | CTA_BIT;
               sourceRqmts.add(sourceHier.getSourceTotalMemberIdx());
               int bitIdx = getBitIdx(acct);
               ap.bits |= (1 << bitIdx);
               ap.handlers.add(new CTAHandler(tgtAcctChunkIdx, bitIdx, sourceRedirectIdx));
               bitIdx = getCTABitIdx(acct);
               ap.bits |= (1 << bitIdx);
               ap.handlers.add(new CTAPegRateHandler(tgtAcctChunkIdx, bitIdx, sourceRedirectIdx));
            }
         }
      }
      
      /**
       * A hybrid account contributes one REHandler per input leaf, at the bit given by the input's
       * behavior and the roll-forward method, redirected along the BDM chain (RE_BIT) with basis
       * bits limited by the isREEnabled mask; an RE source disabled in the query adds nothing.
       */
      private void addREAccount(int tgtAcctChunkIdx, HybridAccount re)
      {
         if (!isREEnabled()) return;
         SourceHierarchy sourceHier = handler.sourceHier; 
         if (sourceRqmts == null) sourceRqmts = IndexSetFactory.getInstance(sourceHier.getMaxIndex());
         if (re.getBasisDataMethodBits() != 15)
         {
            // a partial basis data method needs the elimination, adjustment,
            // base form and total after import members
            sourceRqmts.add(sourceHier.getSourceElimMemberIdx());
            sourceRqmts.add(sourceHier.getSourceAdjMemberIdx());
            sourceRqmts.add(sourceHier.getSourceBaseFormMemberIdx());
            sourceRqmts.add(sourceHier.getSourceTotalAfterImportMemberIdx());
         }
         // Example: basis 0xB with mask 0xD gives 0x9, so 0x2 and 0x4 are clear and getRedirects
         // excludes the adjustment and base form members.
         int bdmBits = re.getBasisDataMethodBits() & mask;
         sourceRqmts.add(sourceHier.getBDMSpecialSet(bdmBits));
         bdmBits |= RE_BIT;
         int rfm = re.getRollForwardMethod();
         IndexIterator iitr = re.getInputAcctLeafs().iterator();
         for (int a = iitr.next(); a >= 0; a = iitr.next())
         {
            FMAccount acct = hier.getFMAccount(a);
            AccountPlan ap = getPlan(acct);
            int bitIdx = getREBitIdx(acct, rfm);
            ap.bits |= (1 << bitIdx);
            ap.handlers.add(new REHandler(tgtAcctChunkIdx,
                                          bitIdx,
                                          bdmBits));

         }
      }
      
      /**
       * Every descendant leaf is aimed at the rollup's own position, so the rollup value is summed
       * by the handlers rather than by a result rollup.
       */
      private void addRollupAccount(int tgtAcctChunkIdx, int acctMbrIdx)
      {
         IndexSet leafs = (handler.trees[handler.acctIdx]).getRollupDescendantLeafs(acctMbrIdx);
         IndexIterator leafItr = leafs.iterator();
         for (int leafIdx = leafItr.next(); leafIdx >= 0; leafIdx = leafItr.next())
         {
            FMAccount acct = hier.getFMAccount(leafIdx);
            if (acct.getAccountBehavior() == AccountConstants.HYBRID)
            {
               addREAccount(tgtAcctChunkIdx, (HybridAccount) acct);
            }
            else if (acct.getAccountBehavior() == AccountConstants.CTA)
            {
               addCTAAccount(tgtAcctChunkIdx, (CTAAccount) acct);
            }
            else
            {
               AccountPlan ap = getPlan(acct);
               int bitIdx = getBitIdx(acct);
               ap.bits |= (1 << bitIdx);
               ap.handlers.add(new RTAHandler(tgtAcctChunkIdx, bitIdx));
            }
         }
      }
      
      /**
       * Balance and stat inputs use the per-period slot of time type rfm (bits 0 to 5); flow
       * inputs use the end-of-period slot 8 + rfm only with ODCSConfig.FLOWYTD and no complex
       * rate. Other behaviors are rejected.
       */
      private int getREBitIdx(FMAccount acct, int rfm)
      {
         switch (acct.getAccountBehavior())
         {
            case AccountConstants.BALANCE:
            case AccountConstants.NON_FREQUENCY:
               return 0 + rfm;
            case AccountConstants.FLOW:
            {
               if (ODCSConfig.FLOWYTD && !acct.hasComplexXRate())
               {
                  return 8 + rfm;
               }
               return 0 + rfm;
            }
            default:
               throw new IllegalArgumentException(acct.toString());
         }
      }

      /**
       * Period close block (bits 16 to 21), time type rfm.
       */
      private int getCTAOfREBitIdx(int rfm)
      {
         return 16 + rfm;
      }

      /**
       * Balance accounts read the period close slot of type 6 (balance time set), flow and stat
       * accounts type 7 (leaf range).
       */
      private int getCTABitIdx(FMAccount acct)
      {
         switch (acct.getAccountBehavior())
         {
            case AccountConstants.BALANCE:
               return 22;
            case AccountConstants.FLOW:
            case AccountConstants.NON_FREQUENCY:
               return 23;
            default:
               throw new IllegalArgumentException(acct.toString());
         }
      }
      
      /**
       * A balance account converted each period uses bit 6 (per period, balance time set), one
       * converted at the final period bit 14 (end of period, balance time set); flow accounts use
       * bit 15 (end of period, leaf range) under FLOWYTD without complex rate, else bit 7 like
       * stat accounts. Other balance currency behaviors throw.
       */
      private int getBitIdx(FMAccount acct)
      {
         switch (acct.getAccountBehavior())
         {
            case AccountConstants.BALANCE:
            {
               switch (acct.getCurrencyBehavior())
               {
                  case AccountConstants.CONVERT_EACH_PERIOD:
                     return 6;
                  case AccountConstants.CONVERT_FINAL_PERIOD:
                     return 14;
               }
               throw new IllegalArgumentException(acct.toString());
            }
            case AccountConstants.FLOW:
               if (ODCSConfig.FLOWYTD && !acct.hasComplexXRate())
               {
                 return 15;
               }
               return 7;
            case AccountConstants.NON_FREQUENCY:
               return 7;
            default:
               throw new IllegalArgumentException(acct.toString());
         }
      }
      
      /**
       * Creates a plan on first request and adds the account to all. Stat accounts get flag bit 27
       * and no rate type; other accounts, except flow accounts without FLOWYTD, store their rate
       * type in bits 24 to 26, which the assertion keeps within three bits. Later calls return the
       * same plan, so bits from several handlers accumulate in it.
       */
      AccountPlan getPlan(FMAccount acct)
      {
         AccountPlan ap = (AccountPlan) map.get(acct);
         if (ap == null)
         {
            ap = new AccountPlan();
            if (acct.getAccountBehavior() == AccountConstants.NON_FREQUENCY)
            {
               ap.bits |= 0x8000000;
            }
            else if (acct.getAccountBehavior() != AccountConstants.FLOW || ODCSConfig.FLOWYTD)
            {
               assert acct.getXRateTypeIdx() <= 7;
               ap.bits = acct.getXRateTypeIdx() << 24;
            }
            map.put(acct, ap);
            all.add(acct.getMemberIdx());
         }
         return ap;
      }
      
      /**
       * Joins accounts whose plans compare equal under AccountPlanJoiner into one set and puts the
       * first one met into pruned. Each joined set then gets its pruned position, handlers and a
       * group key; plans with equal bits share a key even when their handlers differ, since
       * AccountPlan compares bits only. Returns the number of keys, with bits[key] holding that
       * group's plan bits.
       */
      int group()
      {
         TreeMap gmap = new TreeMap();
         TreeMap keyMap = new TreeMap();
         TreeMap joiner = new TreeMap(new AccountPlanJoiner());
         int i = 0;
         Iterator itr = map.entrySet().iterator();
         while (itr.hasNext())
         {
            Map.Entry e = (Map.Entry) itr.next();
            AccountPlan ap = (AccountPlan) e.getValue();
            IndexSet joinedSet = (IndexSet) joiner.get(ap);
            FMAccount acct = (FMAccount) e.getKey();
            if (joinedSet == null)
            {
               joinedSet = IndexSetFactory.getInstance(all.getHighValue());
               joiner.put(ap, joinedSet);
               pruned.add(acct.getMemberIdx());
            }
            joinedSet.add(acct.getMemberIdx());
            ++ i;
         }
         // keys, handlers and joinedAcctIdxs are indexed by position in pruned, which is also the
         // RTA index in allocateRTAs and buildChunkResult.
         int key = 0;
         keys = new int[joiner.size()];
         handlers = new RTAHandler[joiner.size()][];
         joinedAcctIdxs = new IndexSet[joiner.size()]; 
         i = 0;
         itr = joiner.entrySet().iterator();
         while (itr.hasNext())
         {
            Map.Entry e = (Map.Entry) itr.next();
            AccountPlan ap = (AccountPlan) e.getKey();
            IndexSet joinedIdxs = (IndexSet) e.getValue();
            final int firstAcct = joinedIdxs.getLowValue();
            int idx = pruned.getIndexOf(firstAcct);
            IndexSet similarBitAccts = (IndexSet) gmap.get(ap);
            if (similarBitAccts == null)
            {
               similarBitAccts = IndexSetFactory.getInstance(all.getHighValue());
               gmap.put(ap,  similarBitAccts);
               keyMap.put(ap, new Integer(key));
               keys[idx] = key++;
            }
            else keys[idx] = ((Integer) keyMap.get(ap)).intValue();
            joinedAcctIdxs[idx] = joinedIdxs;
            similarBitAccts.add(joinedIdxs);
            handlers[idx] = new RTAHandler[ap.handlers.size()];
            ap.handlers.toArray(handlers[idx]);
            ++ i;
         }
         final int n = gmap.size(); 
         bits = new int[n];
         
         itr = gmap.entrySet().iterator();
         while (itr.hasNext())
         {
            Map.Entry e = (Map.Entry) itr.next();
            AccountPlan ap = (AccountPlan) e.getKey();
            final int idx = ((Integer) keyMap.get(ap)).intValue(); 
            bits[idx] = ap.bits;
         }
         return n;
      }
      
      /**
       * Computed on first use from the query's time members, taking each leaf as is and each
       * non-leaf's rightmost descendant; addRFMTimeBoundaries adds to the same set while planning,
       * before buildPredecessors(Chunk, ...) reads it.
       */
      IndexSet getSpecialTimeBoundaries()
      {
         if (specialTimeBoundaries == null)
         {
            specialTimeBoundaries = getRightTimeLeafs(chunk.getIndexSet(handler.timeIdx), 
                                                      handler.trees[handler.timeIdx]);
         }
         return specialTimeBoundaries;
      }
      
      void addRFMTimeBoundaries(IndexSet set)
      {
         IndexSet idxs = getSpecialTimeBoundaries();
         idxs.add(set.getLowValue());
         idxs.add(set.getHighValue());
      }
      
      private IndexSet getRightTimeLeafs(IndexSet idxs, CompressedIndexTree timeTree)
      {
         IndexSet timeIdxSet = IndexSetFactory.getInstance(timeTree.getMaxIndex());
         IndexIterator timeIter = idxs.iterator();
         int x = timeIter.next(); 
         while (x >= 0)
         {
            if (timeTree.isLeaf(x))
            {
               timeIdxSet.add(x);
            }
            else
            {
               timeIdxSet.add(timeTree.rightMostDescendant(x));
            }
            x = timeIter.next();
         }
         return timeIdxSet;
      }
      
      /**
       * Outputs of group(): keys, joinedAcctIdxs and handlers per pruned account position, bits
       * per group key.
       */
      int[] keys;
      int[] bits;
      IndexSet[] joinedAcctIdxs;
      RTAHandler[][] handlers;
   }

   /**
    * Orders plans by bits, then handler count, then each handler's bit and target in list order;
    * plans comparing equal are joined into one RTA. The subtractions stay in range because plan
    * bits use at most bit 27 and targets are chunk positions.
    */
   final static class AccountPlanJoiner implements Comparator
   {
      public int compare(Object o1, Object o2)
      {
         AccountPlan p1 = (AccountPlan) o1;
         AccountPlan p2 = (AccountPlan) o2;
         if (p1.bits != p2.bits) return p1.bits - p2.bits; 
         if (p1.handlers.size() != p2.handlers.size()) return p1.handlers.size() - p2.handlers.size();
         for (int i = 0; i < p1.handlers.size(); ++i)
         {
            RTAHandler h1 = (RTAHandler) p1.handlers.get(i);
            RTAHandler h2 = (RTAHandler) p2.handlers.get(i);
            if (h1.bit != h2.bit) return h1.bit - h2.bit;
            if (h1.tgtAcctChunkIdx != h2.tgtAcctChunkIdx) return h1.tgtAcctChunkIdx - h2.tgtAcctChunkIdx;
         }
         return 0;
      }
   }

   /**
    * bits holds the slot bits (0 to 23), the rate type (24 to 26) and the stat flag (27); natural
    * order compares bits only, which is how group() keys the master RTAs.
    */
   final static class AccountPlan implements Comparable
   {
      int bits;
      /**
       * RTAHandler instances in the order they were added; AccountPlanJoiner compares them in that
       * order.
       */
      ArrayList handlers = new ArrayList();

      public int compareTo(Object o)
      {
         return bits - ((AccountPlan) o).bits;
      }
   }
   
   /**
    * Links single rta slot a particular account during
    * rta iteration.
    */
   static class RTAHandler
   {
      final int tgtAcctChunkIdx;
      final byte bit;
      
      /**
       * Creates a handler.
       * @param tgtAcctChunkIdx index in the target account dim
       * @param bitIdx which bit in the slot int to sample
       */
      RTAHandler(int tgtAcctChunkIdx, int bitIdx)
      {
         // bitIdx fits a byte because slot bits stay below 24.
         this.tgtAcctChunkIdx = tgtAcctChunkIdx;
         this.bit          = (byte) bitIdx;
      }
      
      /**
       * Bit index to determine source redirection.
       *  
       * @return the source redirection type; 15 for the plain handler
       */
      public int getSourceRedirectIdx()
      {
         // 15 keeps all four basis bits, so getRedirects maps each source to its nearest requested
         // ancestor and excludes nothing.
         return 15;
      }
      
      /**
       * Hands data in bucket off to result.
       * <p>
       * Handles from slots in bucket.
       * Writes to result. 
       * 
       * @param bucket  data in RTA bucket
       * @param result  accounting node result
       * @param valsOffset offset into value fiber to sum result for
       * @param timeFreqSz size of time/freq crossing
       * @param acctBlockSz size of an account block in the result
       * @param slots slot allocations by ttype per account
       */
      public void handle(double[] bucket, 
                         ChunkResult result, 
                         int valsOffset,
                         int timeFreqSz,
                         int acctBlockSz,
                         int[][] slots)
      {
         // Writes one time×frequency block of the target account at offset account block plus
         // valsOffset block, with k picking the cell whose slot id sits at the same position.
         // Negative slots become INVALID_FREQUENCY_NAN and zero values are skipped. Example:
         // acctBlockSz 24, timeFreqSz 4, target 2 and valsOffset 3 write cells 60 to 63.
         final int[] mySlots = slots[bit];
         // offset into big endian array
         final int offset = tgtAcctChunkIdx * acctBlockSz + (valsOffset * timeFreqSz);
         for (int k = timeFreqSz - 1; k >= 0; --k)
         {
            if (mySlots[k] < 0)
            {
               result.set(offset + k, NaNConstants.INVALID_FREQUENCY_NAN);
            }
            else
            {
               double d = bucket[mySlots[k]];
               if (d != 0)
               {
                  result.add(offset + k, d);
               }
            }
         }
      }
   }
   
   /**
    * RTAHandler with specialized source redirection by member groups.
    */
   static abstract class SourceRedirectHandler extends RTAHandler
   {
      /**
       * Redirect type for getRedirects: the four basis bits plus optional 0x10 and 0x20, at most
       * 0x3F, so it fits a byte.
       */
      final byte sourceRedirectsIdx;
      /**
       * Creates handler
       * @param tgtAcctChunkIdx index in result fiber (BE)
       * @param bitIdx member group bit used by sibling handlers
       * @param sourceRedirectsIdx type redirection
       */
      protected SourceRedirectHandler(int tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx)
      {
         super(tgtAcctChunkIdx, bitIdx);
         this.sourceRedirectsIdx = (byte) sourceRedirectsIdx; 
      }

      /**
       * Uses sourceRedirectsIdx member as redirect type.
       * @return sourceRedirectsIdx
       */
      public int getSourceRedirectIdx()
      {
         return sourceRedirectsIdx;
      }
      
   }

   /**
    * CTA peg rate handler.
    */
   static class CTAPegRateHandler extends SourceRedirectHandler
   {
      /**
       * Creates handler
       */
      CTAPegRateHandler(int tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx)
      {
         // Inherits RTAHandler.handle, so its values are added with their own sign, unlike
         // CTAHandler.
         super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
      }
   }
   
   /**
    * Cash Flow cell handler.
    * 
    */
   static class CTAHandler extends SourceRedirectHandler
   {
      /**
       * Creates handler
       */
      CTAHandler(int tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx)
      {
         super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
      }
      
      /**
       * Negates value.
       */
      public void handle(double[] bucket, 
                         ChunkResult result, 
                         int valsOffset,
                         int timeFreqSz,
                         int acctBlockSz,
                         int[][] slots)
      {
         // Same as RTAHandler.handle except values are subtracted; its bits come from getBitIdx
         // and use time types 6 and 7, whose rows hold no -2 slots.
         final int[] mySlots = slots[bit];
         final int offset = tgtAcctChunkIdx * acctBlockSz + (valsOffset * timeFreqSz);
         for (int k = timeFreqSz - 1; k >= 0; --k)
         {
            if (mySlots[k] < 0)
            {
               result.set(offset + k, NaNConstants.INVALID_FREQUENCY_NAN);
            }
            else
            {
               double d = bucket[mySlots[k]];
               if (d != 0)
               {
                  result.add(offset + k, -d);
               }
            }
         }
      }
   }

   /**
    * CTA peg rate handler for retained earnings inputs.
    */
   static class CTAPegRateREHandler extends REHandler
   {
      /**
       * Creates handler
       */
      CTAPegRateREHandler(int tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx)
      {
         // Uses REHandler.handle, so it adds values and skips -2 slots.
         super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
      }
   }
   
   /**
    * CTA handler for retained earnings inputs.
    * <p>
    * Signal slots correlate to time types:
    *  -2 => skipped
    *  -1 => invalid timemember/frequency combination (e.g., July vs QTRLY)
    *  
    */
   static class CTAREHandler extends CTAHandler
   {
      /**
       * Creates handler
       */
      CTAREHandler(int tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx)
      {
         super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
      }
      
      /**
       * Adds, and negates, accounting slot value
       * to result unless slot contains a re-signal.
       */
      public void handle(double[] bucket, 
                         ChunkResult result, 
                         int valsOffset,
                         int timeFreqSz,
                         int acctBlockSz,
                         int[][] slots)
      {
         // Roll-forward slots are -2 when no time member set exists; such cells are left as they
         // are, -1 cells get INVALID_FREQUENCY_NAN, and other values are subtracted.
         final int[] mySlots = slots[bit];
         final int offset = tgtAcctChunkIdx * acctBlockSz + (valsOffset * timeFreqSz);
         for (int k = timeFreqSz - 1; k >= 0; --k)
         {
            int slot = mySlots[k];
            switch (slot)
            {
               case -2:
                  break;
               case -1:
                  result.set(offset + k, NaNConstants.INVALID_FREQUENCY_NAN);
                  break;
               default:
                  double d = bucket[slot];
                  if (d != 0)
                  {
                     result.add(offset + k, -d);
                  }
            }
         }
      }
   }
   
   /**
    * Gathers from slots to result unless slot
    * contains a re-signal.
    * <p>
    * Signal slots correlate to time types:
    *  -2 => skipped (no retained earnings data)
    *  -1 => invalid timemember/frequency combination (e.g., July vs QTRLY)
    *  
    */
   static class REHandler extends SourceRedirectHandler
   {
      /**
       * Creates handler
       */
      REHandler(int tgtAcctChunkIdx, int bitIdx, int sourceRedirectsIdx)
      {
         super(tgtAcctChunkIdx, bitIdx, sourceRedirectsIdx);
      }
      
      /**
       * Adds accounting slot value to result
       * unless slot contains a re-signal.
       */
      public void handle(double[] bucket, 
                         ChunkResult result, 
                         int valsOffset,
                         int timeFreqSz,
                         int acctBlockSz,
                         int[][] slots)
      {
         // Like RTAHandler.handle, except that a -2 slot leaves the cell as it is instead of
         // writing a NaN; -1 slots get INVALID_FREQUENCY_NAN and non-zero values are added.
         final int[] mySlots = slots[bit];
         final int offset = tgtAcctChunkIdx * acctBlockSz + (valsOffset * timeFreqSz);
         for (int k = timeFreqSz - 1; k >= 0; --k)
         {
            int slot = mySlots[k];
            switch (slot)
            {
               case -2:
                  break;
               case -1:
                  result.set(offset + k, NaNConstants.INVALID_FREQUENCY_NAN);
                  break;
               default:
                  {
                     double d = bucket[slot];
                     if (d != 0)
                     {
                        result.add(offset + k, d);
                     } 
                  }
            }
         }
      }
   }
}
