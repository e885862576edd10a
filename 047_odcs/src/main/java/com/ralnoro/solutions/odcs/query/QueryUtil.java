/*
 * Converts client Selectors, one per query axis, into Axis objects that address the query cube by
 * member index. For each axis, the selected, ordered and excluded member ids are each looked up in
 * the cube hierarchy at that axis position. Ids flagged as VC are then mapped through the
 * hierarchy's CompressedIndexTree. An id the hierarchy does not hold raises ODCSRuntimeException
 * naming the hierarchy, dimension and as-of date.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class QueryUtil {

    public static Axis[] convertAxes(Selector[] selAxes, QueryCube cube) {
        // Non-additive members are not requested, so each Axis gets null for them.
        return convertAxes(selAxes, cube, false);
    }

    public static Axis[] convertAxes(Selector[] selAxes, QueryCube cube, boolean includeNonAdditiveMembers) {
        Axis[] rtn = new Axis[selAxes.length];
        for (int i = 0; i < selAxes.length; i++) {
            // The selector's array position becomes the axis index, so selector i must describe
            // cube hierarchy i.
            rtn[i] = convertAxis(selAxes[i], cube, i, includeNonAdditiveMembers);
        }
        return rtn;
    }

    /**
     * Fills mbrIdx in the same order as mids; mbrIdx must be at least as long as mids.
     */
    private static void getMemberIdxs(MemberID[] mids, int[] mbrIdx, int axidx, CompressedIndexTree cit, QueryCube cube) {
        // Choose primary or virtual member idxs for each member id
        for (int j = 0; j < mids.length; j++) {
            MemberID mid = mids[j];
            // The sign is dropped before lookup, so -42 and 42 resolve to the same member index.
            int midx = cube.getMemberIdx(axidx, Math.abs(mid.intValue()));
            // A negative index means the member is not in this hierarchy at the cube's as-of date.
            if (midx < 0) {
              DateFormat dform = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");
              String asOfTime = dform.format(new Date(cube.getAsOf(axidx).getTime()));
              
              throw new ODCSRuntimeException("Member id "+mid+" does not belong to hierarchy "
                  +cube.getHierarchyIds()[axidx]+" ("+cube.getHierarchyCodes()[axidx]+") in dim "
                  +cube.getDimensionIds()[axidx]+" ("+cube.getDimensionCodes()[axidx]+")"
                  + " at as-of date " + asOfTime);
            }
            if (mid.isVC()) {
                // VC ids take the tree's vc index in place of the primary index.
                midx = cit.vc(midx);
            }
            mbrIdx[j] = midx;
        }
    }

  private static Axis
  convertAxis(Selector selAx, QueryCube cube, int axidx, boolean includeNonAdditiveMembers) {
    CompressedIndexTree cit = cube.getHierarchyTrees()[axidx];

    //Members to include
    MemberID[] mids = selAx.getMemberIDs();
    // Checked only when assertions are enabled; an empty selection otherwise yields an empty index
    // array.
    assert mids.length != 0;
    int[] mbrIdx = new int[mids.length];

    // Special case: all members selected.  (this rule is not generic since this is overloading MemberID=-1
    //  to be a special case for all members.)
    if (mids.length == 1 && mids[0].intValue() == -1) {
        // Stored as -1 without lookup; passing it through getMemberIdxs would resolve member 1,
        // because Math.abs(-1) is 1.
        mbrIdx[0] = -1;
    }
    else {
        getMemberIdxs(mids, mbrIdx, axidx,  cit, cube);
    }

    // Ordered members (what order should they be written in)
    mids = selAx.getOrderedMemberIds();
    // Stays null when the selector gives no ordering.
    int[] orderedMembers = null;
    if (mids.length > 0) {
        orderedMembers = new int[mids.length];
        getMemberIdxs(mids, orderedMembers, axidx,  cit, cube);
    }
    // Same lookup and VC mapping as getMemberIdxs, but with an error message that says "Excluded".
    int[] exclMemIdxs = new int[selAx.getExcludedMemberIDs().length];
    // Excluded Member ids
    for (int j = 0; j < selAx.getExcludedMemberIDs().length; j++) {
        MemberID mid = selAx.getExcludedMemberIDs()[j];
        int midx = cube.getMemberIdx(axidx, Math.abs(mid.intValue()));
        if (midx < 0) {
          DateFormat dform = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");
          String asOfTime = dform.format(new Date(cube.getAsOf(axidx).getTime()));
          
          throw new ODCSRuntimeException("Excluded Member id "+mid+" does not belong to hierarchy "
              +cube.getHierarchyIds()[axidx]+" ("+cube.getHierarchyCodes()[axidx]+") in dim "
              +cube.getDimensionIds()[axidx]+" ("+cube.getDimensionCodes()[axidx]+")"
              + " at as-of date " + asOfTime);
        }

        exclMemIdxs[j] = mid.isVC() ? cit.vc(midx) : midx;

    }

    // An empty array when non-additive members are requested and null otherwise.
    int[] nonAddMemIds = includeNonAdditiveMembers ? new int[0] : null;

      return new Axis(selAx.getDimensionID().getId(), axidx, mbrIdx, orderedMembers, exclMemIdxs, nonAddMemIds, cit);
  }

}
