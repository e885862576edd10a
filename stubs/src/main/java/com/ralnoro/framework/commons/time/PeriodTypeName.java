// Stand-in for the platform's calendar period types (enumeration values), ordered from the longest to the shortest.
package com.ralnoro.framework.commons.time;

import com.ralnoro.framework.commons.AbstractEnum;

public final class PeriodTypeName extends AbstractEnum implements Comparable<PeriodTypeName> {

	private static final long serialVersionUID = 1L;

	public static final PeriodTypeName ALL_YEARS = new PeriodTypeName("ALL_YEARS", 0);
	public static final PeriodTypeName YEAR = new PeriodTypeName("YEAR", 1);
	public static final PeriodTypeName HALF_YEAR = new PeriodTypeName("HALF_YEAR", 2);
	public static final PeriodTypeName QUARTER_YEAR = new PeriodTypeName("QUARTER_YEAR", 4);
	public static final PeriodTypeName MONTH = new PeriodTypeName("MONTH", 12);
	public static final PeriodTypeName WEEK = new PeriodTypeName("WEEK", 52);
	public static final PeriodTypeName DAY = new PeriodTypeName("DAY", 365);

	/** Every period type, longest first. */
	public static final PeriodTypeName[] ALL = { ALL_YEARS, YEAR, HALF_YEAR, QUARTER_YEAR, MONTH, WEEK, DAY };

	private final int cardinality;

	private PeriodTypeName(String name, int cardinality) {
		super(name);
		this.cardinality = cardinality;
	}

	/** Periods of this type in a year. */
	public int getCardinality() {
		return cardinality;
	}

	/** Longest first, as they are declared. */
	public int compareTo(PeriodTypeName other) {
		return Integer.compare(cardinality, other.cardinality);
	}

	/** The display name: the key in words ("Quarter Year"). */
	public String getLabel() {
		StringBuilder sb = new StringBuilder();
		for (String word : getKey().split("_")) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(word.charAt(0)).append(word.substring(1).toLowerCase());
		}
		return sb.toString();
	}

	/** The display name in the locale; only one language is held here. */
	public String getLabel(java.util.Locale locale) {
		return getLabel();
	}

	/** One instance of each type, also after serialization. */
	private Object readResolve() {
		return getPeriodTypeName(getKey());
	}

	/** The type of the given key or level name, or null. */
	public static PeriodTypeName getPeriodTypeName(String name) {
		for (PeriodTypeName p : ALL) {
			if (p.getKey().equalsIgnoreCase(name) || p.getKey().replace("_", "").equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}
}
