package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.util.ArrayUtils;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Collects which facts of a QueryCube's fact sets are invalid, by running the
 * QueryFactIterator once and checking for nulls. The resulting arrays are handed
 * to the fact iterator through a CubeFactRuntime so that it can tell directly
 * which facts are valid or not.
 */
public final class CubeExclusionInfo {

    private final static Logger logger = Logger.getLogger(CubeExclusionInfo.class);
    private final int vCubeId;
    private final int[] factSetIds;		// the fact set ids
    private final int dimTypeCount;
    private final boolean[][] invalidFacts;		// the combined list of invalid facts
    private final boolean[][] trappedAndInvalidFacts;		// the combined list of invalid facts
    private final int[] numberInitializedFacts;
    private int invalidFactsCount;				// the number of invalid facts
    private int trappedAndInvalidFactsCount;	// the number of invalid facts
    protected final long[] mutableVersions;
    protected final long[] immutableVersions;
    protected final int[] factListSizes;
    
    /**
     * This stuff is used to optimize the QueryFactIterator
     * @param cube QueryCube (contains the list of fact sets)
     * @param factInfo CubeFactInfo
     * @param factLists the fact lists of the cube's fact sets
     */
    public CubeExclusionInfo(QueryCube cube, CubeFactInfo factInfo, CompressedFactList[] factLists) {
        vCubeId = cube.getVCubeId();
        factSetIds = cube.getFactSetIds();
        dimTypeCount = cube.getDimTypeCount();
        // Arrays are indexed by fact set position, matching factLists and factSetIds.
        invalidFacts = new boolean[factSetIds.length][];
        trappedAndInvalidFacts = new boolean[factSetIds.length][];
        numberInitializedFacts = new int[factSetIds.length];
        mutableVersions = new long[factSetIds.length];
        immutableVersions = new long[factSetIds.length];
        factListSizes = new int[factSetIds.length];
        boolean checkForInvalidFacts = true;
        int[] factSetSizes = new int[factSetIds.length];
        for(int i = 0; i < factSetIds.length; i++) {
          factSetSizes[i] = factLists[i].size();
          mutableVersions[i] = factLists[i].getMutableVersion();
          immutableVersions[i] = factLists[i].getImmutableVersion();
          factListSizes[i] = factLists[i].size();
          // Extra slack of the compaction threshold lets addFacts append facts without
          // reallocating, up to that many per set.
          int arraySize = (factSetSizes[i] + ODCSConfig.ODCS_FACT_COMPACTION_THRESHOLD);
          invalidFacts[i] = new boolean[arraySize];
          trappedAndInvalidFacts[i] = new boolean[arraySize];
          numberInitializedFacts[i] = factSetSizes[i];
          // A negative version disables the scan for all sets, leaving every fact marked valid and
          // counts at zero.
          if(this.mutableVersions[i] < 0 || this.immutableVersions[i] < 0) {
        	  // Let's not check for faster lookup since we can't determine if this is the current fact.
        	  // we still want to cache the invalid maps. 
        	  checkForInvalidFacts = false;
          }
        }

        if(checkForInvalidFacts) {
            QueryFactIterator iterator = new QueryFactIterator(cube, factInfo, factLists);
            // Build the list of invalid facts.
            while(iterator.hasNext()){
              QueryFact queryCubeFact = (QueryFact) iterator.next();
              processFact(queryCubeFact, iterator.getCurrentFactSetIdx(), iterator.getCurrentFactInFactSet());
            }
        }
      // Checked only with assertions on: the captured versions must still match the lists after
      // the scan.
      assert this.isValid(factLists);

    }
    
    /**
     * A null fact is invalid; it is recorded in both arrays and both counters. Returns whether the
     * fact was valid.
     */
    private boolean processFact(QueryFact queryCubeFact, short currentFactSetIdx, int currentFactInFactSet){
        if(queryCubeFact == null) {
          this.invalidFacts[currentFactSetIdx][currentFactInFactSet] = true;
          invalidFactsCount++;
          // there are all invalid facts not trapped by other facts...
          trappedAndInvalidFacts[currentFactSetIdx][currentFactInFactSet] = true;
          trappedAndInvalidFactsCount++;
          return false;
        } 
        else {
        	return true;
        }
    }

    /**
     * Appends facts to a set whose immutable version is unchanged and whose mutable version has
     * advanced.
     */
    protected void addFacts(CompressedFactList list, short factSetIdx, CubeFactInfo factInfo) {
    	assert (immutableVersions[factSetIdx] == list.getImmutableVersion());
    	assert (mutableVersions[factSetIdx] < list.getMutableVersion());
    	mutableVersions[factSetIdx] = list.getMutableVersion();
    	factListSizes[factSetIdx] += list.size();
        QueryFact queryCubeFact = new QueryFact();
        queryCubeFact.memberIdxs = new short[dimTypeCount];
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            CompressedFact factSetFact = (CompressedFact) iter.next();
            boolean valid = QueryFactIterator.fillFact(queryCubeFact, factSetFact, factInfo.getFsDimTypeIdxs()[factSetIdx], factInfo.getFsMemberIdxs()[factSetIdx]);
            // Each new fact takes the next slot after those already recorded; more facts than the
            // slack allows overflow the array.
            processFact(valid ? queryCubeFact : null, factSetIdx, numberInitializedFacts[factSetIdx]++);
        }
    }
    
    /**
     * Deep copies so later addFacts calls do not change a runtime already handed out.
     */
    protected CubeFactRuntime getCubeFactRuntime() {
        return new CubeFactRuntime(ArrayUtils.deepClone(invalidFacts), ArrayUtils.deepClone(trappedAndInvalidFacts), invalidFactsCount, trappedAndInvalidFactsCount, 
        		(int[])this.numberInitializedFacts.clone(), (long[])mutableVersions.clone(), (long[])immutableVersions.clone(), (int[])factListSizes.clone());
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CubeExclusionInfo(").append(vCubeId).append(")");
        return sb.toString();
    }
    
    /**
     * Counts true entries, including slack slots, which stay false unless written.
     */
    public static int getNumberExcludedFacts(boolean[][] excludedFacts) {
      int count = 0;
      for(int i = 0; i < excludedFacts.length; i++) {
        for(int j = 0; j < excludedFacts[i].length; j++) {
          if(excludedFacts[i][j]) {
            count++;
          }
        }
      }
      return count;
    }
    
    protected boolean isValid(CompressedFactList[] factLists) {
      assert factLists.length == immutableVersions.length;
      for(int i = 0; i < factLists.length; i++) {
        if(mutableVersions[i] != factLists[i].getMutableVersion()) {
            if (logger.isDebugEnabled()) {
                logger.debug("mutableVersions["+i+"]="+ mutableVersions[i] +", factListVersion=" + factLists[i].getMutableVersion());
            }
          return false;
        }
        if(immutableVersions[i] != factLists[i].getImmutableVersion()) {
            if (logger.isDebugEnabled()) {
                logger.debug("immutableVersions["+i+"]="+immutableVersions[i]+", immutableVersions=" + factLists[i].getImmutableVersion());
            }
          return false;
        }
        assert factListSizes[i] == factLists[i].size();
      }
      return true;
    }

}
