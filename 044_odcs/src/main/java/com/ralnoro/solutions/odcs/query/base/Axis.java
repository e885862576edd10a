package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.util.FlatSubTree;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Abstract base class for a query axis, built from a hierarchy
 * and a list of <code>MemberIDs</code> and flattened into a
 * {@link FlatSubTree}.
 * Derived classes may add extra members to the axis.
 */

public abstract class Axis {

    /**
     * Index of the dimension in fact table
     */
    protected int factDimIndex;

    /**
     * This is the result of running a query on the Hierarchy
     * based on the list of <code>MemberIDs</code>.
     */
    protected FlatSubTree flatSubTree;

    /**
     * Role of the dimension in fact table
     */
    protected int role;

    /**
     * Reference to the Fast Relationship Tree of the dimension
     */
    protected FastRelationshipTree frt;

    /**
     * Any new members which must be added to the axis.
     */
    protected ArrayList extraMembers = new ArrayList();

    /**
     * Get the index of the dimension in the fact table.
     */
    public int getFactDimIndex() {
        // Position of this axis's dimension in the fact table, as set by the subclass (BaseAxis
        // reads it from the VCubeInfo).
        return factDimIndex;
    }

    /*
     * Get the flat subtree, detailing whether or not
     * a member is present in each sub slice
     * of the fact taable
     */
    public FlatSubTree getFlatSubTree() {
        // Null until the subclass builds the axis or calls setFlattenedRelationships.
        return flatSubTree;
    }

    /**
     * Get the role of the dimension in the fact table
     */
    public int getRole() {
        return role;
    }

    /**
     * Returns the Hierarchy FRT
     *
     * @return The frt value
     */
    public FastRelationshipTree getFRT() {
        // The tree that member indices are resolved against; validity checks and flat subtree
        // construction depend on it.
        return frt;
    }

    /**
     * Sets the Hierarchy FRT
     *
     * @param frt The new frt value
     */
    public void setFRT(FastRelationshipTree frt) {
        this.frt = frt;
    }

    //---------------------------------------------------
    // Array access.
    //---------------------------------------------------

    /**
     * Given an int representing the member, it returns its
     * array index in the flat subtree. The second argument
     * is not used here.
     */
    public int getMemberIndex(int memberIndex, int[] otherDimensionIndices) {
        // Only the member's position in the flat subtree is used; otherDimensionIndices is ignored
        // at this level and may be passed as anything.
        return flatSubTree.getArrayIndex(memberIndex);
    }

    /**
     * Returns the rollups of the flat subtree.
     */
    public int[][] getRollups() {
        // Delegates to the flat subtree, so it must not be called before the flat subtree has been
        // set.
        return flatSubTree.getRollups();
    }

    /**
     * Returns the incremental rollups of the flat subtree.
     */
    public int[][] getIncrementalRollups() {
        return flatSubTree.getIncrementalRollups();
    }

    /**
     * Implementations return null when the member is not on the axis, so callers must test for
     * null before unboxing.
     */
    public abstract Integer getAxisIndex(MemberID id);

    /**
     * Return the input member IDs for this axis.
     *
     * Derived classes can create additional members.  This
     * method will return only the members which were explicitly requested.
     *
     * @see Axis#getMembersWithExtras()
     */
    public abstract MemberID[] getMemberIDs();

    /**
     * Return invalid member flags
     *
     * @return The invalidMembers value
     */
    public abstract boolean[] getInvalidMembers();

    /**
     * Get the number of members on this axis.
     */
    public abstract int length();

    /**
     * Get the CubeAxis ID for the axis.
     */
    public abstract int getCubeAxis();

    /**
     * Performs any pre-rollup work.
     */
    public abstract void preRollup();

    //---------------------------------------------------
    // Axis manipulations.
    //---------------------------------------------------

    public abstract void postRollup() throws NotFoundException, SQLException;

    /**
     * Return true if this axis contains members that should be excluded.
     */
    public abstract boolean hasExcludedMembers();

    /**
     * Return all excluded member IDs for this axis.
     */
    public abstract MemberID[] getExcludedMemberIDs();  

    /**
     * Performs any post-processing after drill-down/rollup has completed.
     */
    public abstract void postProcess();

    public abstract DimensionID getDimensionID();

    /**
     * Is the specified member index excluded?
     */
    public abstract boolean isMemberExcluded(int memberIndex);
    
    public abstract int getPhantomMemberCount();

    public abstract Integer getDimensionInternalId() throws SQLException;

    /**
	 * Returns true if the Member <code>memberIndex</code> is invalid
	 * 
	 * @param memberIndex
	 * @return true if the Member <code>memberIndex</code> is invalid,false 
	 * 		   otherwise
	 */
    public abstract boolean isMemberInvalid(int memberIndex);
   
    /**
     * Marks the member at <code>memberIndex</code> as invalid.
     */
    public abstract void setMemberInvalid(int memberIndex);
  
    /**
     * Sets the reason value associated with the invalid member
     * at <code>memberIndex</code>.
     */
    public abstract void setMemberInvalidReason(int memberIndex, double reason);
  
    /**
     * Returns the reason value associated with the invalid member
     * at <code>memberIndex</code>.
     */
    public abstract double getMemberInvalidReason(int memberIndex);

    /**
     * Does this axis contain the specified member directly, i.e. as one
     * of the requested members rather than a calculated one?
     * 
     * @param memberIndex
     * @return true if the member was requested directly
     */
    public abstract boolean containsMemberDirectly(int memberIndex);
    
    /**
     * Returns the Formula Eval Type associated with each member on this axis.
     * @return member internal id to FormulaEvalType.
     */
    public abstract FastIntMap getFormulaEvalTypeMap();
    
    /**
     * Applies a mask to the axis, excluding the input members from consideration 
     * in any further calculation
     * @param excludedMemberIds Collection of excluded members
     */
    public abstract void mask(Collection excludedMemberIds);
        
    //---------------------------------------------------
    // Properties.
    //---------------------------------------------------

    public abstract BaseVCube getQueryVCube();

    public abstract BaseQuery getQuery();

    public abstract HierarchyID getHierarchyID();

    /**
     * Return all input and calculated member IDs.
     * The input members come first, followed by the extra members
     * recorded with {@link #addExtraMember(MemberID)}.
     *
     * @return {@link #getMemberIDs()} + {@link #extraMembers}
     */
    public MemberID[] getMembersWithExtras() {
        // Input members keep their positions 0..n-1, so indices from getMemberIDs stay valid in
        // the combined array.
        MemberID[] memberIDs = getMemberIDs();
        // Sized exactly for inputs plus extras; with no extras this is a plain copy of the input
        // members, e.g. 3 inputs + 2 extras gives 5 slots.
        MemberID[] all = new MemberID[memberIDs.length + extraMembers.size()];
        System.arraycopy(memberIDs, 0, all, 0, memberIDs.length);
        // Iterator of all calculated members
        int i = memberIDs.length;
        // Extras follow the inputs in insertion order, so the first recorded extra lands at index
        // memberIDs.length.
        for (Iterator iter = extraMembers.iterator(); iter.hasNext();) {
            all[i] = (MemberID) iter.next();
            i++;
        }
        return all;
    }

    /**
     * Gets the axisLocator associated with the Axis. 
     * This may be null. 
     * @return the locator.
     */
    public abstract Locator getAxisLocator(); 

    //---------------------------------------------------
    // Axis maintenance.
    //---------------------------------------------------

    /**
     * Derived classes should call this method to record
     * any extra members they may have created.
     *
     * @see Axis#getMembersWithExtras()
     *
     * @param userMemberID
     */
    protected void addExtraMember(MemberID userMemberID) {
        // Duplicates are not filtered, so adding the same member twice makes it appear twice in
        // getMembersWithExtras.
        extraMembers.add(userMemberID);
    }

    /**
     * Sets the flattened hierarchy of the axis
     * 
     * @param subRelationshipTree The new flattenedRelationships value
     */
    protected void setFlattenedRelationships(FlatSubTree subRelationshipTree) {
        // Replaces any existing flat subtree; every method that delegates to flatSubTree sees the
        // new one.
        this.flatSubTree = subRelationshipTree;
    }
}
