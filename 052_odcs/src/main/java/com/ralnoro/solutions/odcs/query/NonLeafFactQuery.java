/*
 * Collects facts that pass the axis-selection and exclusion checks and sit on a non-leaf member on
 * at least one axis, up to maxFacts. Each fact is checked axis by axis against the query cube's
 * hierarchy trees.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.query.NonLeafFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * 
 * Non-leaf fact query implementation
 * 
 */
public final class NonLeafFactQuery extends AbstractFactQuery {

  public NonLeafFactQuery(SecurityDTO sec, int maxFacts, Selector[] queryRows,
      QueryRuntime queryRuntime, NonLeafFactQueryOptions options, boolean ignoreIdTrapper) {
    super(sec, maxFacts, queryRows, queryRuntime, options, ignoreIdTrapper);
  }

  protected boolean processFactRecord(CompressedFact fact, int sharedFactIdx) {
    queryStats.getValues().filteredFacts++;
    if (!QueryUtil.isFactRelevant(fact, axes, selectedIndices)) {
      return false;
    }
    if (hasExcludedMembers &&
        QueryUtil.isFactRecordExcluded(fact, axesWithExcludedMembs, excludedMembAxisIdxs)) {
      return false;
    }
    // The axes are scanned in order, and the first non-leaf axis adds the fact and stops, so a
    // fact with several non-leaf axes is added only once.
    short[] memberIdxs = fact.getMemberIdxs();
    for (int axisIdx = 0; axisIdx < memberIdxs.length; axisIdx++) {
      CompressedIndexTree tree = queryCube.getHierarchyTrees()[axisIdx];
      short searchIdx = memberIdxs[axisIdx];
      // A VC member is mapped to its non-VC counterpart before the leaf test, so that member
      // decides leaf status.
      if (tree.isVC(searchIdx)) {
        searchIdx = tree.nonVCOf(searchIdx);
      }
      boolean isLeafOnAxis = tree.isLeaf(searchIdx);
      if (!isLeafOnAxis) {
        // When full, the fact is not added and the result is marked incomplete.
        if (facts.size() == maxFacts) {
          completed = false; // more than maxFacts found
        } else {
          addFact(fact);
        }
        break;
      }
    }
    // True for every record that passes relevance and exclusion, even an all-leaf fact that was
    // not added.
    return true;
  }

  @Override
  public String toString() {
    return new StringBuffer().append("NonLeafFactQuery: ").append(super.toString()).toString();
  }

}
