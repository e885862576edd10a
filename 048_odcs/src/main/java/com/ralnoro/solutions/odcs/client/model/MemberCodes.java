/*
 * Holds string codes for well-known members, grouped as currency and organization codes, source
 * codes, exchange rate types, and frequencies. Callers compare member codes against these
 * constants, and the class cannot be instantiated.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * Well-known member codes.
 */
public final class MemberCodes
{
	/**
	 * The currency and organization codes stand apart from the source group below.
	 */
	public static final String CURRENCY_NONE = "NONE";
	public static final String ORG_EXT = "EXT";
	public static final String ORG_ALL = "ALL";
	/**
	 * The source codes run from here to SOURCE_BASE. Their values do not always match the constant
	 * names, for example SOURCE_BASE_JOURNAL is "BaseJourn", so use the constant rather than
	 * retyping the string.
	 */
	public static final String SOURCE_TOTAL = "Total";
	public static final String SOURCE_CTA = "CTA";
	public static final String SOURCE_RE = "RE";
	public static final String SOURCE_RE_ELIM = "REElim";
	public static final String SOURCE_RE_ADJ = "REAdj";
	public static final String SOURCE_RE_DATA = "REData";
	public static final String SOURCE_RE_FORM = "REForm";
	public static final String SOURCE_RE_IMPORT = "REImport";
	public static final String SOURCE_ELIM = "Elim";
	public static final String SOURCE_TOTAL_BEFORE_ELIM = "TotalBeforeElim";
	public static final String SOURCE_ADJ = "Adj";
	public static final String SOURCE_CPO = "CPO";
	public static final String SOURCE_ALLOC = "Alloc";
	public static final String SOURCE_RECLASS = "Reclass";
	public static final String SOURCE_BAL = "Bal";
	public static final String SOURCE_MANUAL = "Manual";
	public static final String SOURCE_TOTAL_BEFORE_ADJ = "TotalBeforeAdj";
	public static final String SOURCE_BASE_FORM = "BaseForm";
	public static final String SOURCE_TOTAL_AFTER_IMPORT = "TotalAfterImport";
	public static final String SOURCE_BASE_JOURNAL = "BaseJourn";
	public static final String SOURCE_BASE = "Base";
	/**
	 * Lists six of the source codes above by reference, so changing a source constant's value also
	 * changes this list. The array is public and its elements can be reassigned by any caller.
	 */
	public static final String[] ON_THE_FLY_SOURCE_LEAFS = new String[] {
			SOURCE_CTA,
			SOURCE_RE_ELIM,
			SOURCE_RE_ADJ,
			SOURCE_RE_FORM,
			SOURCE_RE_IMPORT,
			SOURCE_ELIM
	};

	/**
	 * The exchange rate type codes include two custom slots whose values are "Custom1" and
	 * "Custom2", without the PERIOD part used in their constant names.
	 */
	public static final String EXCHANGE_RATE_TYPE_DERIVED = "Derived";
	public static final String EXCHANGE_RATE_TYPE_HISTORIC = "Historic";
	public static final String EXCHANGE_RATE_TYPE_NONE = "None";
	public static final String EXCHANGE_RATE_TYPE_PERIOD_AVG = "PeriodAverage";
	public static final String EXCHANGE_RATE_TYPE_PERIOD_CLOSE = "PeriodClose";
	public static final String EXCHANGE_RATE_TYPE_PERIOD_OPEN = "PeriodOpen";
	public static final String EXCHANGE_RATE_TYPE_PERIOD_CUSTOM1 = "Custom1";
	public static final String EXCHANGE_RATE_TYPE_PERIOD_CUSTOM2 = "Custom2";

	/**
	 * The to-date frequencies each end in TD, and the average frequencies below each end in A.
	 */
	public static final String FREQUENCY_PTD = "PTD"; // Period to date
	public static final String FREQUENCY_LTD = "LTD"; // Life to date
	public static final String FREQUENCY_YTD = "YTD"; // Year to date
	public static final String FREQUENCY_HTD = "HTD"; // Half-year to date
	public static final String FREQUENCY_QTD = "QTD"; // Quarter to date
	public static final String FREQUENCY_MTD = "MTD"; // Month to date
	public static final String FREQUENCY_WTD = "WTD"; // Week to date
	public static final String FREQUENCY_DTD = "DTD"; // Day to date

	public static final String FREQUENCY_PA = "PA"; // Period average
	public static final String FREQUENCY_LA = "LA"; // Life average
	public static final String FREQUENCY_YA = "YA"; // Year average
	public static final String FREQUENCY_HA = "HA"; // Half-year average
	public static final String FREQUENCY_QA = "QA"; // Quarter average
	public static final String FREQUENCY_MA = "MA"; // Month average
	public static final String FREQUENCY_WA = "WA"; // Week average
	public static final String FREQUENCY_DA = "DA"; // Day average

	/**
	 * Not instantiable.
	 */
	private MemberCodes() { }

}
