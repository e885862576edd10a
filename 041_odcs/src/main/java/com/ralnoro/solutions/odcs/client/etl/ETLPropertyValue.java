/*
 * Holds one value of arbitrary type for the property with the given id.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLPropertyValue extends ETLDTO implements Comparable {
	private int propId;
	private Object val;

	public ETLPropertyValue() {
	}

	public ETLPropertyValue(final int propId, final Object val) {
		this.propId = propId;
		this.val = val;
	}

	public void affirmValid() {
	}

	public int getPropId() {
		return this.propId;
	}

	public Object getVal() {
		return this.val;
	}

	/**
	 * Hashing, equality and ordering use only propId, so a set keeps one value per property
	 * whatever the values are.
	 */
	public int hashCode() {
		return this.propId;
	}

	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		if (obj instanceof ETLPropertyValue)
			return this.propId == ((ETLPropertyValue) obj).propId;

		return false;
	}

	/**
	 * Orders the property values by property id.
	 *
	 * @param obj {@inheritDoc}
	 * @return {@inheritDoc}
	 */
	public int compareTo(final Object obj) {
		// Orders by id difference: 4 against 9 gives -5, so property 4 comes first.
		return this.propId - ((ETLPropertyValue) obj).propId;
	}
}
