/*
 * Extends QueryFact with object type, object and fact set ids, each a public field with accessors.
 * Facts are ordered first by the parent comparison, then by objectTypeId and then by objectId.
 */
package com.ralnoro.solutions.odcs.query;

/*
 * QueryFact with an objectTypeId, an objectId and a fact set Id
 */
public class QueryFactWithIds extends QueryFact {
    public int objectTypeId; // used for clustering (partitioning)
	public int objectId; // used for clustering (partitioning)
	public int factSetId; // used for clustering (bucketing)
	
    public QueryFactWithIds() {
    }
    
	/**
	 * Each constructor sets only its own ids; the others stay 0.
	 */
	public QueryFactWithIds(short[] fmMemberIdxs, double value, int objTypeId, int objId) {
		super(fmMemberIdxs, value);
		this.objectTypeId = objTypeId;
		this.objectId = objId;
	}
	
	public QueryFactWithIds(int factSetId, short[] fmMemberIdxs, double value) {
		super(fmMemberIdxs, value);
		this.factSetId = factSetId;
	}
   
	/**
	 * Ties in the parent comparison are broken by objectTypeId, then objectId; for example, equal
	 * parents with objectId 7 against 9 give -1. factSetId takes no part in the order. The cast
	 * requires arg0 to be a QueryFactWithIds whenever the parent compares equal.
	 */
	public int compareTo(Object arg0) {
		int compare = super.compareTo(arg0);
		
		if (compare == 0) {
			QueryFactWithIds f2 = (QueryFactWithIds) arg0;
			
			if (this.objectTypeId < f2.objectTypeId) {
				return -1;
			} else if (this.objectTypeId > f2.objectTypeId) {
				return 1;
			} else {
				if (this.objectId < f2.objectId) {
					return -1;
				} else if (this.objectId > f2.objectId) {
					return 1;
				}
			}					
		}
		
		return compare;
	}
    
	public String toString() {
		return super.toString() +
			   ", objectTypeId=" + objectTypeId +
			   ", objectId=" + objectId;  
	}
	
	public int getObjectId() {
		return objectId;
	}

	public int getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public void setObjectTypeId(int objectTypeId) {
		this.objectTypeId = objectTypeId;
	}
	
	public int getFactSetId() {
		return factSetId;
	}

	public void setFactSetId(int factSetId) {
		this.factSetId = factSetId;
	}
}
