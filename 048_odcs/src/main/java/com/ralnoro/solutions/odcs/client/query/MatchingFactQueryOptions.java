package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

/**
 * Query options specific to updating matching facts.
 */
public class MatchingFactQueryOptions extends FactQueryOptions {
    private static final long serialVersionUID = 1L;
    
    /**
     * The infinite bounds mean there is no value limit until min or max is set.
     */
    private double max = Double.POSITIVE_INFINITY;
    private double min = Double.NEGATIVE_INFINITY;
    
    /**
     * Integer.MIN_VALUE marks an object type id or object id that has not been set.
     */
    private int objectTypeId = Integer.MIN_VALUE;
    private int objectId = Integer.MIN_VALUE;
    private boolean includeObjectIds = true;
    /**
     * This flag is off by default.
     */
    private boolean unionExcludedMembers = false;
    private FactSetID[] factSetIds;
    /**
     * This flag is off by default. Like unionExcludedMembers, it is not shown in toString.
     */
    private boolean orderedSelectors = false; 
    private boolean includeChildren = false;

    public MatchingFactQueryOptions(int maxFacts) {
        super(maxFacts);
    }
    
    public MatchingFactQueryOptions() {
        super();
    }

    public double getMax() {
        return max;
    }
    
    public void setMax(double max) {
        this.max = max;
    }
    
    public double getMin() {
        return min;
    }
    
    public void setMin(double min) {
        this.min = min;
    }
    
    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectID) {
        this.objectId = objectID;
    }

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectTypeId(int objectTypeID) {
        this.objectTypeId = objectTypeID;
    }
    
    /**
     * Gets the includeObjectIds setting for the fact query.  When true,
     * objects that are linked to facts are returned with the FactDTO
     * result.  Note, this setting only applies to the FactQueryResultDTO
     * result.  If the FactQueryResult is returned, no additional fact
     * information is available.
     * @return true if associated objects are returned
     */
    public boolean isIncludeObjectIds() {
        return includeObjectIds;
    }
    
    /**
     * Sets the includeObjectIds setting for the fact query.  When true,
     * objects that are linked to facts are returned with the FactDTO
     * result.  Note, this setting only applies to the FactQueryResultDTO
     * result.  If the FactQueryResult is returned, no additional fact
     * information is available.  See isIncludeObjectIds() for more
     * information.
     * @param includeIdsInFactDTOs setting to return associated objects
     * @see #isIncludeObjectIds()
     */
    public void setIncludeObjectIds(boolean includeIdsInFactDTOs) {
        this.includeObjectIds = includeIdsInFactDTOs;
    }
    

    public boolean isUnionExcludedMembers() {
        return unionExcludedMembers;
    }

    public void setUnionExcludedMembers(boolean unionExcludedMembers) {
        this.unionExcludedMembers = unionExcludedMembers;
    }

    /**
	 * This sets the array of factsets to search through for a given processor
	 * step. Null indicates that this is no restriction and all factsets are apart
	 * of the query.
	 * @param factsetIds - array of FactSetID.
	 */
	public void setFactSetIds(FactSetID[] factsetIds) {
		// The array is stored by reference. Null leaves the query unrestricted across all fact
		// sets.
		this.factSetIds = factsetIds ;
	}
	/**
	 * @return array of FactSetID
	 * @see #setFactSetIds(FactSetID[]) for 
	 * return values.
	 */
	public FactSetID[] getFactSetIds() {
		return factSetIds ;
	}
	/**
	 * @param orderedSelectors boolean
	 */
	public void setOrderedSelectors( boolean orderedSelectors ) {
		this.orderedSelectors = orderedSelectors ;
	}
	/**
	 *  @return boolean
	 *  @see #setOrderedSelectors(boolean)
	 */
	public boolean isOrderedSelectors() {
		return this.orderedSelectors;
	}
	
	@Override
	public String toString() {
		// Max, min, factSetIds, orderedSelectors and includeChildren are left out of this text.
		// The superclass text follows with no separator.
		return "MatchingFactQueryOptions: objectId=" + objectId + ", objectTypeId=" + objectTypeId +
				", includeObjectIds=" + includeObjectIds + ", unionExcludedMembers=" + unionExcludedMembers +
				super.toString();
	}
	
    /*
     * When true, a fact on a parent member will be a match
     * for filter members that are children of that parent.
     * Default is false.
     */
	public void setIncludeChildren(boolean includeChildren) {
		this.includeChildren = includeChildren;
	}

	/**
	 * Uses a get prefix rather than is, unlike the other boolean accessors.
	 */
	public boolean getIncludeChildren() {
		return this.includeChildren;
	}
}
