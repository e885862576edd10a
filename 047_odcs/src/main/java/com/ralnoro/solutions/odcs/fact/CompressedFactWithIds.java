/*
 * Extends a compressed fact with an object type id, object id, fact set id, user id and timestamp.
 * Ordering uses the base comparison first and breaks ties by object type id, then object id.
 */
package com.ralnoro.solutions.odcs.fact;

public class CompressedFactWithIds extends CompressedFact{
	/**
	 * factSetId is set by no constructor, only by its setter.
	 */
	public int objectTypeId, objectId, factSetId;
	public String userID = null;
	public long timestamp;
	
	public CompressedFactWithIds(){
		
	}
	public CompressedFactWithIds(int[] keys, double value, int objectTypeId, int objectId) {
		super(keys, value);
		this.objectTypeId = objectTypeId;
		this.objectId = objectId;
	}
	public CompressedFactWithIds(int[] keys, double value, int objectTypeId, int objectId, String userID, long timestamp) {
		super(keys, value);
		this.objectTypeId = objectTypeId;
		this.objectId = objectId;
		this.userID = userID;
		this.timestamp = timestamp;
	}

	@Override
	public int compareTo(Object arg0) {
		int compare = super.compareTo(arg0);
		if (compare == 0){
			CompressedFactWithIds f2 = (CompressedFactWithIds)arg0;
			if (objectTypeId < f2.objectTypeId){
				return -1;
			}
			if (objectTypeId > f2.objectTypeId){
				return 1;
			}
			if (objectId < f2.objectId){
				return -1;
			}
			if (objectId > f2.objectId){
				return 1;
			}
		}
		return compare;
	}
	
	/**
	 * Appends the id fields, user and timestamp to the base description.
	 */
	public String toString(){
		return super.toString() + ", objectTypeId=" + objectTypeId + ", objectId=" + objectId +
								  ", userID=" + userID + ", timestamp=" + timestamp;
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
	
	
	/**
	 * @return the userID
	 */
	public String getUserID() {
		return userID;
	}
	/**
	 * @param userID the userID to set
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
	/**
	 * @return the timestamp
	 */
	public long getTimestamp() {
		return timestamp;
	}
	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
}
