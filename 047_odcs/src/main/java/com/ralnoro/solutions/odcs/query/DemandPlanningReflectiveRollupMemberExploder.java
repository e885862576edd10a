package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

/**
 * Specialized derivtype of rollup that only passes through
 * members which were themselves requested.
 */
class DemandPlanningReflectiveRollupMemberExploder extends
  DemandPlanningMemberExploder
{

  /**
   * A logger
   */
  static final Logger logger =
    Logger.getLogger(DemandPlanningReflectiveRollupMemberExploder.class);


  /**
   * The set is bounded by the dimension tree size.
   */
  private final IndexSet requestedMembersSet;


  /**
   * The primary constructor builds the set of requested members
   * of the dimension.
   *
   * @param queryCube the cube in play
   * @param indexAxes list of query tuple axes parsed from the MDX query
   * @param dimIdx the dimension index to which this class applies
   * @param tree the dimension tree
   */
  public DemandPlanningReflectiveRollupMemberExploder(final QueryCube queryCube,
                                                      final IndexAxis[] indexAxes,
                                                      final int dimIdx,
                                                      final CompressedIndexTree tree)
  {
    super(queryCube);

    final long t0 = System.currentTimeMillis();

    final int [] requestedMembers =
      DemandPlanningMemberExploder.getRequestedMembers(queryCube, indexAxes, dimIdx);

    this.requestedMembersSet = IndexSetFactory.getInstance(tree.size());
    // Requested members are gathered from the query axes, or from the dimension default if the
    // axes have none.
    this.requestedMembersSet.add(requestedMembers);

    logger.info("construction time: " + (System.currentTimeMillis() - t0) +
      " msecs for dimension " + queryCube.dimTypeCodes[dimIdx]);
  }


  @Override
  public int[] explode(final int mbr, final int freq) {
    // A member is passed through unchanged only when it was itself requested. There is no rollup,
    // and freq is ignored. Null tells the caller to drop this frequency.
    if (this.requestedMembersSet.contains(mbr)) {
      final int[] retval = {mbr};
      return retval;
    }
    return null;
  }

}
