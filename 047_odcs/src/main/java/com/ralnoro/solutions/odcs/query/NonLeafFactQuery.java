/*
 * Keeps every fact that has at least one non-leaf member, testing a VC member through its non-VC
 * form. Facts whose members are all leaves are skipped, and once maxFacts facts are held, further
 * matches only clear the completed flag.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class NonLeafFactQuery extends AbstractFactQuery {
  public NonLeafFactQuery(QueryRuntime runtime, Axis[] axes, FactQueryOptions options, QueryParameters parameters) {
    super(runtime, axes, options, parameters);
  }

  protected void processFactRecord(QueryFact fact) {
    
    int[] members = fact.getMemberIdxs();
    
    for (int i = 0; i < members.length; i++) {
      CompressedIndexTree tree = queryCube.getHierarchyTrees()[i];
      // A VC member is tested through its nonVCOf member, so a VC whose non-VC form is a non-leaf
      // counts as a non-leaf.
      int memberIdx = tree.isVC(members[i]) ? tree.nonVCOf(members[i]) : members[i];
      
      // the fact is added once any of its members is a non-leaf
      if (tree.isLeaf(memberIdx)) {
        continue;
      }
      else {
        // At the limit the fact is dropped and completed is set false, so the result is reported
        // as incomplete.
        if (facts.size() == maxFacts) {
          completed = false;
        } else {
          addFact(fact);
        }
        // Stopping here adds a fact with several non-leaf members only once.
        break;
      }
    }
  }

  public String toString() {
    return "NonLeafFactQuery: " + super.toString();
  }
}
