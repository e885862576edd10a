// Stand-in for the platform's calendar period types, ordered from the longest to the shortest.
package com.ralnoro.framework.commons.time;

public enum PeriodTypeName {
	ALL_YEARS(0), YEAR(1), HALF_YEAR(2), QUARTER_YEAR(4), MONTH(12), WEEK(52), DAY(365);

	/** Every period type, longest first. */
	public static final PeriodTypeName[] ALL = values();

	private final int cardinality;

	PeriodTypeName(int cardinality) {
		this.cardinality = cardinality;
	}

	/** Periods of this type in a year. */
	public int getCardinality() {
		return cardinality;
	}

	public String getKey() {
		return name();
	}

	/** The display name: the key in words ("Quarter Year"). */
	public String getLabel() {
		StringBuilder sb = new StringBuilder();
		for (String word : name().split("_")) {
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

	/** The type of the given key or level name, or null. */
	public static PeriodTypeName getPeriodTypeName(String name) {
		for (PeriodTypeName p : values()) {
			if (p.name().equalsIgnoreCase(name) || p.name().replace("_", "").equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}
}
