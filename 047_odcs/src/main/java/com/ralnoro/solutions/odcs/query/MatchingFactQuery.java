package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.ArrayList;
import java.util.List;

public final class MatchingFactQuery extends AbstractFactQuery {
  private final MatchingFactQueryOptions mopts;
  private final boolean loadIds;

  private int[] orderedMemberAxes = null;
  private final boolean orderedSelectors;
  
  /**
   * Integer.MIN_VALUE means no object type or object id was given; ids are loaded when either is
   * set or ids are asked for explicitly.
   */
  public static boolean fillIdsInQuery(FactQueryOptions opts) {
      return (
          (opts instanceof MatchingFactQueryOptions) &&
          (((MatchingFactQueryOptions) opts).getObjectTypeId() != Integer.MIN_VALUE ||
              ((MatchingFactQueryOptions) opts).getObjectId() != Integer.MIN_VALUE ||
              ((MatchingFactQueryOptions) opts).isIncludeObjectIds()));
  }

  public MatchingFactQuery(QueryRuntime runtime, Axis[] axes, FactQueryOptions options, QueryParameters parameters) {
    super(runtime, axes, options, parameters);

    mopts = (MatchingFactQueryOptions)options;
    unionExcludedMembers = mopts.isUnionExcludedMembers();
    loadIds = fillIdsInQuery(options);
  
    // extract the ordered selector members from the axes if so indicated by a
    // switch from the API
    if ((options instanceof MatchingFactQueryOptions) && ((MatchingFactQueryOptions)options).isOrderedSelectors()) {
		// Only axes with a non-empty ordered member list take part; if there are none, ordered
		// selection is off.
		List orderedMemberAxesList = new ArrayList();
		for (int i = 0; i < axes.length; i++) {
			if ((axes[i].orderedMemberIdxs != null) && (axes[i].orderedMemberIdxs.length > 0)) {
				orderedMemberAxesList.add(new Integer(i));
			}
		}
		orderedMemberAxes = new int[orderedMemberAxesList.size()];
		for (int i = 0; i < orderedMemberAxesList.size(); i++) {
			orderedMemberAxes[i] = ((Integer)orderedMemberAxesList.get(i)).intValue();
		}
		orderedSelectors = (orderedMemberAxes.length > 0);
	} else {
		orderedSelectors = false;
	}
  }
  
  /**
   * The id-loading iterator is used only when fillIdsInQuery holds for these options.
   */
  protected QueryFactIterator getQueryFactIterator() {
    if (loadIds) 
      return new QueryFactWithIdsIterator(queryCube, queryFactIdxMappings, members, factInfo, factLists);

    return new NonNullQueryFactIterator(queryCube, queryFactIdxMappings, members, factInfo, factLists);
  }

	/**
	 * Accepts the fact and either includes it in the list of facts being processed or not.
	 * 
	 * To do this we need to determine 2 things:
	 *   does that fact fall on the explicit set of ordered selectors if any?
	 *   does that fact fall in the range between the set minimum and maximum?
	 *  
	 */
  protected void processFactRecord(QueryFact fact) {

	  // check and see if the dimension is in the slicer, this is only necessary if we are trying to do ordered selection
	  if (orderedSelectors) {
		  boolean relevant = false;   
	  
		  // get the first ordered member axis idx and use it to get the first dimension and the first ordered member
		  int firstOrderedMemberAxisIndex = orderedMemberAxes[0];
		  Axis firstOrderedMemberAxis = axes[firstOrderedMemberAxisIndex];
		  int firstOrderedDimensionIdx = firstOrderedMemberAxis.cubeAxisIdx;
		  int[] firstOrderedMembers = firstOrderedMemberAxis.orderedMemberIdxs;

		  // The fact's cube member is mapped through the axis indirection to a position on the
		  // axis.
		  int firstIndirectionIndx = firstOrderedMemberAxis.getIndirectionIndex(fact.memberIdxs[firstOrderedDimensionIdx]);
	   
		  // which allows us to get the member
	      int firstOrderedMember = firstOrderedMemberAxis.memberIdxs[firstIndirectionIndx];
		   
	      // The ordered lists are parallel: position i across all ordered axes forms one tuple. If
	      // the first axis lists A,B and the second X,Y, a fact on (B,X) matches neither (A,X) nor
	      // (B,Y) and is skipped.
	      for (int i=0; i < firstOrderedMembers.length; i++) {
		   
	    	  // relevant is reset on every pass, so after the loop it is true only if a full tuple
	    	  // matched and the loop broke out.
	    	  relevant = true;
	    	  if (firstOrderedMember == firstOrderedMembers[i]) {
		   
	    		  // match only if all other members of the intersection match
	    		  // only hit if the user has listed other ordered requirements for other sets
	    		  for(int j=1; j < orderedMemberAxes.length; j++) {
		  
	    			  // make sure we have an indirection index
	    			  int currentOrderedMemberAxisIndex = orderedMemberAxes[j];
	    			  Axis currentOrderedMemberAxis = axes[currentOrderedMemberAxisIndex];
	    			  int currentOrderedDimensionIdx = currentOrderedMemberAxis.cubeAxisIdx;
	    			  int currentIndirectionIndx = currentOrderedMemberAxis.getIndirectionIndex(fact.memberIdxs[currentOrderedDimensionIdx]);
	         
	    			  // which allows us to get the member
	    			  if (currentOrderedMemberAxis.memberIdxs[currentIndirectionIndx] != 
	    				  currentOrderedMemberAxis.orderedMemberIdxs[i]) {
	    				  // there's no match, so bail out
	    				  relevant = false;
	    				  // One mismatching axis rules out tuple i; the outer loop then goes on to
	    				  // the next position.
	    				  break;
	    			  }
	    		  }
	    		  if (relevant) {
	    		  	  // we found the exact match we want
	    			  break;
	    		  }
	    	  } else {
	    		  // keep looking on the list of members, it only hits if we never find
	    		  // the match we are looking for
	    		  relevant = false;
	    	  }
	      }
	      // This also covers an empty first ordered list, where the loop never runs.
	      if (!relevant) {
	    	  // this means that we couldn't find an ordered intersection, so skip the fact
	    	  return;
	      }
	  }
    
	  // NaN values are always accepted; other values must lie within the inclusive min/max range.
	  double measure = fact.getValue();
	  if (Double.isNaN(measure) || (measure <= mopts.getMax() && measure >= mopts.getMin())) {
		  // Once maxFacts is reached, further matching facts are dropped and completed is cleared
		  // to show the result was truncated.
		  if (facts.size() == maxFacts) {
			  completed = false;
		  } else {
			  addFact(fact);
		  }
	  }
  }

  
  /**
   * Method to over-ride the superclass behavior so that, if the user has indicated that
   * they want to include child members, non-leaf members are excluded in favour of their VCs
   */
  protected void lookUpExcludedAxes() {
    super.lookUpExcludedAxes();
    // The base exclusions are computed first and then adjusted only when children are included and
    // some axes have exclusions.
    if (options instanceof MatchingFactQueryOptions && ((MatchingFactQueryOptions)options).getIncludeChildren() && this.axesWithExcludedMembs != null) {
      // OK, the user has asked to have the children included in the matching
      // set min/max, so we exclude the non-leaf members and include their VCs
      for (int i = 0; i < axesWithExcludedMembs.length; i++) {
        // get the axis
        Axis a = axesWithExcludedMembs[i];
        
        // get the set of excluded truth values
        boolean[] excluded = a.getExcludedArray();

        if (excluded != null) {
          for (short j = 0; j < excluded.length; j++) {
            // -1 means the member is not on the axis, so it stays excluded.
            if (a.getAxisIndex(j) == -1) {
              // this is not specified on the axis, so we
              // wouldn't include it anyway
              excluded[j] = true;
            }
            else {
              // get the tree associated with this
              int treeIdx = excludedMembAxisIdxs[i];
              CompressedIndexTree cit = queryCube.hierarchyTrees[treeIdx];
              
              // check whether the member is a leaf
              boolean isLeaf = cit.isLeaf(j);
              if (isLeaf) {
                // this is OK, they're just requesting a leaf, we
                // should be safe
                excluded[j] = false;
              }
              else {
                // we have a non-leaf member that we need to turn
                // into a VC and then add to the positive set
                assert(j >= 1);
                assert(cit.isVC((short)(j - 1)));
                assert(cit.parent(j - 1) == j);
                
                // OK, add this
                excluded[j] = true;      // exclude the non-leaf
                // Position j-1 was already visited in the previous pass, so this overwrites
                // whatever that pass decided for the VC.
                excluded[j - 1] = false;  // but include the VC
              }
            }
          }
        }
      }
    }
  }
}
