package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.Utils;

/**
 * A fact: one value addressed by a fact set id and one member id per dimension, plus its object
 * type, object id and table row.
 */
public class Fact extends UncompressedFact implements HasId {
	/**
	 * Create a fact with a record index of -1.
	 */
	public Fact(int factSetId, int memberIds[], double value, int factTblTypeId, int factIdx) {
		// -1 marks a fact with no known database row yet.
		this(factSetId, memberIds, value, factTblTypeId, factIdx, -1);
	}
	
	/**
	 * Create a fact. 
	 * 
	 * @param factSetId the unique fact set id
	 * @param memberIds an array of member ids that identify this cell's members
	 * @param value the value of the fact
	 * @param factTblTypeId the object type id
	 * @param factIdx the object id
	 * @param tableIdx location in database of the fact
	 */
	public Fact(int factSetId, int memberIds[], double value, int factTblTypeId, int factIdx, int tableIdx) {
		this.factSetId = factSetId;
		// The array is stored by reference, so later changes by the caller show through this fact.
		this.memberIds = memberIds;
		this.value = value;
		this.objectTypeId = factTblTypeId;
		this.objectId = factIdx;
		this.tableIdx = tableIdx;
	}
	
	// default constructor
	Fact() { /* Ensure it's not public */ }
	
	/**
	 * Returns the fact set id.
	 */
	public int getId() {
		return factSetId;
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
	
	public boolean hasChanged(Fact other) {
		assert this.factSetId == other.factSetId;
		// Both facts must belong to the same set and have the same number of members; only the
		// assertions check this, and a shorter other array throws in the loop.
		assert this.memberIds.length == other.memberIds.length;
		
		// Values are compared exactly, without any tolerance.
		if (this.value != other.value)
			return true;
		if (this.objectId != other.objectId)
			return true;
		if (this.objectTypeId != other.objectTypeId)
			return true;
		for (int i = 0; i < this.memberIds.length; ++i) {
			if (this.memberIds[i] != other.memberIds[i])
				return true;
		}
		
		return false;
	}
	
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("FactSetId=").append(factSetId);
		s.append(", Value=").append(value);
		s.append(", MemberIds=[").append(Utils.toString(memberIds)).append(']');
		s.append(", ObjectTypeId=").append(objectTypeId);
		s.append(", ObjectId=").append(objectId);
		// Labelled FactIdx, but this prints tableIdx.
		s.append(", FactIdx=").append(tableIdx);
		return s.toString();
	}
	
	// Data members
	int factSetId;
	int objectTypeId;
	int objectId;
	
	/// Implementation data members
	/** Index in the element's database table. */
	int tableIdx;
	
	// Static class data members
	static Class factClass;
	
	static Class classForName(final String clazz) {
		try {
			return Class.forName(clazz);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
