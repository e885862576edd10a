/*
 * Pairs a property id with a value of any type. Equality, hashing and ordering use only the id, so
 * two entries with the same id but different values are equal.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLPropertyValue extends ETLDTO implements Comparable {
	private static final long serialVersionUID = 1L;
	private int propId;
	private Object val;
	
	public ETLPropertyValue() {
	}
	public ETLPropertyValue(int propId, Object val) {
		this.propId = propId;
		this.val = val;
	}
	public void affirmValid() {
	}
	public int getPropId() {
		return propId;
	}
	public Object getVal() {
		return val;
	}
	public int hashCode() {
		return propId;
	}
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ETLPropertyValue))
			return false;
		return propId == ((ETLPropertyValue)obj).propId;
	}
	/**
	 * Orders ascending by id: ids 2 and 9 give -7, so id 2 sorts first.
	 */
	public int compareTo(Object obj) {
		return propId - ((ETLPropertyValue)obj).propId;
	}
}
