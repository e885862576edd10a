package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Defines a filter that can be combined with other filters through a logical connector.
 */
public interface Filter extends Serializable {

	/**
	 * The logical operators used to connect filters.
	 */
	public enum Connector {
		OR,
		AND
	}

	public enum Compare {
		EQUALS("equals", 0),
		CONTAINS("contains", 1),
		STARTS_WITH("startsWith", 2),
		ENDS_WITH("endsWith", 3);

		/**
		 * index matches declaration order: EQUALS 0, CONTAINS 1, STARTS_WITH 2, ENDS_WITH 3.
		 */
		public int index;
		public String name;

		Compare(String name, int idx) {
			this.name = name;
			index = idx;
		}

		/**
		 * Returns the lower camel-case name such as "startsWith" rather than the constant name.
		 */
		public String toString() {
			return name;
		}
	}

	/**
	 * @return The logical connector of this filter.
	 */
	public abstract Connector getConnector();
}
