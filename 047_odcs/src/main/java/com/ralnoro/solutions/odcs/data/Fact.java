/*
 * Holds one fact: a value keyed by the inherited member id array, tagged with its fact set, the
 * object type and object it belongs to, a table index and an audit user and timestamp. The chained
 * constructors fill the missing values with defaults: tableIdx -1, no user and timestamp 0.
 * hasChanged decides whether a stored fact differs from an incoming one and compares only the
 * value, the object fields and the members.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.Utils;

import java.util.Date;

public class Fact extends UncompressedFact implements HasId {

	public int factSetId;
	public int objectTypeId;
	public int objectId;
	public int tableIdx;
	public String userID = null;
	public long timestamp;

	public Fact() {
	}

	public Fact(int factSetId, int[] memberIds, double value, int objectTypeId,
			int objectId) {
		// Delegates with tableIdx -1; the next constructor then leaves userID null and timestamp
		// 0.
		this(factSetId, memberIds, value, objectTypeId, objectId, -1);
	}

	public Fact(int factSetId, int[] memberIds, double value, int objectTypeId,
			int objectId, int tableIdx) {
		this(factSetId, memberIds, value, objectTypeId, objectId, tableIdx, null, 0);
	}

	public Fact(int factSetId, int[] memberIds, double value, int objectTypeId,
			int objectId, int tableIdx, String userID, long timestamp) {
		this.factSetId = factSetId;
		this.memberIds = memberIds;
		this.value = value;
		this.objectTypeId = objectTypeId;
		this.objectId = objectId;
		this.tableIdx = tableIdx;
		this.userID = userID;
		this.timestamp = timestamp;
	}

	public int getFactSetId() {
		return factSetId;
	}

	public int[] getMemberIds() {
		return memberIds;
	}

	public int getObjectId() {
		return objectId;
	}

	public int getObjectTypeId() {
		return objectTypeId;
	}

	public double getValue() {
		return value;
	}

	public int getTableIdx() {
		return tableIdx;
	}

	/**
	 * Returns true as soon as value, objectId, objectTypeId or any member id differs. factSetId,
	 * tableIdx, userID and timestamp are not compared, so a fact whose only change is its audit
	 * data reports false. Both member arrays must be the same length, and the assert checks this
	 * only when assertions are enabled.
	 */
	public boolean hasChanged(Fact that) {

		assert (this.memberIds.length == that.memberIds.length);

		if (this.value != that.value) {
			return true;
		} else if (this.objectId != that.objectId) {
			return true;
		} else if (this.objectTypeId != that.objectTypeId) {
			return true;
		}

		for (int i = 0; i < this.memberIds.length; i++) {
			if (this.memberIds[i] != that.memberIds[i])
				return true;
		}

		return false;
	}

	/**
	 * The HasId id is the fact set id, so every fact of one set reports the same id.
	 */
	public int getId() {
		return factSetId;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("FactSetId=").append(factSetId);
		sb.append(", Value=").append(value);
		sb.append(", MemberIds=[").append(Utils.toString(memberIds));
		sb.append("], ObjectTypeId=").append(objectTypeId);
		sb.append(", ObjectId=").append(objectId);
		sb.append(", FactIdx=").append(tableIdx);
		sb.append(", UserID=").append(userID);
		// timestamp is milliseconds since the epoch, so the default 0 prints as the epoch start in
		// the local time zone.
		sb.append(", Timestamp=").append(new Date(timestamp).toString());
		return sb.toString();
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserID() {
		return this.userID;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}

}
