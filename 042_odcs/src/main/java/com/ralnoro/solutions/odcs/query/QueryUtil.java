/*
 * Converts client selectors into Axis objects, one per selector, with each selector's position
 * becoming its axis index. Each member id is resolved to an index in that axis's hierarchy through
 * QueryCube. An unknown id raises ODCSRuntimeException naming the hierarchy, dimension and as-of
 * date, and ids for which isVC is true are passed through the hierarchy tree's vc mapping.
 * Selected, ordered and excluded members are all resolved this way.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class QueryUtil {

    /**
     * Leaves non-additive members out.
     */
    public static Axis[] convertAxes(Selector[] selectors, QueryCube queryCube) {

    	return convertAxes(selectors, queryCube, false);
    }

    public static Axis[] convertAxes(Selector[] selectors, QueryCube queryCube, 
    		boolean includeNonAdditiveMembers) {
        
        Axis[] axesArray = new Axis[selectors.length];
        
        // Axis indexes are shorts, so the selector count must fit in a short.
        for (short i = 0; i < selectors.length; i++) {
            axesArray[i] = convertAxis(selectors[i], queryCube, i, includeNonAdditiveMembers);
        }
        
        return axesArray;
   }

    
    /*
     * Convert an array of member ids to an array of member indexes.
     * Each member id must belong to the hierarchy of the given axis.
     */
    private static void getMemberIdxs(MemberID[] memberIds, short[] memberIdxs, short axisIdx, CompressedIndexTree cit, QueryCube queryCube) {
    	
        for (int j = 0; j < memberIds.length; j++) {
            MemberID memberId = memberIds[j];
            // The absolute value of the id is looked up, so the sign does not pick the member;
            // isVC alone decides whether the vc mapping applies.
            short memberIdx = queryCube.getMemberIdx(axisIdx, Math.abs(memberId.intValue()));
            // A negative index means the id is not in this axis's hierarchy.
            if (memberIdx < 0) {
            	String asOf = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS").format(
            			new Date(queryCube.getAsOf(axisIdx).getTime()));
            	throw new ODCSRuntimeException("Member id " +  memberId + " does not belong " +
            			"to hierarchy " + queryCube.getHierarchyIds()[axisIdx] + 
            			" (" + queryCube.getHierarchyCodes()[axisIdx] + ")" +
            			" in dim " + queryCube.getDimensionIds()[axisIdx] +
            			" (" + queryCube.getDimensionCodes()[axisIdx] + ")" +
            			" at as-of date " + asOf);
            }
            if (memberId.isVC()) {
                memberIdx = cit.vc(memberIdx);
            }
            memberIdxs[j] = memberIdx;
        }
    }
   
    private static Axis convertAxis(Selector selector, QueryCube queryCube, short axisIdx, 
    		boolean includeNonAdditiveMembers) {
        
        CompressedIndexTree cit = queryCube.getHierarchyTrees()[axisIdx];

        MemberID[] memberIds = selector.getMemberIDs();
        assert memberIds.length != 0;

        short[] memberIdxs = new short[memberIds.length];
        // A lone -1 id is stored as index -1 without a lookup; a -1 inside a longer array is
        // looked up as 1.
        if (memberIds.length == 1 && memberIds[0].intValue() == -1 ) {
            memberIdxs[0] = -1;
        } else {
            getMemberIdxs(memberIds, memberIdxs, axisIdx, cit, queryCube);
        }
        
        // Ordered ids are optional; with none, orderedMemberIdxs stays null.
        memberIds = selector.getOrderedMemberIds();
        short[] orderedMemberIdxs = null;
        if (memberIds.length > 0) {
        	orderedMemberIdxs = new short[memberIds.length];
        	getMemberIdxs(memberIds, orderedMemberIdxs, axisIdx, cit, queryCube);
        }

        // Excluded ids are resolved like the selected ones, but with their own error message.
        short[] exclMemIdxs = new short[selector.getExcludedMemberIDs().length];
        for (int j = 0; j < selector.getExcludedMemberIDs().length; j++) {
            MemberID memberId = selector.getExcludedMemberIDs()[j];
            short memberIdx = queryCube.getMemberIdx(axisIdx, Math.abs(memberId.intValue()));
            if (memberIdx < 0) {
            	String asOf = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS").format(
            			new Date(queryCube.getAsOf(axisIdx).getTime()));
            	throw new ODCSRuntimeException("Excluded Member id " +  memberId + " does not belong " +
            			"to hierarchy " + queryCube.getHierarchyIds()[axisIdx] + 
            			" (" + queryCube.getHierarchyCodes()[axisIdx] + ")" +
            			" in dim " + queryCube.getDimensionIds()[axisIdx] +
            			" (" + queryCube.getDimensionCodes()[axisIdx] + ")" +
            			" at as-of date " + asOf);
            }
            exclMemIdxs[j] = memberId.isVC() ? cit.vc(memberIdx) : memberIdx;
        }
        
        // an empty array marks that the non-additive members are to be included
        short[] nonAdditiveIdxs = includeNonAdditiveMembers ? new short[0] : null;
        
        // nonAdditiveIdxs is null unless non-additive members were requested.
        return new Axis(axisIdx, memberIdxs, orderedMemberIdxs, exclMemIdxs, nonAdditiveIdxs, cit);
    }

}
