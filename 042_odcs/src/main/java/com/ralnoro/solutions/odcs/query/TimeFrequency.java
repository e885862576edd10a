/*
 * Precomputes, from a TIME tree whose members carry a period level and a flat FREQ dimension, the
 * leaf-index sets that each TIME and FREQ member pair aggregates over for balance and
 * retained-earnings cells. The constructor runs a Builder once and keeps only its finished tables.
 * The accessors then index those arrays, frequency first and TIME member second. Frequency members
 * are found by fixed codes and by code suffix: "TD" marks to-date and "A" marks activity. Many
 * table rows are the same array instance shared by several frequencies, so they must be treated as
 * read-only.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.FrequencyUtil;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This class provides the TIME and FREQ dimension
 * information needed in order to compute aggregated
 * cells for balance fact rows.
 */
public final class TimeFrequency implements Serializable{

    /**
     * Indexed [freq][time]: the left-most leaf where the member's range starts, or -1 when the
     * member has no ancestor at the frequency's period.
     */
    private final int[][] freqTimeLeftLeafTimeMbrIdxs;
    /**
     * Indexed [freq][time]. Rows exist only for activity frequencies, to-date frequencies and LA;
     * other rows stay null. A null cell means no ancestor at that period.
     */
    private final IndexSet[][] freqTimeBalanceTimeMbrSets;
    /**
     * Indexed [rfm freq][freq][time]. Only the six frequencies in the builder's reFreqMbrIdxs get
     * a first-level row.
     */
    private final IndexSet[][][] rfmFreqTimeRETimeMbrSets;

    /**
     * The right-most descendant of each TIME member, which ends every range built here.
     */
    private final int[] timeRightLeafMbrIdxs;

    private final int freqPAMbrIdx;

    /**
     * Constructor
     * @param time the TIME dimension
     * @param freq the FREQ dimension
     * @param levels the level property per TIME member
     */
    TimeFrequency(
        final CompressedIndexTree time,
        final CompressedIndexTree freq,
        final String[] levels){

        // These are checked only when assertions are enabled. The builder handles TIME indices as
        // short values and treats FREQ as a plain list of codes.
        assert(!time.hasVCs()) : "TIME cannot have VCs";
        assert(freq.maxLevel() == 0) : "FREQUENCY must be flat";

        Builder bldr = new Builder(time, freq, levels);

        freqTimeLeftLeafTimeMbrIdxs = bldr.freqTimeLeftLeafTimeMbrIdxs;
        timeRightLeafMbrIdxs = bldr.timeRightLeafs;
        freqPAMbrIdx = bldr.freqPAMbrIdx;

        freqTimeBalanceTimeMbrSets = bldr.balanceRollupMbrSets;
        rfmFreqTimeRETimeMbrSets = bldr.rfmFreqTimeMbrSets;

    }

    int getPAMemberIdx(){
        return freqPAMbrIdx;
    }

    /**
     * The result may be null when the frequency has no row or the member has no ancestor at its
     * period.
     */
    IndexSet getBalanceTimeMemberSet(int timeMbrIdx, int freqMbrIdx){
        return freqTimeBalanceTimeMbrSets[freqMbrIdx][timeMbrIdx];
    }

    /**
     * The result is null where no range exists. An rfm frequency outside the six built rows, or a
     * frequency left unset in an rfm row, dereferences a null array.
     */
    IndexSet getRetainedEarningsTimeMemberSet(int timeMbrIdx, int freqMbrIdx, int rfmFreqMbrIdx){
        return rfmFreqTimeRETimeMbrSets[rfmFreqMbrIdx][freqMbrIdx][timeMbrIdx];
    }


    int getLeftLeafTimeMemberIdx(int timeMbrIdx, int freqMbrIdx){
        return freqTimeLeftLeafTimeMbrIdxs[freqMbrIdx][timeMbrIdx];
    }

    int getRightLeafTimeMemberIdx(int timeMbrIdx){
        return timeRightLeafMbrIdxs[timeMbrIdx];
    }

    /**
     * Always true for PA, PTD, LA and LTD, whose rows hold only leaf indices or zeros.
     */
    boolean isValidTimeFreq(int timeMbrIdx, int freqMbrIdx){
        return getLeftLeafTimeMemberIdx(timeMbrIdx, freqMbrIdx) >= 0;
    }

    /**
     * The builder computes every table in its constructor. The order of calls there is fixed by
     * data dependencies.
     */
    private static final class Builder{

        private final CompressedIndexTree time;
        private final CompressedIndexTree freq;

        /**
         * Flags per FREQ member, filled by buildFreqInfo and read by every later step.
         */
        private boolean[] relativeFreqs;
        private boolean[] toDateFreqs;
        private boolean[] activityFreqs;

        private final PeriodTypeName[] timePeriods;
        private final PeriodTypeName[] freqPeriods;

        /**
         * The left-most leaf for each TIME member, which every range start is taken from.
         */
        private int[] timeLeftLeafs;

        /**
         * FREQ member indices looked up once by code. The build steps branch on them.
         */
        private int freqPTDMbrIdx;
        private int freqLTDMbrIdx;
        int freqPAMbrIdx;
        private int freqLAMbrIdx;
        private int freqYAMbrIdx;
        private int freqYTDMbrIdx;
        private int freqLTBOPMbrIdx;
        private int freqLTBOYMbrIdx;
        private int freqYTBOPMbrIdx;

        /**
         * The frequencies that get a retained-earnings row: YTD, YTBOP, PA, LTD, LTBOP and LTBOY.
         */
        private IndexSet reFreqMbrIdxs;

        /**
         * With more than one entry in time.children(), life ranges start at leaf 0 instead of at a
         * single root's left leaf.
         */
        private final boolean multipleTimeRoots;

        int[] timeRightLeafs;

        final int[][] freqTimeLeftLeafTimeMbrIdxs;

        IndexSet[][] balanceRollupMbrSets;
        IndexSet[][][] rfmFreqTimeMbrSets;

        Builder(
            final CompressedIndexTree time,
            final CompressedIndexTree freq, String[] levels){

            this.time = time;
            this.freq = freq;

            this.multipleTimeRoots = time.children().length > 1;

            // This must run first, because buildFreqPeriods skips the relative flags and the
            // rollup steps use the member indices.
            this.buildFreqInfo();

            this.timePeriods = this.buildTimePeriods(levels);
            this.freqPeriods = this.buildFreqPeriods();

            // The leaf tables must exist before any getBalLeafSet call.
            this.buildTimeLeafs();

            this.buildBalanceRollupTimeMbrIdxs();
            // This reads the PA and YA rows of balanceRollupMbrSets, so it must follow the balance
            // build.
            this.buildRFMReqTimeMbrSets();

            this.freqTimeLeftLeafTimeMbrIdxs = this.buildLeftLeafTimeMbrIdxs();
        }

        private void buildFreqInfo(){

            freqPAMbrIdx = freq.idx("PA");
            freqPTDMbrIdx = freq.idx("PTD");
            freqLAMbrIdx = freq.idx("LA");
            freqYAMbrIdx = freq.idx("YA");
            freqLTDMbrIdx = freq.idx("LTD");
            freqYTDMbrIdx = freq.idx("YTD");
            freqLTBOPMbrIdx = freq.idx("LTBOP");
            freqLTBOYMbrIdx = freq.idx("LTBOY");
            freqYTBOPMbrIdx = freq.idx("YTBOP");

            reFreqMbrIdxs = IndexSetFactory.getInstance(freq.getMaxIndex());
            reFreqMbrIdxs.add(freqYTDMbrIdx);
            reFreqMbrIdxs.add(freqYTBOPMbrIdx);
            reFreqMbrIdxs.add(freqPAMbrIdx);
            reFreqMbrIdxs.add(freqLTDMbrIdx);
            reFreqMbrIdxs.add(freqLTBOPMbrIdx);
            reFreqMbrIdxs.add(freqLTBOYMbrIdx);

            // PTD and PA are relative: they take their period from the TIME member itself, so they
            // get no fixed FREQ period.
            int freqSz = freq.size();
            this.relativeFreqs = new boolean[freqSz];
            relativeFreqs[freqPTDMbrIdx] = true;
            relativeFreqs[freqPAMbrIdx] = true;

            this.toDateFreqs = new boolean[freqSz];
            this.activityFreqs = new boolean[freqSz];

            // For example, "YTD" is to-date, "YA" is activity, and "LTBOP" is neither.
            for (short i = 0; i < freqSz; i++) {
                String code = freq.code(i);
                if (code.endsWith("TD")) {
                    toDateFreqs[i] = true;
                }else if (code.endsWith("A")) {
                    activityFreqs[i] = true;
                }
            }
        }

        private void buildTimeLeafs(){
            int timeSz = time.size();
            this.timeLeftLeafs = new int[timeSz];
            this.timeRightLeafs = new int[timeSz];
            // Ascending order means a parent reads its left-most child's already-filled entry.
            // This holds only if every child has a smaller index than its parent.
            for (short i = 0; i < timeSz; i++) {
                if (time.isLeaf(i)) {
                    timeLeftLeafs[i] = i;
                }else {
                    int leftChild = time.leftMostChild(i);
                    timeLeftLeafs[i] = timeLeftLeafs[leftChild];
                }
                timeRightLeafs[i] = time.rightMostDescendant(i, true);
            }
        }

        /**
         * Get the TIME ancestor of a TIME member that is at a given
         * time period.
         * @param idx the TIME member
         * @param ptn the time period of interest
         * @return the TIME ancestor for the given time period, or -1
         * if no ancestor is at the given time period.
         */
        private short getAncestorAtLevel(short idx, PeriodTypeName ptn){
            // The search starts at idx itself, so a member already at the period is its own
            // answer.
            do{
                if(timePeriods[idx] == ptn){
                    return idx;
                }
                idx = time.parent(idx);

            }while(idx >= 0);

            return(-1);
        }

        /**
         * PA rows cover each member's own leaves. Other activity rows cover leaves from the start
         * of the enclosing period up to the member. To-date rows and LA cover leaves from the
         * first leaf up to the member.
         */
        void buildBalanceRollupTimeMbrIdxs(){

            int freqSz = freq.size();
            int timeSz = time.size();
            int maxVal = time.getMaxIndex();
            BitSetIndexSet work = (BitSetIndexSet)IndexSetFactory.getInstance(maxVal);

            this.balanceRollupMbrSets = new IndexSet[freqSz][];

            IndexSet[] sets = balanceRollupMbrSets[freqPAMbrIdx] = new IndexSet[timeSz];

            for(short j = (short)(timeSz - 1); j >= 0; --j){

                PeriodTypeName freqPeriod = timePeriods[j];

                // timePeriods[j] is the member's own period, so the ancestor is j itself and the
                // set is exactly j's leaves.
                short anc = getAncestorAtLevel(j, freqPeriod);
                sets[j] = getBalLeafSet(j, anc, work);
            }

            for(int i = freqSz - 1; i >= 0; --i){

                // PA was filled above, and LA is filled with the to-date rows below.
                if(!activityFreqs[i] || i == freqPAMbrIdx || i == freqLAMbrIdx){
                    continue;
                }

                PeriodTypeName freqPeriod = freqPeriods[i];
                sets = balanceRollupMbrSets[i] = new IndexSet[timeSz];

                for(short j = (short)(timeSz - 1); j >= 0; --j){

                    // For example, if a member's ancestor at the frequency's period has left leaf
                    // 3 and the member's right leaf is 7, the set holds the leaves with indices
                    // from 3 through 7.
                    short anc = getAncestorAtLevel(j, freqPeriod);
                    sets[j] = getBalLeafSet(j, anc, work);
                }
            }

            sets = new IndexSet[timeSz];
            // Short.MAX_VALUE is a sentinel that getBalLeafSet reads as a range start of leaf 0.
            // Otherwise the single root is taken to be the highest index.
            short root = multipleTimeRoots ? (short)Short.MAX_VALUE : (short)time.getMaxIndex();

            for(short j = (short)(timeSz - 1); j >= 0; --j){
                sets[j] = getBalLeafSet(j, root, work);
            }

            for(int i = freqSz - 1; i >= 0; --i){

                if(!toDateFreqs[i] && i != freqLAMbrIdx){
                    continue;
                }

                // Every to-date frequency and LA share this one array.
                this.balanceRollupMbrSets[i] = sets;
            }
        }

        /**
         * A negative ancestor yields null. work is a scratch set shared across calls and cleared
         * at the start of each call.
         */
        private IndexSet getBalLeafSet(
            int timeMbrIdx,
            short timeAncMbrIdx,
            BitSetIndexSet work){

            if(timeAncMbrIdx < 0){
                return(null);
            }
            int ancLeftLeaf = timeAncMbrIdx == Short.MAX_VALUE ? 0 : timeLeftLeafs[timeAncMbrIdx];
            int rightLeaf = timeRightLeafs[timeMbrIdx];
            work.clear();
            work.add(ancLeftLeaf, rightLeaf + 1);
            // The index range can include non-leaf members numbered between the leaves, and this
            // step keeps only leaf indices.
            work.retain(time.getLeafIdxs());

            return(ImmutableIndexSetFactory.getInstance(work));
        }

        private int[][] buildLeftLeafTimeMbrIdxs(){
            HashMap done = new HashMap();
            int freqSz = freq.size();
            int timeSz = time.size();
            // All zeros, so LA and LTD start every range at leaf 0.
            int[] lifeLeafs = new int[timeSz];
            int[][] leafs = new int[freqSz][];
            for(int i = freqSz - 1; i >= 0; --i){
                if(relativeFreqs[i]){
                    leafs[i] = timeLeftLeafs;
                }else
                if(i == this.freqLAMbrIdx || i == this.freqLTDMbrIdx){
                    leafs[i] = lifeLeafs;
                }else{
                    PeriodTypeName fp = freqPeriods[i];
                    // Frequencies with the same period share one array, computed once per period.
                    int[] fleafs = (int[])done.get(fp);
                    if(fleafs != null){
                        leafs[i] = fleafs;
                    }else{
                        fleafs = leafs[i] = new int[timeSz];
                        done.put(fp, fleafs);
                        for(short j = (short)(timeSz - 1); j >= 0; --j){
                            short ancestor = getAncestorAtLevel(j, fp);
                            // -1 marks a member above the frequency's period, for example a YEAR
                            // member under a monthly frequency.
                            fleafs[j] = ancestor >= 0 ? timeLeftLeafs[ancestor] : -1;
                        }
                    }
                }
            }

            return(leafs);
        }

        /**
         * For a non-relative frequency, this gives its period to each TIME member whose period
         * cardinality is at most the frequency's. Other entries stay null.
         */
        PeriodTypeName[][] getPeriods(){
            int freqSz = freq.size();
            int timeSz = time.size();
            PeriodTypeName[][] ptns = new PeriodTypeName[freqSz][];
            for(int i = freqSz - 1; i >= 0; --i){
                if(this.relativeFreqs[i]){
                    ptns[i] = this.timePeriods;
                }else{
                    PeriodTypeName fp = freqPeriods[i];
                    PeriodTypeName[] ftps = ptns[i] = new PeriodTypeName[timeSz];
                    for(int j = timeSz - 1; j >= 0; --j){
                        PeriodTypeName tp = timePeriods[j];
                        if(tp.getCardinality() <= fp.getCardinality()){
                            ftps[j] = fp;
                        }
                    }
                }
            }

            return(ptns);
        }

        private final PeriodTypeName[] buildFreqPeriods(){

            int freqSz = freq.size();
            int maxVal = freqSz - 1;
            PeriodTypeName ptns[] = new PeriodTypeName[freqSz];

            for(short i = (short)maxVal; i >= 0; --i){

                // Relative frequencies keep null here. Every other code must map to a period or
                // the build fails.
                if(!relativeFreqs[i]){
                    String mbr = freq.code(i);
                    ptns[i] = FrequencyUtil.getPeriodTypeName(mbr);
                    if(ptns[i] == null){
                        throw(new RuntimeException(
                            "no PeriodTypeName for frequency member " +
                            "\"" + mbr + "\""));
                    }
                }
            }
            return ptns;
        }

        private final PeriodTypeName[] buildTimePeriods(String[] levels){

            PeriodTypeName ptns[] = new PeriodTypeName[this.time.size()];

            for (short i = (short)(this.time.size() - 1); i >= 0; --i) {

                ptns[i] = PeriodTypeName.getPeriodTypeName(levels[i]);
                // Any unrecognised level string aborts construction, and the message lists the
                // accepted periods.
                if (ptns[i] == null) {
                        throw (new RuntimeException(
                            "The value " + StringUtils.quote(levels[i]) + ", " +
                            "assigned to property " + StringUtils.quote("Level") + " " +
                            "on TIME member " + StringUtils.quote(time.code(i)) + ", " +
                            "is an unsupported period.  It must be one of: " +
                            StringUtils.toString(PeriodTypeName.ALL) + "."));
                }
            }
            return ptns;
        }

        protected void buildRFMReqTimeMbrSets(){

            int freqSz = freq.size();
            int timeSz = time.size();
            int maxVal = time.getMaxIndex();
            BitSetIndexSet work = (BitSetIndexSet)IndexSetFactory.getInstance(maxVal);
            IndexSet[] empty = new IndexSet[timeSz];

            this.rfmFreqTimeMbrSets = new IndexSet[freqSz][][];
            final IndexSet[] balancePASets = balanceRollupMbrSets[freqPAMbrIdx];
            final IndexSet[] balanceYASets = balanceRollupMbrSets[freqYAMbrIdx];

            IndexIterator iitr = this.reFreqMbrIdxs.iterator();
            // The iterator signals the end with a negative index.
            for(int rfmIdx = iitr.next(); rfmIdx >= 0; rfmIdx = iitr.next()){

                this.rfmFreqTimeMbrSets[rfmIdx] = new IndexSet[freqSz][];
                if(rfmIdx == freqLTDMbrIdx){
                    // LTD reuses the whole balance table, replacing the row just allocated.
                    rfmFreqTimeMbrSets[rfmIdx] = this.balanceRollupMbrSets;
                }else
                if(rfmIdx == freqPAMbrIdx){
                    for(int i = 0; i < rfmFreqTimeMbrSets[rfmIdx].length; ++i){
                        rfmFreqTimeMbrSets[rfmIdx][i] = balancePASets;
                    }
                }else
                if(rfmIdx == freqYTDMbrIdx){
                    for(int i =0; i < freqSz; ++i){
                        if(i == freqLAMbrIdx){
                            rfmFreqTimeMbrSets[rfmIdx][i] = balanceYASets;
                        }else
                        if(activityFreqs[i]){
                            rfmFreqTimeMbrSets[rfmIdx][i] = this.balanceRollupMbrSets[i];
                        }else{
                            rfmFreqTimeMbrSets[rfmIdx][i] = balanceYASets;
                        }
                    }
                }else
                if(rfmIdx == freqLTBOPMbrIdx){
                    // PA gets an array of nulls, so no range exists for any member.
                    rfmFreqTimeMbrSets[rfmIdx][freqPAMbrIdx] = empty;
                    for(int i = freqSz - 1; i >= 0; --i){
                        if(!(activityFreqs[i] && i != freqPAMbrIdx && i != freqLAMbrIdx)){
                            continue;
                        }
                        PeriodTypeName freqPeriod = this.freqPeriods[i];
                        IndexSet[] sets = rfmFreqTimeMbrSets[rfmIdx][i] = new IndexSet[timeSz];
                        for(short j = (short)(timeSz - 1); j >= 0; --j){
                            // Each range ends at the previous member on the same level. The first
                            // member on a level has none and stays null.
                            short endTime = time.leftSiblingInLevel(j);
                            if (endTime == -1) {
                                continue;
                            }
                            short anc1 = getAncestorAtLevel(j, freqPeriod);
                            short anc2 = getAncestorAtLevel(endTime, freqPeriod);
                            // A range is kept only when both members fall in the same frequency
                            // period. Across a period boundary the cell stays null.
                            if (anc1 == anc2) {
                                sets[j] = getBalLeafSet(endTime, anc2, work);
                            }
                        }
                    }
                    // Life-to-date sets ending at the prior member, shared by the to-date
                    // frequencies and LA.
                    IndexSet[] sets = new IndexSet[timeSz];
                    short root = this.multipleTimeRoots ? (short)Short.MAX_VALUE : (short)time.getMaxIndex();
                    for(short j = (short)(timeSz - 1); j >= 0; --j){
                        short endTime = time.leftSiblingInLevel(j);
                        if(endTime == -1){
                            continue;
                        }
                        sets[j] = getBalLeafSet(endTime, root, work);
                    }
                    for(int i = freqSz - 1; i >= 0; --i){
                        if(!toDateFreqs[i] && i != freqLAMbrIdx){
                            continue;
                        }
                        this.rfmFreqTimeMbrSets[rfmIdx][i] = sets;
                    }
                }else
                if(rfmIdx == freqYTBOPMbrIdx){
                    rfmFreqTimeMbrSets[rfmIdx][freqPAMbrIdx] = empty;
                    for(int i = freqSz - 1; i >= 0; --i){
                        if(!(activityFreqs[i] && i != freqPAMbrIdx && i != freqLAMbrIdx)){
                            continue;
                        }
                        PeriodTypeName freqPeriod = freqPeriods[i];
                        IndexSet[] sets = rfmFreqTimeMbrSets[rfmIdx][i] = new IndexSet[timeSz];
                        for(short j = (short)(timeSz - 1); j >= 0; --j){
                            short endTime = time.leftSiblingInLevel(j);
                            if(endTime == -1){
                                continue;
                            }
                            short anc1 = getAncestorAtLevel(j, freqPeriod);
                            short anc2 = getAncestorAtLevel(endTime, freqPeriod);
                            if(anc1 == anc2){
                                sets[j] = getBalLeafSet(endTime, anc2, work);
                            }
                        }
                    }
                    for(int i = freqSz - 1; i >= 0; --i){
                        if(!toDateFreqs[i] && i != freqLAMbrIdx){
                            continue;
                        }
                        // This copies the YA row built in the loop above. That loop finishes
                        // first, so the row is already set.
                        rfmFreqTimeMbrSets[rfmIdx][i] = this.rfmFreqTimeMbrSets[rfmIdx][freqYAMbrIdx];
                    }

                }else
                if(rfmIdx == freqLTBOYMbrIdx){
                    IndexSet[] sets = new IndexSet[timeSz];
                    IndexSet years = IndexSetFactory.getInstance(time.getMaxIndex());
                    // This relies on the numbering placing every earlier year, and no later one,
                    // before j.
                    for(short j = 0; j < timeSz; ++j){
                        sets[j] = years;
                        // The set stored for a YEAR member is the one in place before its own year
                        // is added, so it holds only earlier years.
                        if(timePeriods[j] == PeriodTypeName.YEAR){
                            years = IndexSetFactory.getInstance(years);
                            years.add(time.getRollupDescendantLeafs(j));
                        }else
                        if(timePeriods[j] == PeriodTypeName.ALL_YEARS){
                            // ALL_YEARS members get no range.
                            sets[j] = null;
                        }
                    }
                    for(int i = freqSz - 1; i >= 0; --i){
                        if(!toDateFreqs[i] && i != freqLAMbrIdx){
                            // Frequencies other than to-date and LA get arrays of nulls.
                            rfmFreqTimeMbrSets[rfmIdx][i] =  empty;
                        }else{
                            rfmFreqTimeMbrSets[rfmIdx][i] = sets;
                        }
                    }
                }

            }

        }
    }
}
