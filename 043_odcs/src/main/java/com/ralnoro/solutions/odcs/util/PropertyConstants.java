/*
 * Defines property keys and the string values each key may take, laid out as a KEY constant
 * followed by its VALUE constants. Most are literals and therefore compile-time constants. The
 * roll-forward values instead come from getKey on framework period enum constants, so they are
 * computed when this class is initialized rather than inlined into callers.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.framework.commons.time.ActivityPeriod;
import com.ralnoro.framework.commons.time.PeriodToDate;

/**
 *
 * Class that defines the multidimensional property constants
 *
 *
 */
public final class PropertyConstants {

	// CHECKSTYLE:OFF
	public static final String VALUE_TRUE = "True";
	/**
	 * The boolean values are capitalized, while String.valueOf(true) yields lowercase true, so
	 * comparing the two needs equalsIgnoreCase.
	 */
	public static final String VALUE_FALSE = "False";
	// CHECKSTYLE:ON

	public static final String ACCOUNT_TYPE_KEY = "AccountType";
	public static final String ACCOUNT_TYPE_VALUE_LIABILITY = "Liability";
	public static final String ACCOUNT_TYPE_VALUE_EQUITY = "Equity";
	public static final String ACCOUNT_TYPE_VALUE_RETAINED_EARNINGS = "RetainedEarnings";
	public static final String ACCOUNT_TYPE_VALUE_REVENUE = "Revenue";
	public static final String ACCOUNT_TYPE_VALUE_EXPENSE = "Expense";
	public static final String ACCOUNT_TYPE_VALUE_ASSET = "Asset";
	/**
	 * CTA appears as an account type value, as an account behavior value and as
	 * MemberCodes.SOURCE_CTA, with the same string each time.
	 */
	public static final String ACCOUNT_TYPE_VALUE_CTA = "CTA";
	public static final String ACCOUNT_TYPE_VALUE_STATISTICAL_FLOW = "StatisticalFlow";
	public static final String ACCOUNT_TYPE_VALUE_STATISTICAL_BALANCE = "StatisticalBalance";
	public static final String ACCOUNT_TYPE_VALUE_NON_FREQUENCY = "NonFrequency";

	public static final String ACCOUNT_BEHAVIOR_KEY = "AccountBehavior";
	public static final String ACCOUNT_BEHAVIOR_VALUE_BALANCE = "Balance";
	public static final String ACCOUNT_BEHAVIOR_VALUE_FLOW = "Flow";
	public static final String ACCOUNT_BEHAVIOR_VALUE_HYBRID = "Hybrid";
	public static final String ACCOUNT_BEHAVIOR_VALUE_CTA = "CTA";
	public static final String ACCOUNT_BEHAVIOR_VALUE_NON_FREQUENCY = "NonFrequency";

	public static final String ACCOUNT_CURRENCY_BEHAVIOR_KEY = "CurrencyBehavior";
	/**
	 * EveryPeriod and FinalPeriod are the two values listed for the CurrencyBehavior key.
	 */
	public static final String ACCOUNT_CURRENCY_BEHAVIOR_VALUE_EVERY_PERIOD = "EveryPeriod";
	public static final String ACCOUNT_CURRENCY_BEHAVIOR_VALUE_FINAL_PERIOD = "FinalPeriod";

	public static final String MEMBER_FORMULA_KEY = "Formula";
	public static final String MEMBER_FORMULA_ID_KEY = "FormulaId";
	public static final String MEMBER_FORMULA_TYPE_KEY = "FormulaType";
	public static final String MEMBER_FORMULA_VALUE_LEAF = "Leaf";
	public static final String MEMBER_FORMULA_VALUE_NON_LEAF = "NonLeaf";
	public static final String MEMBER_FORMULA_VALUE_ALL = "All";

	public static final String SOURCE_ACCOUNTS_KEY = "SourceAccounts";

	public static final String ROLL_FORWARD_METHOD_KEY = "RollForwardMethod";
	/**
	 * Because the value comes from a method call, it is not a compile-time constant: it cannot
	 * serve as a case label in a switch on strings, and reading it triggers initialization of this
	 * class.
	 */
	public static final String ROLL_FORWARD_METHOD_VALUE_LTD = PeriodToDate.LTD
			.getKey();
	public static final String ROLL_FORWARD_METHOD_VALUE_YTD = PeriodToDate.YTD
			.getKey();
	/**
	 * PA is taken from ActivityPeriod rather than PeriodToDate, so the roll-forward values draw on
	 * two framework types.
	 */
	public static final String ROLL_FORWARD_METHOD_VALUE_PA = ActivityPeriod.PA
			.getKey();
	public static final String ROLL_FORWARD_METHOD_VALUE_YTBOP = PeriodToDate.YTBOP
			.getKey();
	public static final String ROLL_FORWARD_METHOD_VALUE_LTBOY = PeriodToDate.LTBOY
			.getKey();
	public static final String ROLL_FORWARD_METHOD_VALUE_LTBOP = PeriodToDate.LTBOP
			.getKey();


	public static final String BASIS_DATA_KEY = "BasisData";
	/**
	 * Several basis data values reuse MemberCodes source strings, for example TotalAfterImport,
	 * BaseForm, Adj and Elim.
	 */
	public static final String BASIS_DATA_VALUE_TOTAL_AFTER_IMPORT="TotalAfterImport";
	public static final String BASIS_DATA_VALUE_BASE_FORM="BaseForm";
	public static final String BASIS_DATA_VALUE_ADJ="Adj";
	public static final String BASIS_DATA_VALUE_ELIM="Elim";
	public static final String BASIS_DATA_VALUE_NONIMPORTED="NonImported";
	public static final String BASIS_DATA_VALUE_ALL="All";
	public static final String BASIS_DATA_VALUE_IMPORTED="Imported";

	public static final String ACCOUNT_XRATE_TYPE_KEY = "ExchangeRateType";
	public static final String ACCOUNT_XRATE_VALUE_NONE = "None";
	public static final String ACCOUNT_XRATE_VALUE_PERIOD_AVERAGE = "PeriodAverage";
	public static final String ACCOUNT_XRATE_VALUE_PERIOD_CLOSE = "PeriodClose";
	public static final String ACCOUNT_XRATE_VALUE_PERIOD_OPEN = "PeriodOpen";
	public static final String ACCOUNT_XRATE_VALUE_DERIVED = "Derived";
	public static final String ACCOUNT_XRATE_VALUE_HISTORIC = "Historic";
	/**
	 * Custom1 and Custom2 close the list of exchange rate type values; the Derived and Historic
	 * values above match the MemberCodes exchange rate type members.
	 */
	public static final String ACCOUNT_XRATE_VALUE_CUSTOM1 = "Custom1";
	public static final String ACCOUNT_XRATE_VALUE_CUSTOM2 = "Custom2";

	public static final String BOOK_CURRENCY_KEY = "BookCurrency";
	public static final String FUNCTIONAL_CURRENCY_KEY = "FunctionalCurrency";

	public static final String BALANCE_TYPE_KEY = "BalanceType";
	public static final String BALANCE_TYPE_VALUE_CREDIT = "Credit";
	public static final String BALANCE_TYPE_VALUE_DEBIT = "Debit";

	public static final String INTER_COMPANY_KEY = "Intercompany";

	public static final String REPORTING_ENTITY_KEY = "ReportingEntity";

	public static final String LEVEL_NAME_KEY = "Level";

	/**
	 * The pattern is four-digit year, two-digit month and two-digit day with no separators, eight
	 * characters in all; the lowercase letters matter because in Java date formatters uppercase Y
	 * means week year and uppercase D means day of year.
	 */
	public static final String DATE_FORMAT = "yyyyMMdd";
	public static final String START_DATE_KEY = "StartDate";
	public static final String END_DATE_KEY = "EndDate";

	/**
	 * Same string as BASIS_DATA_VALUE_TOTAL_AFTER_IMPORT and
	 * MemberCodes.SOURCE_TOTAL_AFTER_IMPORT, used here as a key rather than as a value.
	 */
	public static final String VCUBE_TOTAL_AFTER_IMPORT_KEY = "TotalAfterImport";

	/**
	 * Holds the key string FormulaPrecedence; no values are defined for it in this class.
	 */
	public static final String VCUBE_FORMULA_DIMENSION_PRECEDENCE_KEY = "FormulaPrecedence";

}
