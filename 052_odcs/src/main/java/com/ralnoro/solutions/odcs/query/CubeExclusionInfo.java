package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.CompressedFactList;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.formulas.AbstractFactAccreter;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.formulas.VCubeFactAccreter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Contains information about what facts should be excluded from calculation
 * for a particular query cube.
 */
public final class CubeExclusionInfo {

    private static final Logger logger = Logger.getLogger(CubeExclusionInfo.class);

    /** Corresponds to the vCubeId on the QueryCube and CubeFormulasInfo objects */
    private final int vCubeId;

    /** Corresponds to the factsetIds on the QueryCube and CubeFormulasInfo objects */
    private final int[] factSetIds;

    /** Number of dimension types on the QueryCube */
    private final int dimTypeCount;

    /** An array that corresponds to factSetIds giving the length of each of
     * the invalidFacts arrays.  (So this corresponds to CompressedFactsList.size()). */
    private final int[] numberInitializedFacts;

    /** Facts excluded during init */
    private final boolean[][] invalidFacts;

    /** Facts trapped during init */
    private final boolean[][] trappedAndInvalidFacts;

    /** Number of the facts excluded during init */
    private int invalidFactsCount;

    /** Total number of the trapped facts (including the invalid ones) that were excluded during init */
    private int trappedAndInvalidFactsCount;

    /** the facttrapper in use (if any) */
    private final FormulaFactTrapper trapper;

    /** Used if we successfully associativized this cube. */
    private final VCubeFactAccreter factAccreter;

    /** If we associativized this cube -- which dimtypes were used for pruning? */
    private final short[] prunedDimTypeIdxs;

    /**
     * An array that corresponds to factSetIds giving the listVersion of each
     * of the fact list objects.
     */
    private final int[] listVersions;

    /** An array that corresponds to factSetIds giving the compactionVersion of each
     * of the fact list objects.
     */
    private final int[] compactionVersions;

    /**
     * Creates a new CubeExclusionInfo object, making the facts as excluable
     * if they get flagged by the FactTrapper provided by the CubeFormulasInfo
     * object.
     * Use <code>getCubeFactRuntime()</code> to get a per calculation
     * object that will let you mark the facts as excluded when you are going
     * to use them to do the calcs.
     *
     * @param cube the QueryCube that this will get facts from.
     * @param factInfo the FactInfo used to decode the FactList iterator
     * @param formulasInfo what formulas are getting calculated on this cube
     * @param lists a list of the actual facts to iterator through
     */
    public CubeExclusionInfo(QueryCube cube, CubeFactInfo factInfo,
                             CubeFormulasInfo formulasInfo, CompressedFactList[] lists) {
        // All per-factset arrays below are indexed in the order of cube.getFactSetIds(), and lists
        // must be given in that same order and be at least as long.
        vCubeId = cube.getVCubeId();
        factSetIds = cube.getFactSetIds();
        dimTypeCount = cube.getDimTypeCount();

        invalidFacts = new boolean[factSetIds.length][];
        trappedAndInvalidFacts = new boolean[factSetIds.length][];
        numberInitializedFacts = new int[factSetIds.length];

        listVersions = new int[factSetIds.length];
        compactionVersions = new int[factSetIds.length];
        int[] factsSizes = new int[factSetIds.length];
        for (int i = 0; i < factSetIds.length; i++) {
            factsSizes[i] = lists[i].size();
            listVersions[i] = lists[i].getListVersion();
            compactionVersions[i] = lists[i].getCompactionVersion();
            // Each flag array gets spare room past the current list size so addFacts can append
            // facts without reallocating; e.g. a list of 100 facts with a threshold of 20 gives
            // 120 slots.
            int size = factsSizes[i] + ODCSConfig.ODCS_FACT_COMPACTION_THRESHOLD;
            invalidFacts[i] = new boolean[size];
            trappedAndInvalidFacts[i] = new boolean[size];
            // Starts at the list size and grows as addFacts numbers the appended facts, so it is
            // the next free slot in each flag array.
            numberInitializedFacts[i] = factsSizes[i];
        }
        // Trapping is done only when formulas are enabled and there is at least one formula; with
        // a null trapper no fact is ever counted as trapped.
        trapper = ODCSConfig.IS_FORMULA_ENABLED && formulasInfo.getFormulaCount() > 0 ?
                formulasInfo.getFactTrapper() : null;

        // We're going to try to associatively prune this cube if it's in the
        // associative pruning map.
        final HashMap pruningMap = ODCSConfig.ASSOCIATIVE_PRUNING_MAP;
        VCube vc = VCubeFactory.getInstance().get(cube.typedVCubeId);
        VCubeID idCubeId = new VCubeID(vCubeId);
        if (ODCSConfig.USE_ASSOCIATIVE_PRUNING && pruningMap != null && pruningMap.containsKey(idCubeId)) {
            // If this is in the pruning order map, then instantiate a VCubeFactAccreter
            // using the passed-in user values.
            int[] prune = (int[]) pruningMap.get(idCubeId);
            // This *is* an interesting enough event to log at info..
            if (logger.isInfoEnabled()) {
               logger.info("Using user-specified associative pruning order: " + Utils.toString(prune) + " for vcube " + vc);
            }
            // Find the VC indexes corresponding to the IDs
            short[] pruneDtis = new short[prune.length];
            // Every slot is overwritten by the loop below unless it breaks early, in which case
            // the array is replaced by an empty one.
            Arrays.fill(pruneDtis, 0, pruneDtis.length, (short) -1);
            for (int i = 0; i < prune.length; i++) {
               pruneDtis[i] = cube.getDimTypeIdx(prune[i]);
               if (pruneDtis[i] == -1) {
                  // An unknown dimension type drops the whole pruning order, so the accreter is
                  // then built with no pruning dimensions.
                  pruneDtis = new short[0];
                  logger.error("Invalid user-specified pruning order: " + Utils.toString(prune) +
                               ", dimension type " + prune[i] + " not in vcube " + vc);
                  break;
               }
            }
            // This accreter is built only to check it against the formula dependency graph; a
            // second one is built for use if the check passes.
            if ((new VCubeFactAccreter(cube, pruneDtis).validForFormulaSet(formulasInfo.getDependencyGraph()))) {
               factAccreter = new VCubeFactAccreter(cube, pruneDtis);
               prunedDimTypeIdxs = pruneDtis;
            } else {
               factAccreter = null;
               prunedDimTypeIdxs = new short[0];
               logger.warn("Warning: Specified associative pruning dimensions not" +
                           "compatible with formulas.  Pruning specifications discarded.");
            }
        } else {
            // Without a pruning map entry there is no accreter, and an empty pruned list marks
            // that no pruning is in effect.
            factAccreter = null;
            prunedDimTypeIdxs = new short[0];
        }

        // Now read in the CompressedFacts from the fact lists, marking the
        // invalid and trapped ones and feeding the rest to the fact accreter.
        QueryFactIterator iter = new QueryFactIterator(cube, factInfo, lists);
        while (iter.hasNext()) {
            CompressedFact f = (CompressedFact) iter.next();
            // Every fact, including null ones, takes a position in the flag arrays; only facts
            // that are neither invalid nor trapped reach the accreter.
            boolean add = processFact(f, iter.currentFactSetIdx, iter.currentFactInFactSet);
            if (factAccreter != null && add) {
                factAccreter.encounter(f);
            }
        }

        // The accreter is told the initial pass is over only after every fact has been seen; later
        // facts come through addFacts instead.
        if (factAccreter != null) {
           factAccreter.factPassComplete();
        }
    }

    /**
     * Processes the fact for invalid and trapped, marking the arrays as needed
     * and increasing the counters.
     * @return true if the fact should be incorperated into the fact accreter
     */
    private boolean processFact(CompressedFact f, short factSetIdx, int currentFactInFactSet) {
        // A null fact is invalid, and an invalid fact is always counted in the trapped-and-invalid
        // set too, so trappedAndInvalidFactsCount is never below invalidFactsCount.
        if (f == null) {
            invalidFacts[factSetIdx][currentFactInFactSet] = true;
            invalidFactsCount++;
            trappedAndInvalidFacts[factSetIdx][currentFactInFactSet] = true;
            trappedAndInvalidFactsCount++;
            return false;
        } else {
            if (trapper != null) {
                if (trapper.isTrapped(f)) {
                    // A trapped fact is marked only in the combined set, so the difference between
                    // the two counts is the number trapped alone.
                    trappedAndInvalidFacts[factSetIdx][currentFactInFactSet] = true;
                    trappedAndInvalidFactsCount++;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Adds additional list of facts (for intradocument).  You're supposed to
     * pass in the whole list, and we'll just remember the size of the factlist
     * the fact was on.  Should only add facts >= the factlist size.
     */
    public synchronized void addFacts(CompressedFactList list, short factSetIdx,
                                      CubeFactInfo factInfo) {
        // Appended facts are placed by position, so they are only meaningful if the list has not
        // been compacted since this object was built.
        assert(compactionVersions[factSetIdx] == list.getCompactionVersion());
        // Taking the new list version keeps isValid true after the append.
        listVersions[factSetIdx] = list.getListVersion();
        // One scratch fact is refilled for every list entry, so anything kept beyond an iteration
        // must be a clone.
        CompressedFact f = new CompressedFact();
        f.memberIdxs = new short[dimTypeCount];
        // Need to clone any facts we add to the fact accreter; it can't have
        // shared references with anything else.
        ArrayList factsToAdd = new ArrayList();
        // The whole list is walked, yet only its tail is numbered, from numberInitializedFacts
        // onward; facts past the spare capacity set in the constructor would overflow the flag
        // arrays.
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            CompressedFact listFact = (CompressedFact) iter.next();
            // A fact that fillFact rejects is passed on as null, so it is counted as invalid.
            CompressedFact validFact =
                QueryFactIterator.fillFact(f, listFact, factInfo.getFsDimTypeIdxs()[factSetIdx],
                                           factInfo.getFsMemberIdxs()[factSetIdx]) ? f : null;
            boolean add = processFact(validFact, factSetIdx, numberInitializedFacts[factSetIdx]++);
            if (factAccreter != null && add) {
                factsToAdd.add(validFact.clone());
            }
        }
        // The accreter receives the new facts in one batch, and only when there is at least one.
        if (factsToAdd.size() > 0 && factAccreter != null) {
            CompressedFact[] newFacts = (CompressedFact[]) factsToAdd.toArray(new CompressedFact[factsToAdd.size()]);
            factAccreter.addFacts(newFacts);
        }
    }

    /**
     * Gets a new CubeFactRuntime and deep clone of the invalidFacts array,
     * so you can update that and know what was flagged as invalid as
     * you're actually reading facts and can then use that array to count
     * how many facts you were able to use during the calculation.
     *
     * @return new CubeFactRuntime containing a deep clone of the
     * invalid facts array.
     */
    public synchronized CubeFactRuntime getCubeFactRuntime() {
        // Each runtime gets its own accreter copy and its own flag arrays, so a calculation can
        // mark facts without touching this shared state.
        AbstractFactAccreter clonedAccreter = null;
        if (factAccreter != null) {
            clonedAccreter = factAccreter.quickClone();
        }
        return new CubeFactRuntime(deepClone(invalidFacts), deepClone(trappedAndInvalidFacts),
                                   invalidFactsCount, trappedAndInvalidFactsCount,
                                   (int[]) numberInitializedFacts.clone(), clonedAccreter);
    }

    /**
     * Does a deep colone of the array.
     * @param original to deep clone
     * @return deep cloned copy of the original
     */
    private static boolean[][] deepClone(boolean[][] original) {
        // Row arrays are copied one by one; a shallow clone of the outer array would share rows
        // with this object.
        boolean[][] newArray = new boolean[original.length][];
        for (int i = 0; i < original.length; i++) {
            newArray[i] = (boolean[]) original[i].clone();
        }
        return newArray;
    }

    /**
     * Gets an array that corresponds to factSetIds giving the length of each of
     * the invalidFacts arrays.  (So this corresponds to CompressedFactsList.size()).
     *
     * @return list lengths.
     */
    public int[] getNumberInitializedFacts() {
        // The live array is returned and addFacts keeps changing it, so callers should not edit
        // it.
        return numberInitializedFacts;
    }

    /**
     * Gets a string based on the vcube id.
     *
     * @return string describing this object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CubeExclusionInfo(").append(vCubeId).append(")");
        return sb.toString();
    }

    /**
     * Gets the number of excluded facts in the specified array.
     *
     * @param facts array to count facts in.
     * @return number of true values in the array.
     */
    public static int getNumberExcludedFacts(boolean[][] facts) {
        int count = 0;
        for (int i = 0; i < facts.length; i++) {
            for (int j = 0; j < facts[i].length; j++) {
                if (facts[i][j]) {
                    count++;
                }
            }
        }
        return count;
    }

   /**
    * Determines whether this exclusion map is still valid for this set of
    * fact lists (based on list and compaction versions).
    *
    * @param lists the lists to test
    *
    * @return true if this object's based on the lists as they currently
    * stand; false otherwise.
    */
    public boolean isValid(CompressedFactList[] lists) {
       // Both list and compaction versions must match; any append or compaction since construction
       // makes the flags stale.
       assert(lists.length == compactionVersions.length);

       for (int i = 0; i < lists.length; i++) {
          if (listVersions[i] != lists[i].getListVersion()) {
             return false;
          }
          if (compactionVersions[i] != lists[i].getCompactionVersion()) {
             return false;
          }
       }

       return true;
    }

   /**
    * Gets the fact accreter object used to do associative pruning, if
    * applicable for the cube and formula set.  This method returns null
    * if either the cube or the formula set isn't eligible for associative
    * pruning.
    *
    * @return AbstractFactAccreter to use for merged-group calculation, or
    * null if unable to.
    */
   public synchronized AbstractFactAccreter getFactAccreter() {
      return factAccreter;
   }

   /**
    * Returns the list of dimension type indexes that we're using for
    * associative pruning, if any.
    *
    * @return array of shorts.
    */
   public short[] getPrunedDimTypeIdxs() {
      return prunedDimTypeIdxs;
   }

}
