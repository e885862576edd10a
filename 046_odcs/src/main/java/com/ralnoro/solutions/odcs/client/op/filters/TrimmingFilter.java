package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 *
 * The Trimming Filter will remove all members that are not supplied as allowed
 * members. If The tree has parent members which are not included in the initial 
 * member set, these parent members will be added.
 * The filter also maps children members to the nearest parent that is contained
 * in the supplied set of allowed members.
 * 
 *
 */
public class TrimmingFilter implements FactFilter, MapWriter {
    
    /**
     * Loads of the fact set, dimension type and hierarchy are done once, in the constructor;
     * filter() only reads the cached tree and set.
     */
    private static final Logger logger = Logger.getLogger(TrimmingFilter.class);

    /**
     * Hierarchy used to walk from a fact's member up to its nearest allowed ancestor.
     */
    protected HierarchyTree trimTree;
    /**
     * Allowed members; trim() returns the first member on the path to the root that is in this
     * set.
     */
    protected Set trimMemberSet;
    /**
     * Index into the fact's member ID array of the dimension being trimmed; never -1 once the
     * constructor returns.
     */
    protected int trimColumn;

    /**
     * When true, a fact with no allowed ancestor is passed through unchanged instead of being
     * dropped; the first constructor leaves it false.
     */
    protected boolean ignoreEmptyMapping;
    
    /**
     * Records old member ID to new member ID for every fact that filter() remapped, for writing
     * out later through a MemberMapper.
     */
    protected Map memberMap;

    /**
     * Resolves the trim column by matching the dimension's type against the fact set's dimension
     * types, so the fact set and dimension type must both be reachable through the locator.
     */
    public TrimmingFilter(FactSetID factSetID,
                          DimensionID trimDimID,
                          HierarchyID trimHierID,
                          MemberID[] trimMembers,
                          Locator locator,
                          SecurityContext securityContext) {

        Utils.throwIfNull(factSetID, "targetFactSet");
        Utils.throwIfNull(trimDimID, "trimDimensionId");
        Utils.throwIfNull(trimHierID, "trimHierarchyId");
        Utils.throwIfNull(trimMembers, "trimMembers");
        Utils.throwIfNull(locator, "locator");
        Utils.throwIfNull(securityContext, "security");

        // find out the target dimension types ... we need them to find the
        // fact set column that contains the dimension to be trimmed

        FactDelegate factDlgt = new FactDelegate(locator, securityContext);
        FactSetDTO targetFactSet = factDlgt.getFactSet(factSetID);
        DimensionTypeID[] targetDimTypeID = targetFactSet.getDimensionTypeIDs();
        DimensionTypeDelegate dd = new DimensionTypeDelegate(locator, securityContext);
        DimensionTypeDTO trimDimTypeDTO = dd.getDimensionType(trimDimID);

        // find out the column in which the dimension to be trimmed is
        this.trimColumn = -1;
        // The first matching column wins, so a fact set holding the same dimension type twice is
        // only ever trimmed in its first column.
        for (int i=0; i < targetDimTypeID.length; i++) {
            if (trimDimTypeDTO.getID().equals(targetDimTypeID[i])) {
                this.trimColumn = i;
                break;
            }
        }

        // in case we have not found a match
        if (this.trimColumn == -1) {
            // Fail at construction rather than on every fact, because without a column no fact
            // could be trimmed.
            throw new ODCSRuntimeException("the selector dimension type (" +
                                            trimDimTypeDTO.getID().getId() + ") " +
                                            "does not appear in the fact set (" +
                                            targetFactSet.getID().getId() + ")");
        }

        // build the helper member set and the hierarchy tree
        this.trimMemberSet = new HashSet();
        // trimMembers was already checked non-null above; an empty array gives an empty set, and
        // then every fact maps to null.
        if (trimMembers != null) {
            for (int i = 0; i < trimMembers.length; i++) {
                this.trimMemberSet.add(trimMembers[i]);
            }
        }

        // use the delegate to get the hierarchy tree we'll use in the trim operation
        HierarchyDelegate hd = new HierarchyDelegate(locator, securityContext);
        this.trimTree = hd.getTreeAndMembers(trimHierID);
        this.memberMap = new HashMap();

    }
    
    
    /**
     * Takes the tree and column directly, with no lookups; unlike the other constructor it also
     * passes each allowed member's parent to addTrimParent.
     */
    public TrimmingFilter(HierarchyTree hierTree,
            MemberID[] trimMembers, int trimColumn,
            boolean ignoreEmptyMapping) {
    	
		this.memberMap = new HashMap();
		
        this.trimMemberSet = new HashSet();
        if (trimMembers != null) {
            for (int i = 0; i < trimMembers.length; i++) {
            	this.trimMemberSet.add(trimMembers[i]);
            	MemberID parentMemberId = hierTree.getParent(trimMembers[i]);
            	if(parentMemberId != null) {
                    addTrimParent(hierTree, parentMemberId, trimMemberSet);            		
            	}
            }
        }
        this.trimColumn = trimColumn;
        this.ignoreEmptyMapping = ignoreEmptyMapping;
        this.trimTree = hierTree;
    }
    
    /**
     * Adds memberId to memberSet and moves on to the parent only when add returns true, that is,
     * when the member was not yet present.
     */
    protected void addTrimParent(HierarchyTree hierTree, MemberID memberId, Set memberSet) {
    	boolean newMember = memberSet.add(memberId);
    	if(newMember) {
        	MemberID parentMemberId = hierTree.getParent(memberId);
        	if(parentMemberId != null) {
                addTrimParent(hierTree, parentMemberId, memberSet);            		
        	}    		
    	}
    }

    /**
     * Recursive walk towards the root. Example: trims = {Europe}, mid = Paris, parent(Paris) =
     * France, parent(France) = Europe returns Europe; null when the root is passed without a
     * match.
     */
    protected MemberID trim(HierarchyTree tree, Set trims, MemberID mid) {
        if (trims.contains(mid)) {
            return mid;
        } else {
            MemberID parent = tree.getParent(mid);
            if (parent == null) {
                return null;
            } else {
                return trim(tree, trims, parent);
            }
        }
    }

    /**
     * Changes the fact in place and returns the same instance, or null to drop it.
     */
    public FactDTO filter(FactDTO fact) {
        if (fact == null) {
            return null;
        }
        
        MemberID[] allMembers = fact.getMemberIDs();
        // Reads the trim column from the MemberID array; the new value is written through
        // getMemberIds, the int ID array.
        MemberID oldMemberID = allMembers[this.trimColumn];
        MemberID newMemberID = trim(this.trimTree, this.trimMemberSet, oldMemberID);
        
        if(newMemberID != null) {
            fact.getMemberIds()[this.trimColumn] = newMemberID.getId();
            // Every remapped member is recorded, including members mapped to themselves; for a
            // fixed tree the same old ID always yields the same new ID, so repeated puts do not
            // change the map.
            memberMap.put(oldMemberID, newMemberID);
            return fact;        	
        } else if(this.ignoreEmptyMapping) {
        	return fact;
        } else {
            return null;        	
        }
    }
    
	public Map getMemberMap() {
		return this.memberMap;
	}

	public int getMemberColumn() {
		return this.trimColumn;
	}
	
	/**
	 * Writes the collected map for this filter's column only.
	 */
	public void writeMemberMap(MemberMapper memberMapper) {
		MemberMapFilter.writeMemberMap(memberMapper, this.memberMap,
				this.trimColumn);
	}

}
