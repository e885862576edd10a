package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Abstract base class for demand planning exploder.
 *
 * The purpose of this class is to define a method to calculate
 * the blastouts of one member in one dimension.
 *
 */
abstract class DemandPlanningMemberExploder {

    /**
     * The <code>QueryCube</code>
     */
    protected QueryCube queryCube;

    /**
     * Protected constructor for subclasses.
     *
     * @param queryCube - the real cube
     */
    protected DemandPlanningMemberExploder(final QueryCube queryCube) {
        this.queryCube = queryCube;
    }



    /**
     * This method get the requested members for a single dimension.
     *
     * @param queryCube a real cube
     * @param indexAxes client-requested axes for the query
     * @param dimIdx given cube dimension index
     * @return a set of corresponding requested members
     */
    protected static int[] getRequestedMembers(final QueryCube queryCube,
                                               final IndexAxis[] indexAxes,
                                               final int dimIdx) {

        // A negative default index means the dimension has no default member.
        int[] dflt = {queryCube.getDefaultMemberIndex(dimIdx)};
        if (dflt[0] < 0) {
            dflt = null;
        }

        for (int i=0; i<indexAxes.length; i++) {
            final int [] cubeDimIdxs = indexAxes[i].getCubeDimIdxs();
            for (int j=0; j<cubeDimIdxs.length; j++) {
                if (cubeDimIdxs[j] == dimIdx) {
                    int [] mbrs = indexAxes[i].getDimMemberIdxs(j);
                    // An axis that names the dimension with no members falls back to the default.
                    // It throws only if there is no default either.
                    if (mbrs == null || mbrs.length == 0) {
                        mbrs = dflt;
                    }
                    if (mbrs == null) {
                        throw new ODCSRuntimeException("no " +
                          queryCube.dimTypeCodes[dimIdx] +
                          " members detected in request");
                    }
                    // Duplicates are removed while the first-seen order is kept. This stops
                    // repeated request members from producing duplicate exploded facts.
                    final Set<Integer> mbrSet = new LinkedHashSet<Integer>(mbrs.length);
                    for (final int mbrIdx : mbrs) {
                        mbrSet.add(mbrIdx);
                    }
                    int idx = 0;
                    mbrs = new int[mbrSet.size()];
                    for (final int mbrIdx : mbrSet) {
                        mbrs[idx++] = mbrIdx;
                    }
                    // Only the first axis position that carries this dimension is used. Later axes
                    // naming the same dimension are not consulted.
                    return mbrs;
                }
            }
        }

        if (dflt == null) {
            throw new ODCSRuntimeException("no " +
              queryCube.dimTypeCodes[dimIdx] +
              " members detected in request");
        }

        return dflt;
    }

    /**
     * Calculates the intersection of the rollups of a leaf member with a set of
     * requested members.
     *
     * @param dimIdx
     * @param leafIdx
     * @param requested
     * @param takes receives the rolled up members in this dimension that matched
     *  requested members.
     */
    protected void intersectRollupsWithQueryCubeIdxs(final int dimIdx,
                                                     final int leafIdx,
                                                     final IndexSet requested,
                                                     final IndexSet takes) {

        // Rollups come back either as an IndexSet or as an int array. Anything else fails the
        // array cast below.
        final Object rollups = this.queryCube.getDemandPlanningRollups(dimIdx, leafIdx);

        if (rollups instanceof IndexSet) {
            /*
             * In IndexSet version, all we need to do is walk the requested idxs, checking
             * them for rolling up from the given leaf member leafIdx.
             */
            final IndexSet indexSetRollups = (IndexSet) rollups;
            // The iterator signals its end with a negative index.
            final IndexIterator requestedIterator = requested.iterator();
            int idx;
            while ((idx = requestedIterator.next()) >= 0) {
                if (indexSetRollups.contains(idx)) {
                    takes.add(idx);
                }
            }
            return;
        }

        final int [] arrayRollups = (int []) rollups;

        /*
         * In version that is array method only,
         * walk the roll up array, keeping each entry
         * that is in the requested index set.
         */
        final int highValue = requested.getHighValue();
        for (int i=0; i<arrayRollups.length; i++) {
            // Entries above the set's high value are skipped before contains is called. This keeps
            // lookups within the range the requested set covers.
            if (arrayRollups[i] <= highValue && requested.contains(arrayRollups[i])) {
                takes.add(arrayRollups[i]);
            }
        }
    }





    /**
     * Explodes one input member into a list of integers
     * that represent members for one output fact dimension.
     *
     * @param mbrIdx the dimension member index of a source fact
     * @param freq the index of the requested frequency
     * @return array of member index values for the outgoing target
     *  dimension member
     */
    abstract public int[] explode(final int mbrIdx, final int freq);


}
