/*
 * Extends the query fact with object type, object, fact set, user and timestamp fields, and orders
 * facts by the parent comparison first, then by object type id and object id.
 */
package com.ralnoro.solutions.odcs.query;

/**
 * QueryFact with ObjectType and ObjectID.
 */
public class QueryFactWithIds extends QueryFact {
	
	public int objectTypeId;
	public int objectId;
	public int factSetId;
	public String userId;
	public long timestamp;
	
	public QueryFactWithIds() {
	}

	/**
	 * Leaves factSetId at 0, while the constructor below sets only factSetId and leaves the other
	 * id fields at 0 or null.
	 */
	public QueryFactWithIds(int[] keys, double value, int objectTypeId, int objectId, String userId, long timestamp) {
		super(keys,value);
		this.objectTypeId = objectTypeId;
		this.objectId = objectId;
		this.userId = userId;
		this.timestamp = timestamp;
	}

    public QueryFactWithIds(int factSetId, int[] keys, double value) {
		super(keys,value);
		this.factSetId = factSetId;
    }
    
    /**
     * Ties from the parent comparison are broken by objectTypeId, then by objectId; factSetId,
     * userId and timestamp never affect the order. For example, equal keys with objectTypeId 2
     * against 3 gives -1. The cast happens only on a tie, so other must then be a
     * QueryFactWithIds.
     */
    public int compareTo(Object other) {
    	int compare = super.compareTo(other); 
    	if (compare == 0) {
    		QueryFactWithIds f2 = (QueryFactWithIds) other;
    		if (this.objectTypeId < f2.objectTypeId)
    			return -1;
    		if (this.objectTypeId > f2.objectTypeId)
    			return 1;
    		
    		if (this.objectId < f2.objectId)
    			return -1;
    		if (this.objectId > f2.objectId)
    			return 1;
    	}
    	return compare;
    }

	public String toString() {
		return super.toString()+", objectTypeId="+objectTypeId+", objectId="+objectId+", userID="+userId+", timestamp="+timestamp;
	}
	/**
	 * @return Returns the objectId.
	 */
	public int getObjectId() {
		return objectId;
	}
	/**
	 * @return Returns the objectTypeId.
	 */
	public int getObjectTypeId() {
		return objectTypeId;
	}
	/**
	 * @param objectId The objectId to set.
	 */
	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}
	/**
	 * @param objectTypeId The objectTypeId to set.
	 */
	public void setObjectTypeId(int objectTypeId) {
		this.objectTypeId = objectTypeId;
	}
	
	public int getFactSetId() {
		return factSetId;
	}
	
	public void setFactSetId(int factSetId) {
		this.factSetId = factSetId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
