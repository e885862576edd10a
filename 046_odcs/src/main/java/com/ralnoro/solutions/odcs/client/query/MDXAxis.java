/*
 * Describes one axis of an MDX query as a numbered position holding a list of tuples. The ordinal
 * decides which named axis it is, with COLUMNS to SECTIONS at 0 to 4, and turns it into MDX axis
 * text.
 */
package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

public class MDXAxis implements Serializable {
	/**
	 * -1 marks an axis whose ordinal is not set yet; it matches none of the is...Axis tests.
	 */
	protected int ordinal = -1;
	protected MDXTuple tuples[];
	public static final int COLUMNS_ORDINAL = 0;
	public static final int ROWS_ORDINAL = 1;
	public static final int PAGES_ORDINAL = 2;
	public static final int CHAPTERS_ORDINAL = 3;
	public static final int SECTIONS_ORDINAL = 4;
	/**
	 * Indexed by the ordinal constants above, so the names must stay in the same order as those
	 * values.
	 */
	public static final String[] ORDINALS = {"COLUMNS", "ROWS", "PAGES", "CHAPTERS", "SECTIONS"};

	public MDXAxis() {
	}

	public MDXAxis(int ordinal, MDXTuple[] tuples) {
		this.ordinal = ordinal;
		this.tuples = tuples;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}

	public MDXTuple[] getTuples() {
		return tuples;
	}

	public void setTuples(MDXTuple[] tuples) {
		this.tuples = tuples;
	}

	public boolean isColumnsAxis() {
		return ordinal == COLUMNS_ORDINAL;
	}

	public boolean isRowsAxis() {
		return ordinal == ROWS_ORDINAL;
	}

	public boolean isPagesAxis() {
		return ordinal == PAGES_ORDINAL;
	}

	public boolean isChaptersAxis() {
		return ordinal == CHAPTERS_ORDINAL;
	}

	public boolean isSectionsAxis() {
		return ordinal == SECTIONS_ORDINAL;
	}

	public String getOrdinalMDX() {
		// Ordinals 0 to 4 map to their names, so 1 gives ROWS; any other value, such as -1 or 7,
		// falls back to its number as text.
		if (ordinal >= 0 && ordinal < ORDINALS.length)
			return ORDINALS[ordinal];
		return String.valueOf(ordinal);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("MDXAxis ").append(ordinal).append(" {");
		for (int i=0; i<tuples.length; i++) {
			if (i != 0)
				sb.append(", ");
			sb.append(tuples[i].toString());
		}
		sb.append("}");
		return sb.toString();
	}
}
