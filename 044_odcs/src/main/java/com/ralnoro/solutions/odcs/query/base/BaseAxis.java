package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.formula.FormulaEvaluationType;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.util.FlatSubTree;
import com.ralnoro.solutions.odcs.util.FlatSubTreeID;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class reads members from a hierarchy, and creates the
 * data structures used by the Aggregation processing software.
 */
public class BaseAxis extends Axis {
 
	private final static ODCSLogger logger = new ODCSLogger(BaseAxis.class.getName());
    
    /** QueryVCube where this axis resides */
    private BaseVCube qvcube;
    
    private BaseQuery query;
    
    private DimensionID dimensionID;
   
	private Integer    dimIntId;
    
    private HierarchyID hierarchyID;
    
    /** Member ids that have been provided at construction */
    private MemberID[] memberIDs;
    
    /**
     * Invalid flag for each member, in the array position
     * given by <code>getMemberIDs()</code>.
     */
    private boolean[] invalidMembers;

    /**
     * Provides the possibility to associate a reason (when the member is 
     * invalid) in the array position associated wit memberIndex given by 
     * <code>getMemberIDs()</code>
     */
    private double[] invalidMemberReasons; 
    
    /** Axis ID of the axis */
    private int cubeAxisIndex;

    /** Lookup member ID --> array index */
    private Map axisIndexMap;
    
    /** Member ids excluded from the axis */
    private MemberID[] excludedMemberIDs;
    private FlatSubTree excludedMembers;
    private FastIntMap excludedVCMembers;
    
    private Set nonAdditiveMemberSet;
    
    /**
     * FlatSubTreeID items for the axis members; null entries
     * mark invalid members.
     */
    private FlatSubTreeID[] flatSubTreeIDs; 
    
    /** Axis locator. May be null. */
    private Locator axisLocator;
 
    /** ignoreInvalidMembers associated with this axis */
    private boolean ignoreInvalidMembers;

    /** int set of direct members (i.e. not calculated) */
    protected FastIntMap directMemberSet;
    protected FastIntMap formulaEvalTypeMap;
    //---------------------------------------------------
    // Constructor.
    //---------------------------------------------------

    /**
     * 
     * @param qvcube
     * @param query
     * @param axis
     * @param cubeAxisIndex
     * @throws QueryBeanException
     * @throws NotFoundException
     * @throws SQLException
     */
    public BaseAxis(BaseVCube qvcube, BaseQuery query, SingleDimAxis axis, int cubeAxisIndex) throws QueryBeanException,
        NotFoundException, SQLException {
    	// Unpacks the client axis into the full constructor, carrying over its exclusions and the
    	// ignore-invalid flag.
    	this(qvcube, query, axis.getDimensionID(), axis.getHierarchyID(), axis.getMemberIDs(), axis.getExcludedMemberIDs(), cubeAxisIndex, axis.isIgnoreInvalidMembers());
    }
    /**
     * 
     * @param qvcube
     * @param query
     * @param dim
     * @param hier
     * @param memberIDs
     * @param excludeMemberIDs
     * @param cubeAxisIndex
     * @param ignoreInvalidMembers
     * @throws QueryBeanException
     * @throws NotFoundException
     * @throws SQLException
     */
    public BaseAxis(BaseVCube qvcube, BaseQuery query, DimensionID dim, HierarchyID hier, MemberID[] memberIDs,
        MemberID[] excludeMemberIDs, int cubeAxisIndex, boolean ignoreInvalidMembers) throws QueryBeanException,
        NotFoundException, SQLException {

        this.query = query;	
        this.qvcube = qvcube;
        this.cubeAxisIndex = cubeAxisIndex;
        this.dimensionID = dim;
        this.hierarchyID = hier;
        this.memberIDs = memberIDs;
        this.ignoreInvalidMembers = ignoreInvalidMembers;
        this.excludedMemberIDs = excludeMemberIDs;

        // Role, fact index, locator, FRT and internal id must be set before checkAxis and
        // buildAxis, which read getFRT() and axisLocator.
        int dimID = dimensionID.intValue();
        VCubeInfo vcubeInfo = qvcube.getVCubeInfo();
        this.role = vcubeInfo.getRoleForDim(dimID);
        this.factDimIndex = vcubeInfo.getFactIndexForDim(dimID);
        this.axisLocator = vcubeInfo.getLocatorForDim(dimID);
        this.frt     = vcubeInfo.getFRTForDim(dimID);
        this.dimIntId= new Integer(vcubeInfo.getDimInternalForDim(dimID));
        
        // The order matters: checkAxis rejects a dimension or hierarchy the VCube lacks before any
        // build work, buildAxis then creates the flat subtree, and buildExclusions needs the FRT.
        checkAxis();
        buildAxis();
        buildExclusions();
    }

    //---------------------------------------------------
    // Checks whether the axis can be evaluated during the creation
    //---------------------------------------------------
    
    /**
     * Checks whether the axis can be evaluated 
     * In particular it raises an exception if the axis 
     * does not match.
     * The hierarchy is provided by the hierarchyID
     * 
     * @throws QueryBeanException
     */
    protected void checkAxis() throws QueryBeanException {
    	       	        	
        VCubeInfo vcubeInfo = qvcube.getVCubeInfo();

        int dimID = getDimensionID().intValue();

        // Check dimension
        int factIndex = vcubeInfo.getFactIndexForDim(dimID);
        										
        if (factIndex < 0) {
            // A negative fact index means the VCube does not carry this dimension.
            throw new QueryBeanException("Dimension " + getDimensionID() + " not found in VCube " + vcubeInfo);
        }
        // Check hierarchy
        if (getHierarchyID().intValue() != vcubeInfo.getHierForDim(dimID)) {
            // The requested hierarchy must be the one the VCube uses for this dimension; any other
            // is rejected.
            throw new QueryBeanException("Hierarchy " + getHierarchyID() + " not found in VCube " + vcubeInfo);
        }
        
        MemberID[] mids = getMemberIDs();

        // Check the list of members requested with the hier tree 
        
        invalidMembers = new boolean[mids.length];
        invalidMemberReasons = new double[mids.length];
        // invalid if it does not belong to the frt
        for (int i = 0; i < mids.length; i++) {
        	MemberID mid = mids[i];
        	// A negative index means the member is not in this hierarchy's FRT.
        	int memberIndex = this.getFRT().getArrayIndex(mid.intValue());

        	// With ignoreInvalidMembers set, unknown members are never flagged here and pass
        	// through as ordinary members.
        	if (memberIndex < 0 && !ignoreInvalidMembers) {
        		// this is invalid so we mark it as invalid 
        		// and make sure that it couldn't be calculated anyway
        		
             	invalidMembers[i] = true;
             	// The reason is stored per member so preRollup can write it into the solution
             	// vector.
             	invalidMemberReasons[i]=MDVector.INVALID_MEMBER_NAN;
             	logger.warn("Member " + mid + " not found in Hierarchy " + getHierarchyID());
            }
        }
    }
    
    //---------------------------------------------------
    // Derived classes should override these
    //---------------------------------------------------

    

    /**
     * This builds the axis. May throw SQLExceptions
     * as <code>vcubeInfo</code> will need to be utilized.
     * The construction of the axis is delegated to the FlatSubTree.
     * 
     * @throws SQLException
     * @throws NotFoundException
     */
    protected void buildAxis() throws SQLException, NotFoundException {
    	
    	// build the axis with the default member ids
    	// a check is done to make sure the member belongs to the FRT
    	
    	Object o = new Object();
    	MemberID[] allMemberIds = getMemberIDs();
    	// Only the key set matters; every key maps to the same placeholder, and duplicate member
    	// ids collapse to one entry.
    	HashMap tempMap = new HashMap(allMemberIds.length, .7f);
    	for(int i=0; i< allMemberIds.length; i++) {
    		tempMap.put(allMemberIds[i].toInteger(), o);
    	}
    	// Keyed by member int value, which containsMemberDirectly looks up.
    	directMemberSet = FastIntMap.create(tempMap);
        formulaEvalTypeMap = MemberPropertyValueHelper.getFastIntMap(dimensionID, "FormulaType", axisLocator, FormulaEvaluationType.STRING_TO_ENUM_XREF);
    	// Runs only when flatSubTreeIDs is still null, so a subclass that has filled it earlier
    	// keeps its own IDs and invalid flags.
    	if (flatSubTreeIDs == null) {
            invalidMembers = new boolean[length()];
            invalidMemberReasons = new double[length()];
         // Collect flat subtree IDs
            flatSubTreeIDs = new FlatSubTreeID[length()];
            axisIndexMap = new HashMap(length() * 2);
            for (int i = 0; i < length(); i++) {
                MemberID mid = (MemberID) getMemberIDs()[i];
                int memberIndex = this.getFRT().getArrayIndex(mid.intValue());
                if (memberIndex < 0 && !ignoreInvalidMembers) {
                	// A null entry marks the member invalid in the flat subtree while keeping the
                	// array aligned with getMemberIDs().
                	flatSubTreeIDs[i] = null;
                	invalidMembers[i] = true;
             	    invalidMemberReasons[i]=MDVector.INVALID_MEMBER_NAN;
                }else {
                	flatSubTreeIDs[i] = new FlatSubTreeID(mid.intValue(), mid.getIsVirtualChild());
              	    invalidMembers[i] = false;
                }
                // Every member, valid or not, gets an axis index; a duplicate member id keeps the
                // index of its last occurrence.
                axisIndexMap.put(mid, new Integer(i));
            }
    	}

        // non additive map
    	Set nonAdditiveMemberSet = getNonAdditiveMemberSet();

        // The flat subtree is built from the FRT, the per-member IDs and the non-additive members.
        flatSubTree = new FlatSubTree(this.frt, flatSubTreeIDs, nonAdditiveMemberSet);
    }

    /**
	 * Workhorse function used to perform the exclusion of some members 
	 * from the axis.
	 * Regular members are collected into a FlatSubTree of excluded members.
	 * Virtual children are added by their untyped id to the FastIntMap
	 * of excluded virtual child members.
	 */
    protected void buildExclusions() {
        // With no excluded members, neither exclusion structure is built and isMemberExcluded
        // always returns false.
        if (this.getExcludedMemberIDs() != null && this.getExcludedMemberIDs().length > 0) {
            List excludeFlatSubTreeIDs = new ArrayList();
            Map excludeVirtualChildDimInternalIds = new HashMap();
            
            // Load existing excluded members
            // There can be two type of excluded members: back to the FRT and others which are indirectly excluded
            for (int i = 0; i < this.getExcludedMemberIDs().length; i++) {
                MemberID mid = (MemberID) this.getExcludedMemberIDs()[i];
                if (mid.getIsVirtualChild()) {
                	// Virtual children are not resolved through the FRT; they are keyed by untyped
                	// id for a direct lookup.
                	excludeVirtualChildDimInternalIds.put(mid.getUntypedID(), Boolean.TRUE);
                } else {
                	excludeFlatSubTreeIDs.add(new FlatSubTreeID(mid.intValue()));
                }
                
            }
            if (excludeFlatSubTreeIDs.size() > 0) {
                FlatSubTreeID[] fstids = new FlatSubTreeID[excludeFlatSubTreeIDs.size()];
                excludeFlatSubTreeIDs.toArray(fstids);

                // Created only when at least one regular member is excluded; otherwise it stays
                // null.
                this.excludedMembers = new FlatSubTree(this.getFRT(), fstids);
            }
            
            if (excludeVirtualChildDimInternalIds.size() > 0) {
            	excludedVCMembers = FastIntMap.create(excludeVirtualChildDimInternalIds);
            }
        }
    }
  
    //---------------------------------------------------
    // Array access.
    //---------------------------------------------------

    /**
     * Return the index in the axis / array for the specified member id,
     * or null if this member does not appear on this axis.
     *  
     * @param mid
     * @return the axis index, or null
     */
    public Integer getAxisIndex(MemberID mid) {
    	Integer tmp = null;
    	if (mid != null) {
    		// Null when the member was never placed on this axis.
    		tmp = (Integer) axisIndexMap.get(mid);
    	}
    	return tmp;
    }

    //---------------------------------------------------
    // Axis manipulations.
    //---------------------------------------------------

    /**
     * Get the length of the axis as the vector length
     */
    public int length() {
        return getMemberIDs().length;
    }

    /**
	 * @return true if the member has been excluded from the result
	 * The excluded member subtree and the excluded virtual child
	 * members are looked up on the memberIndex provided.
	 */
    public boolean isMemberExcluded(int memberIndex) {
    	// A non-negative index means the member lies in the excluded subtree.
    	if(this.excludedMembers!=null && this.excludedMembers.getArrayIndex(memberIndex) >= 0) {
    		return true;
    	}
    	if(this.excludedVCMembers!=null && this.excludedVCMembers.get(memberIndex)!=null) {
    		return true;
    	}

    	return false;
    		
    }

    /**
	 * @return true if the axis has excluded member ids
	 */
    public boolean hasExcludedMembers() {
    	if(getExcludedMemberIDs()!=null && getExcludedMemberIDs().length>0)
    		return true;
    	return false;
    }
 
    /**
	 * @return the member ids which were excluded from the axis
	 */
    public MemberID[] getExcludedMemberIDs() {
    	return this.excludedMemberIDs;
    }
    
    
    //---------------------------------------------------
    // Properties.
    //---------------------------------------------------
    
    /**
     * Set the memberIDs associated with the axis
     * @param memberIDs
     */
    protected void setMemberIDs(MemberID[] memberIDs) {
    	this.memberIDs = memberIDs;
    }
    
    /**
     * Set the invalid member flags
     * @param invalidMembers
     */
    protected void setInvalidMembers(boolean[] invalidMembers ) {
    	this.invalidMembers = invalidMembers;
    }
    
    /**
	 * @return the invalidMembers array
	 */
    public boolean[] getInvalidMembers() {
    	return invalidMembers;
    }

    /**
	 * Returns true if the Member <code>memberIndex</code> is invalid
	 * 
	 * @param memberIndex
	 * @return true if the Member <code>memberIndex</code> is invalid,false 
	 * 		   otherwise
	 */
    public boolean isMemberInvalid(int memberIndex) {
    	// memberIndex is an axis position from 0 to length()-1, not an FRT index; anything else is
    	// out of bounds.
    	return invalidMembers[memberIndex];
    } 
    
    /**
	 * Marks the member at <code>memberIndex</code> as invalid.
	 */
    public void setMemberInvalid(int memberIndex) {
    	invalidMembers[memberIndex] = true;
    } 
    
    /**
	 * Sets the reason value associated with the invalid member
	 * at <code>memberIndex</code>.
	 */
    public void setMemberInvalidReason(int memberIndex, double reason) {
     	invalidMemberReasons[memberIndex]=reason;
    } 

    /**
	 * Returns the reason value at <code>memberIndex</code>; any value
	 * that is not NaN is replaced by <code>MDVector.INVALID_MEMBER_NAN</code>.
	 */
    public double getMemberInvalidReason(int memberIndex) {
    	// Any reason that is not NaN comes back as INVALID_MEMBER_NAN, so a never-set slot holding
    	// 0.0 also reads as INVALID_MEMBER_NAN.
    	double tempVal = invalidMemberReasons[memberIndex];
   	    if (!Double.isNaN(tempVal)) {
    		tempVal = MDVector.INVALID_MEMBER_NAN;
    	}
    	return tempVal;
    }
    
    /** Get the VCube this axis is a part of. */
    public BaseVCube getQueryVCube() {
        return qvcube;
    }

    public BaseQuery getQuery() {
    	return query;
    }
    
    /** Get the CubeDimension ID */
    public DimensionID getDimensionID() {
        return this.dimensionID;
    }
    
    /** Get the HierarchyID */
    public HierarchyID getHierarchyID() {
    	return this.hierarchyID;
    }
    
    /** Get memberIDs associated with the axis. These might have been changed */
    public MemberID[] getMemberIDs() {
    	return memberIDs;
    }

    /**
     * Get the CubeAxis ID for the axis
     */
    public int getCubeAxis() {
        return cubeAxisIndex;
    }

    public int getPhantomMemberCount() { return 0;}

    public Integer getDimensionInternalId() throws SQLException  {
    	return dimIntId;
    }

    protected Set getNonAdditiveMemberSet() throws NotFoundException, SQLException {
    	// get non-additive members
    	if(nonAdditiveMemberSet == null) {
    		// Computed once and cached; later calls reuse the set even if the metadata changes.
    		Set nas = MemberHelper.getNonAdditiveMemberSet(getDimensionID(), axisLocator);

            nonAdditiveMemberSet = new HashSet();
            
            for(Iterator iter = nas.iterator(); iter.hasNext(); ) {
            	MemberID mid = (MemberID) iter.next();
            	// Stores untyped ids, so lookups must use untyped ids too.
            	nonAdditiveMemberSet.add(mid.getUntypedID());
            }

    	}
    	return nonAdditiveMemberSet;
    }
    //---------------------------------------------------
    // Axis manipulations.
    //---------------------------------------------------

    public void preRollup() {
        // Copy invalid reasons into vector for all invalid members
    	for(int i=0; i< invalidMembers.length; i++) {
    		if(invalidMembers[i]) {
    			// Each invalid member's reason is written to the solution at (cubeAxisIndex, i)
    			// before rollup.
    			query.getSolution().set(cubeAxisIndex, i, invalidMemberReasons[i]);
    		}
    	}
    }

    /**
     * Derived class may override postRollup. 
     * @throws NotFoundException 
     */
    public void postRollup() throws NotFoundException, SQLException {
    }

    /**
     * Derived class may override postProcess.
     */
    public void postProcess() {
    }

    //---------------------------------------------------
    // Reporting.
    //---------------------------------------------------

    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(" BaseAxis");
        sbuf.append(" dim ").append(this.getDimensionID());
        sbuf.append(" members ").append(Utils.toString(this.getMemberIDs()));
        if (!Utils.isNullOrEmpty(this.getExcludedMemberIDs())) {
            sbuf.append(" excluded ").append(Utils.toString(getExcludedMemberIDs()));
        }
        return sbuf.toString();
    }

    public Locator getAxisLocator() {
        return axisLocator;
    }

    public void mask(Collection excludedMemberIds) {
        // permanently mask out the flat tree
        FlatSubTreeID[] excIds = new FlatSubTreeID[excludedMemberIds.size()];
        
        int counter = 0;
        // The array is sized from the collection, so the collection must not change while this
        // loop runs.
        for (Iterator iter = excludedMemberIds.iterator(); iter.hasNext(); ) {
        	MemberID mid = (MemberID) iter.next();
        	excIds[counter++] = new FlatSubTreeID(mid.intValue(), mid.getIsVirtualChild());
        }
        // Changes the flat subtree for good; the mask is not undone by this class.
        flatSubTree.mask(excIds);
    }
    
    /**
     * Does this axis contain the specified member directly, i.e. as one
     * of the requested members rather than a calculated one?
     * 
     * @param memberIndex
     * @return true if the member was requested directly
     */
    public boolean containsMemberDirectly(int memberIndex) {
    	// we need to check for direct membership
    	return directMemberSet.get(memberIndex) != null;
    }
    
    /**
     * Built once in buildAxis from the dimension's FormulaType property.
     */
    public FastIntMap getFormulaEvalTypeMap() {
    	return formulaEvalTypeMap;
    }
}
