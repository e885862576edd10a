/*
 * Records, for each fact set of a cube, which facts could not be filled into cube coordinates,
 * together with the versions and sizes of the fact lists. The constructor snapshots each list.
 * When no version is negative, it scans every fact through QueryFactIterator and marks null
 * results as invalid. addFacts extends a fact set to a newer mutable version, numbering the new
 * facts after the existing ones. getCubeFactRuntime hands out copies of this state, and isValid
 * compares the stored versions with live lists.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.FactListIterator;

import org.apache.log4j.Logger;

/**
 * CubeExclusionInfo stores summarized information about the invalid and trapped
 * facts per cube.
 */
public final class CubeExclusionInfo {
    private static final Logger logger = Logger.getLogger(CubeExclusionInfo.class);

    private final int vCubeId;
    private final int[] factSetIds;
    private final int dimTypeCount;


    /**
     * For each fact set, the positions of facts that could not be filled.
     */
    private final IndexSet[] invalidFacts;
    /**
     * Next fact position for each fact set. It starts at the list size and advances once for each
     * fact passed through addFacts.
     */
    private final int[] numberInitializedFacts;
    private int invalidFactsCount;
    private int trappedAndInvalidFactsCount;

    protected final long[] mutableVersions;
    protected final long[] immutableVersions;
    protected final int[] factListSizes;


    public CubeExclusionInfo(QueryCube cube, CubeFactInfo factInfo, CompressedFactList[] factLists) {
        this.vCubeId = cube.getVCubeId();
        this.factSetIds = cube.getFactSetIds();
        this.dimTypeCount = cube.getDimTypeCount();

        invalidFacts = new IndexSet[factSetIds.length];
        numberInitializedFacts = new int[factSetIds.length];
        mutableVersions = new long[factSetIds.length];
        immutableVersions = new long[factSetIds.length];
        factListSizes = new int[factSetIds.length];
        final int[] factSetSizes = new int[factSetIds.length];

        boolean checkForInvalidFacts = true;
        for (int i = 0; i < factSetIds.length; i++) {
            factSetSizes[i] = factLists[i].size();
            mutableVersions[i] = factLists[i].getMutableVersion();
            immutableVersions[i] = factLists[i].getImmutableVersion();
            factListSizes[i] = factLists[i].size();
            // Sizing each set to the list size plus the compaction threshold leaves room for
            // positions that addFacts adds later.
            int arraySize = factSetSizes[i]+ODCSConfig.ODCS_FACT_COMPACTION_THRESHOLD;
            invalidFacts[i] = IndexSetFactory.getInstance(arraySize, 3);
            numberInitializedFacts[i] = factSetSizes[i];
            // A negative version on any list disables the scan for all lists, which leaves every
            // invalid set empty.
            if ((mutableVersions[i] < 0) || (immutableVersions[i] < 0)) {
                checkForInvalidFacts = false;
            }
        }

        if (checkForInvalidFacts) {
            QueryFactIterator iterator = new QueryFactIterator(cube, null, null, factInfo, factLists);
            while (iterator.hasNext()) {
                QueryFact queryCubeFact = (QueryFact) iterator.next();
                processFact(queryCubeFact, iterator.getCurrentFactSetIdx(), iterator.getCurrentFactInFactSet());
            }
        }

        // The snapshot is checked against the lists only when assertions are enabled.
        assert(isValid(factLists));
    }

    private boolean processFact(QueryFact queryCubeFact, int currentFactSetIdx, int currentFactInFactSet) {
        if (queryCubeFact == null) {
            invalidFacts[currentFactSetIdx].add(currentFactInFactSet);
            invalidFactsCount++;
            // Both counters always increase together here, so the trapped-and-invalid count equals
            // the invalid count.
            trappedAndInvalidFactsCount++;
            return false;
        }

        return true;
    }

    protected void addFacts(CompressedFactList list, int factSetIdx, CubeFactInfo factInfo) {
        // Preconditions: the immutable version is unchanged and the mutable version is strictly
        // newer. For example, a set holding 10 facts that receives a list of 3 gives the new facts
        // positions 10, 11 and 12, and its recorded size goes from 10 to 13.
        assert(this.immutableVersions[factSetIdx] == list.getImmutableVersion());
        assert(this.mutableVersions[factSetIdx] < list.getMutableVersion());

        mutableVersions[factSetIdx] = list.getMutableVersion();
        factListSizes[factSetIdx] += list.size();

        // One QueryFact is reused for every fact. fillFact overwrites it, and a false result
        // records that fact's position as invalid.
        QueryFact queryCubeFact = new QueryFact();
        queryCubeFact.memberIdxs = new int[this.dimTypeCount];

        FactListIterator iter = list.getNonIndexedFactListIterator();
        while (iter.hasNext()) {
            CompressedFact factSetFact = iter.next();
            boolean valid = QueryFactIterator.fillFact(queryCubeFact, factSetFact, factInfo.getFsDimTypeIdxs()[factSetIdx], factInfo.getFsMemberIdxs()[factSetIdx]);
            // Post-increment: the current position is recorded, and the counter then moves to the
            // next position.
            processFact(valid ? queryCubeFact : null, factSetIdx, (numberInitializedFacts[factSetIdx]++));
        }
    }

    protected CubeFactRuntime getCubeFactRuntime() {
        final IndexSet[] cloneInvalidFacts = new IndexSet[invalidFacts.length];
        for (int i = 0; i < invalidFacts.length; i++) {
            // Empty sets become null, and non-empty ones are copied through the factory. The
            // trapped array below is built from the same invalidFacts, so both arrays hold equal
            // but separate sets.
            cloneInvalidFacts[i] = (invalidFacts[i].size() == 0) ? null : IndexSetFactory.getInstance(invalidFacts[i]);
        }

        final IndexSet[] cloneTrappedAndInvalidFacts = new IndexSet[invalidFacts.length];
        for (int i = 0; i < invalidFacts.length; i++) {
            cloneTrappedAndInvalidFacts[i] = (invalidFacts[i].size() == 0) ? null : IndexSetFactory.getInstance(invalidFacts[i]);
        }

        return new CubeFactRuntime(
                cloneInvalidFacts,
                cloneTrappedAndInvalidFacts,
                invalidFactsCount,
                trappedAndInvalidFactsCount,
                numberInitializedFacts.clone(),
                mutableVersions.clone(),
                immutableVersions.clone(),
                factListSizes.clone());
    }


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("CubeExclusionInfo(").append(vCubeId).append(")");
        return sb.toString();
    }

    /**
     * Counts the true entries across all rows; for example, {{true,false},{true}} gives 2.
     */
    public static int getNumberExcludedFacts(boolean[][] excludedFacts) {
        int count = 0;

        for (int i = 0; i < excludedFacts.length; i++) {
            for (int j = 0; j < excludedFacts[i].length; j++) {
                if (excludedFacts[i][j]) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Returns false at the first list whose mutable or immutable version differs. If the versions
     * match but the size differs, only the assertion trips.
     */
    protected boolean isValid(CompressedFactList[] factLists) {
        assert(factLists.length == immutableVersions.length);
        
        for (int i=0; i < factLists.length; i++) {
            if(mutableVersions[i] != factLists[i].getMutableVersion()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("mutableVersions[" + i + "]=" + mutableVersions[i] + ", factListVersion=" + factLists[i].getMutableVersion());
                }
                return false;
            }

            if (immutableVersions[i] != factLists[i].getImmutableVersion()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("immutableVersions[" + i + "]=" + immutableVersions[i] + ", immutableVersions=" + factLists[i].getImmutableVersion());
                }
                return false;
            }
            
            assert(factListSizes[i] == factLists[i].size()); // If the mutableVersion matched previously, but not size, then something has gone horribly awry
        }

        return true;
    }    
        
}
