package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class explodes a fact into a set of facts such that each one has a currency
 * and frequency requested, and also, an analysis member matching the request list.
 */
class DemandPlanningContributingFactExploder {

    static final Logger logger = Logger
      .getLogger(DemandPlanningContributingFactExploder.class);
    static final boolean isDebug = logger.isDebugEnabled();


    private final DemandPlanningMemberExploder[] rewriters;
    private final QueryCube queryCube;
    private final int     freqCubeIdx;
    private final int     currencyCubeIdx;
    private       int []  requestedFrequencies;
    private       int []  requestedCurrencies;
    private       int     inputFactWidth = 0;
    private       int     outputFactWidth = 0;
    private       int [][] exploded = null;


    /**
     * Constructor for initialization of the rewriting engine. The set of rewriting objects
     * is created from translation maps at each dimension. A member restrictive map works for
     * currency and analysis, while the common rollup map works for all other dimensions.
     * Further, time dimension has a special map having fan-out from the target frequency
     * to one or more source frequencies.
     *
     * @param queryCube a real cube
     * @param indexAxes client-requested axes for the query
     * @param fmInfo set of calculations and mappings for demand planning model
     */
    public DemandPlanningContributingFactExploder(final QueryCube queryCube,
                                                  final IndexAxis[] indexAxes,
                                                  final CubeFMInfo fmInfo)
    {
        final long t0 = System.currentTimeMillis();

        this.queryCube = queryCube;

        final CompressedIndexTree [] trees = queryCube.getHierarchyTrees();
        // The extra slot is indexed by the analysis dimension, so the rewriters array is one
        // longer than the dimension type count.
        final int count = queryCube.getDimTypeCount() + 1; // + 1 for analysis dimension
        this.freqCubeIdx     = queryCube.getFrequencyIdx();
        this.currencyCubeIdx = queryCube.getCurrencyIdx();
        this.requestedFrequencies = DemandPlanningMemberExploder
                .getRequestedMembers(queryCube, indexAxes, this.freqCubeIdx);
        this.requestedCurrencies  = DemandPlanningMemberExploder
                .getRequestedMembers(queryCube, indexAxes, this.currencyCubeIdx);

        this.rewriters = new DemandPlanningMemberExploder[count];

// Each dimension gets exactly one rewriter, and the time check comes first. If a time index also
// matched currency or analysis, it would still get the time rewriter.
for (int i=0; i<count; i++) {
    if (i == queryCube.getTimeIdx()) {
        // time dimension for rollup is special
        this.rewriters[i] = new DemandPlanningRollupTimeMemberExploder
          (queryCube, fmInfo, indexAxes, i, trees[i], this.requestedFrequencies);
        continue;
    }
    if (i == queryCube.getCurrencyIdx() || i == queryCube.getAnalysisIdx()) {
        // special processing for currency and analysis
        this.rewriters[i] = new DemandPlanningReflectiveRollupMemberExploder
          (queryCube, indexAxes, i, trees[i]);
        continue;
    }

    // common rollup for all other dimensions
    this.rewriters[i] = new DemandPlanningRollupMemberExploder(queryCube, indexAxes, i, trees[i]);
}

        logger.info("construction time: " + (System.currentTimeMillis() - t0) + " msecs");
    }



    /**
     * The main explosion method. Called from the client fact iterator
     *
     * @param fact an input fact (contributor fact)
     * @return iterable set of facts for contributing
     */
    public List<CompressedFact> explode(final CubeFact fact) {
        final long t0 = System.currentTimeMillis();

        // This is only a capacity hint for the list. It is the per-currency estimate times the
        // number of requested currencies.
        final int size = estimateExplodedFactCount(fact) * this.requestedCurrencies.length;
        final List<CompressedFact> retval = new ArrayList<CompressedFact>(size);

        /*
         * loop required for currency exchange conversion
         */
        final double originalValue = fact.getValue();
        // The fact is changed in place for each currency and put back afterwards. The caller owns
        // the fact, and the iterator refills the same instance, so it must leave this method
        // unchanged.
        final int originalCurrency = fact.memberIdxs[this.currencyCubeIdx];
        for (int currency=0; currency<this.requestedCurrencies.length; currency++) {
            final int tgtCurrency = this.requestedCurrencies[currency];
            // first, set current fact to original currency member and value
            fact.memberIdxs[this.currencyCubeIdx] = originalCurrency;
            fact.value = originalValue;
            final double convertedValue = fact.getValue(tgtCurrency);

            // second, set the fact to the requested target currency and do the explosion
            fact.memberIdxs[this.currencyCubeIdx] = tgtCurrency;
            fact.value = convertedValue;
            // The currency member is rewritten before exploding. The currency rewriter then sees
            // the target currency and passes it through only if it was requested.
            final List<CompressedFact> someFacts = explodeOneCurrency(fact);
            retval.addAll(someFacts);
        }
        // finally, put current fact back to how it was
        fact.memberIdxs[this.currencyCubeIdx] = originalCurrency;
        fact.value = originalValue;

        // These counters are only read for debug statistics. They are not synchronized, so one
        // exploder belongs to one iterating thread.
        this.totalExplosionTime += System.currentTimeMillis() - t0;
        this.totalSourceFacts  += 1L;
        this.totalExplodedFacts += retval.size();
        return retval;
    }

    public long getTotalExplosionTime()  { return this.totalExplosionTime; }
    public long getTotalSourceFacts   () { return this.totalSourceFacts; }
    public long getTotalExplodedFacts () { return this.totalExplodedFacts; }
    private long totalExplosionTime  = 0L;
    private long totalSourceFacts   = 0L;
    private long totalExplodedFacts = 0L;


    /**
     * Explodes the fact for the currency it currently carries.
     *
     * @param fact an input fact (contributor fact)
     * @return iterable set of facts for contributing
     */
    private List<CompressedFact> explodeOneCurrency(final CubeFact fact) {

        final int size = estimateExplodedFactCount(fact);
        final List<CompressedFact> retval = new ArrayList<CompressedFact>(size);

        // The widths are fixed from the first fact seen. Every later fact must have the same
        // member array length, or the rewriter loop and the output layout go wrong.
        if (this.inputFactWidth == 0) {
            // The last input slot is not sent through a rewriter. It is copied into the output at
            // position inputFactWidth.
            this.inputFactWidth = fact.memberIdxs.length - 1; // last member is copied through, not exploded
            this.exploded = new int[this.inputFactWidth][];
            // Example: an input of 6 members gives inputFactWidth 5 and an output of 7. The layout
            // is 5 exploded members, the copied member, then the requested frequency.
            this.outputFactWidth = this.inputFactWidth + 2; // one for analysis, one for rollup freq
        }

        final CompressedIndexTree [] trees = this.queryCube.getHierarchyTrees();

        final List<String> badRollupMembers = new ArrayList<String>();

        // Any dimension that explodes to nothing skips the whole frequency, because a cross
        // product with an empty list would be empty.
        BAD_FREQ: for (int freq=0; freq<this.requestedFrequencies.length; freq++) {
            for (int dim=0; dim<this.inputFactWidth; dim++) {
                // The exploded arrays are shared across calls and overwritten on each frequency.
                // The permutator below must finish consuming them before the next frequency.
                this.exploded[dim] = this.rewriters[dim].explode(fact.memberIdxs[dim], freq);
                if (this.exploded[dim] == null || this.exploded[dim].length == 0) {
                    if (isDebug) {
                        final StringBuilder sb = new StringBuilder(256);
                        sb.append(this.queryCube.dimTypeCodes[dim]).append(".");
                        sb.append(trees[dim].code(fact.memberIdxs[dim]));
                        if (dim == this.queryCube.getTimeIdx()) {
                            sb.append("/FREQUENCY.").append(trees[this.queryCube.getFrequencyIdx()]
                                                          .code(this.requestedFrequencies[freq]));
                        }
                        badRollupMembers.add(sb.toString());
                    }
                    continue BAD_FREQ;
                }
            }

            final DemandPlanningPermutator p = new DemandPlanningPermutator(this.exploded);
            int [] work1 = null;
            while ((work1 = p.next()) != null) {
                // The permutator reuses its returned array, so each output fact needs its own
                // copy.
                final int [] work2 = new int[this.outputFactWidth];
                System.arraycopy(work1, 0, work2, 0, work1.length);
                work2[this.inputFactWidth] = fact.memberIdxs[this.inputFactWidth];
                // frequency rollup dimension
                work2[this.inputFactWidth+1] = this.requestedFrequencies[freq];
                final CompressedFact cf = new CompressedFact(work2, fact.value);
                retval.add(cf);
            }

        }

        // Failures are reported only when no frequency produced any fact. Failures are only
        // recorded when debug is on; in either case partial results from other frequencies are kept.
        if (retval.isEmpty() && badRollupMembers.size() > 0) {
            final Iterator<String> badsIter = badRollupMembers.iterator();
            boolean isFirst = true;
            final StringBuilder sb = new StringBuilder(256);
            sb.append("input fact ").append(fact.toString());
            sb.append(" was not exploded into ");
            sb.append("any demand planning contributing facts because the following members ");
            sb.append("didn't roll up to any valid query request member: ");
            while (badsIter.hasNext()) {
                final String bad = badsIter.next();
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append(", ");
                }
                sb.append(bad);
            }
            logger.debug(sb.toString());
            // A fresh empty list is returned here, so callers can treat a dropped fact the same as
            // one with no output.
            return new ArrayList<CompressedFact>();
        }


        if (isDebug) {
            logger.debug("input fact " + fact.toString() +
                         " exploded into the following demand planning contributing facts");
            final Iterator<CompressedFact> iterator = retval.iterator();
            while (iterator.hasNext()) {
                final CompressedFact cf  = iterator.next();
                logger.debug(".    " + DoubleUtils.toString(cf.value) +
                             " " + DebugUtil.toString(cf.memberIdxs, trees));
            }
        }

        return retval;
    }



    /**
     * This method estimates the number of facts to be exploded from this input fact.
     * It multiplies the explosion sizes of every dimension for each requested frequency
     * and sums these products over the requested frequencies.
     */
    private int estimateExplodedFactCount(final CubeFact fact) {
        // The product per frequency is summed over all frequencies. Null results are ignored,
        // but an empty result makes that frequency's product 0.
        int size = 0;
        // On the first call inputFactWidth is still 0, so the inner loop does not run and the
        // estimate is the number of requested frequencies.
        for (int freq=0; freq<this.requestedFrequencies.length; freq++) {
            int freqSize = 1;
            for (int dim=0; dim<this.inputFactWidth; dim++) {
                final int [] exploded = this.rewriters[dim].explode(fact.memberIdxs[dim], freq);
                if (exploded != null) {
                    freqSize *= exploded.length;
                }
            }
            size += freqSize;
        }
        return size;
    }

}
