/*
 * Serves localized display strings and error messages for dimension members, account and rate
 * types, keeping one Resources instance per Locale in a shared cache. Every public accessor comes
 * in two forms: one uses the locale captured when the class loaded, and the other takes a Locale.
 * Both go through getLocaleMessages, which returns the cached instance or builds and stores one,
 * and then call a private _impl method on it. Plain _impl methods return a field unchanged, while
 * the four *_fmt_txt ones treat their field as a MessageFormat pattern and substitute the caller's
 * argument.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The constructor is private, so instances come only from the static initializer and
 * getLocaleMessages, and callers never hold an instance directly, only the strings it returns.
 */
public class Resources extends NLS {
	/**
	 * Base name handed to initializeMessages for every locale; it equals this class's fully
	 * qualified name, so every locale's lookup starts from the same base.
	 */
	private static final String BUNDLE_NAME = "com.ralnoro.solutions.rcp.dimensions.internal.core.i18n.Resources"; //$NON-NLS-1$

	/**
	 * Read once, during class initialization. A later Locale.setDefault does not change which
	 * locale the no-argument accessors use, nor which cached instance they read.
	 */
	private static final Locale defaultLocale = Locale.getDefault();

	/**
	 * Maps each Locale to its instance. Entries are added and never removed, so one instance per
	 * distinct locale requested lives as long as the class. Keys compare with Locale.equals, so
	 * two equal Locale objects share one entry; the raw map needs a cast on every read.
	 */
	private static Map locales = new HashMap();

	static {
		// Runs during class initialization, which the JVM serializes, so the default-locale entry
		// exists before any accessor can run and needs no lock. The first no-argument call then
		// finds it without building anything.
		locales.put(defaultLocale, new Resources(BUNDLE_NAME, defaultLocale));
	}

	/**
	 * Returns the instance for loc, building it on first request. For example, a first call with
	 * Locale.FRENCH misses the map, constructs an instance and stores it; a second call with
	 * Locale.FRENCH gets that same instance back. The locale is used as given, with no fallback to
	 * the default entry.
	 */
	private static Resources getLocaleMessages(Locale loc) {
		// HashMap is not thread-safe. The get-then-put runs under the class lock, so two threads
		// asking for a new locale at once cannot both build and store separate instances or
		// corrupt the map. Every map access after class initialization goes through this block.
		synchronized (Resources.class) {
			Resources obj = (Resources) locales.get(loc);
			// Any miss leads to construction, including a null loc, since HashMap accepts a null
			// key. Whatever construction produces is stored unconditionally, so each locale is
			// loaded at most once.
			if (obj == null) {
				// If this throws, the put below is skipped and the lock is released, so a later
				// request for the same locale tries again.
				obj = new Resources(BUNDLE_NAME, loc);
				locales.put(loc, obj);
			}
			return obj;
		}
	}

	private Resources(String bundleName, Locale loc) {
		// The only call that can give the message fields their values, because nothing else in
		// this class assigns them. A field it leaves unset stays null, and the plain accessor for
		// that field then returns null.
		initializeMessages(BUNDLE_NAME, loc);
	}

	/**
	 * Uses the locale captured at class load, not the current default. Each call costs one
	 * synchronized map lookup before the field is read.
	 */
	public static String ALLMember_name_txt() {
		return getLocaleMessages(defaultLocale).ALLMember_name_txt_impl();
	}

	/**
	 * A locale not seen before makes this call build and cache a new instance before returning, so
	 * the first call per locale is the slow one.
	 */
	public static String ALLMember_name_txt(Locale loc) {
		return getLocaleMessages(loc).ALLMember_name_txt_impl();
	}

	public static String ReportingEntityType_NonReportingEntity_txt() {
		return getLocaleMessages(defaultLocale).ReportingEntityType_NonReportingEntity_txt_impl();
	}

	public static String ReportingEntityType_NonReportingEntity_txt(Locale loc) {
		return getLocaleMessages(loc).ReportingEntityType_NonReportingEntity_txt_impl();
	}

	public static String ALLMember_description_txt() {
		return getLocaleMessages(defaultLocale).ALLMember_description_txt_impl();
	}

	public static String ALLMember_description_txt(Locale loc) {
		return getLocaleMessages(loc).ALLMember_description_txt_impl();
	}

	public static String ReportingEntityType_ReportingEntity_txt() {
		return getLocaleMessages(defaultLocale).ReportingEntityType_ReportingEntity_txt_impl();
	}

	public static String ReportingEntityType_ReportingEntity_txt(Locale loc) {
		return getLocaleMessages(loc).ReportingEntityType_ReportingEntity_txt_impl();
	}

	public static String EXTMember_name_txt() {
		return getLocaleMessages(defaultLocale).EXTMember_name_txt_impl();
	}

	public static String EXTMember_name_txt(Locale loc) {
		return getLocaleMessages(loc).EXTMember_name_txt_impl();
	}

	public static String ExchangeRateType_PeriodOpen_txt() {
		return getLocaleMessages(defaultLocale).ExchangeRateType_PeriodOpen_txt_impl();
	}

	public static String ExchangeRateType_PeriodOpen_txt(Locale loc) {
		return getLocaleMessages(loc).ExchangeRateType_PeriodOpen_txt_impl();
	}

	public static String AccountType_Expense_txt() {
		return getLocaleMessages(defaultLocale).AccountType_Expense_txt_impl();
	}

	public static String AccountType_Expense_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_Expense_txt_impl();
	}

	public static String IntercompanyType_NonIntercompany_txt() {
		return getLocaleMessages(defaultLocale).IntercompanyType_NonIntercompany_txt_impl();
	}

	public static String IntercompanyType_NonIntercompany_txt(Locale loc) {
		return getLocaleMessages(loc).IntercompanyType_NonIntercompany_txt_impl();
	}

	public static String AccountType_CTA_txt() {
		return getLocaleMessages(defaultLocale).AccountType_CTA_txt_impl();
	}

	public static String AccountType_CTA_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_CTA_txt_impl();
	}

	public static String EXTMember_description_txt() {
		return getLocaleMessages(defaultLocale).EXTMember_description_txt_impl();
	}

	public static String EXTMember_description_txt(Locale loc) {
		return getLocaleMessages(loc).EXTMember_description_txt_impl();
	}

	public static String BalanceType_Credit_txt() {
		return getLocaleMessages(defaultLocale).BalanceType_Credit_txt_impl();
	}

	public static String BalanceType_Credit_txt(Locale loc) {
		return getLocaleMessages(loc).BalanceType_Credit_txt_impl();
	}

	public static String AccountType_StatisticalBalance_txt() {
		return getLocaleMessages(defaultLocale).AccountType_StatisticalBalance_txt_impl();
	}

	public static String AccountType_StatisticalBalance_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_StatisticalBalance_txt_impl();
	}

	/**
	 * The argument replaces {0} in the stored pattern. For example, a pattern such as "Property
	 * {0} is not an integer" with Property "weight" yields "Property weight is not an integer".
	 */
	public static String Member_CustomProperties_Value_NotAnInteger_error_fmt_txt(java.lang.Object Property) {
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Value_NotAnInteger_error_fmt_txt_impl(Property);
	}

	/**
	 * loc only picks which pattern is used. MessageFormat.format still formats a Number or Date
	 * argument with the JVM's default format locale, so 1234.5 may render with a separator that
	 * differs from what loc expects.
	 */
	public static String Member_CustomProperties_Value_NotAnInteger_error_fmt_txt(Locale loc, java.lang.Object Property) {
		return getLocaleMessages(loc).Member_CustomProperties_Value_NotAnInteger_error_fmt_txt_impl(Property);
	}

	public static String ExchangeRateType_PeriodAverage_txt() {
		return getLocaleMessages(defaultLocale).ExchangeRateType_PeriodAverage_txt_impl();
	}

	public static String ExchangeRateType_PeriodAverage_txt(Locale loc) {
		return getLocaleMessages(loc).ExchangeRateType_PeriodAverage_txt_impl();
	}

	public static String ExchangeRateType_Custom2_txt() {
		return getLocaleMessages(defaultLocale).ExchangeRateType_Custom2_txt_impl();
	}

	public static String ExchangeRateType_Custom2_txt(Locale loc) {
		return getLocaleMessages(loc).ExchangeRateType_Custom2_txt_impl();
	}

	public static String AccountType_Revenue_txt() {
		return getLocaleMessages(defaultLocale).AccountType_Revenue_txt_impl();
	}

	public static String AccountType_Revenue_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_Revenue_txt_impl();
	}

	public static String ExchangeRateType_None_txt() {
		return getLocaleMessages(defaultLocale).ExchangeRateType_None_txt_impl();
	}

	public static String ExchangeRateType_None_txt(Locale loc) {
		return getLocaleMessages(loc).ExchangeRateType_None_txt_impl();
	}

	public static String AccountType_Liability_txt() {
		return getLocaleMessages(defaultLocale).AccountType_Liability_txt_impl();
	}

	public static String AccountType_Liability_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_Liability_txt_impl();
	}

	public static String AccountType_StatisticalFlow_txt() {
		return getLocaleMessages(defaultLocale).AccountType_StatisticalFlow_txt_impl();
	}

	public static String AccountType_StatisticalFlow_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_StatisticalFlow_txt_impl();
	}

	public static String ExchangeRateType_Historic_txt() {
		return getLocaleMessages(defaultLocale).ExchangeRateType_Historic_txt_impl();
	}

	public static String ExchangeRateType_Historic_txt(Locale loc) {
		return getLocaleMessages(loc).ExchangeRateType_Historic_txt_impl();
	}

	public static String IntercompanyType_Intercompany_txt() {
		return getLocaleMessages(defaultLocale).IntercompanyType_Intercompany_txt_impl();
	}

	public static String IntercompanyType_Intercompany_txt(Locale loc) {
		return getLocaleMessages(loc).IntercompanyType_Intercompany_txt_impl();
	}

	public static String AccountType_RetainedEarnings_txt() {
		return getLocaleMessages(defaultLocale).AccountType_RetainedEarnings_txt_impl();
	}

	public static String AccountType_RetainedEarnings_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_RetainedEarnings_txt_impl();
	}

	public static String ExchangeRateType_PeriodClose_txt() {
		return getLocaleMessages(defaultLocale).ExchangeRateType_PeriodClose_txt_impl();
	}

	public static String ExchangeRateType_PeriodClose_txt(Locale loc) {
		return getLocaleMessages(loc).ExchangeRateType_PeriodClose_txt_impl();
	}

	/**
	 * Property has static type Object, so Java wraps it in a one-element array for MessageFormat's
	 * varargs. Even an array passed here fills {0} as a single value and does not spread across
	 * {1} and later placeholders.
	 */
	public static String Member_CustomProperties_Value_NotANumber_error_fmt_txt(java.lang.Object Property) {
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Value_NotANumber_error_fmt_txt_impl(Property);
	}

	public static String Member_CustomProperties_Value_NotANumber_error_fmt_txt(Locale loc, java.lang.Object Property) {
		return getLocaleMessages(loc).Member_CustomProperties_Value_NotANumber_error_fmt_txt_impl(Property);
	}

	public static String AccountType_NonFrequency_txt() {
		return getLocaleMessages(defaultLocale).AccountType_NonFrequency_txt_impl();
	}

	public static String AccountType_NonFrequency_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_NonFrequency_txt_impl();
	}

	/**
	 * Placeholders other than {0} get no argument, and MessageFormat leaves them in the output as
	 * literal text such as {1}.
	 */
	public static String Member_CustomProperties_Value_NoValue_error_fmt_txt(java.lang.Object Property) {
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Value_NoValue_error_fmt_txt_impl(Property);
	}

	public static String Member_CustomProperties_Value_NoValue_error_fmt_txt(Locale loc, java.lang.Object Property) {
		return getLocaleMessages(loc).Member_CustomProperties_Value_NoValue_error_fmt_txt_impl(Property);
	}

	public static String ExchangeRateType_Custom1_txt() {
		return getLocaleMessages(defaultLocale).ExchangeRateType_Custom1_txt_impl();
	}

	public static String ExchangeRateType_Custom1_txt(Locale loc) {
		return getLocaleMessages(loc).ExchangeRateType_Custom1_txt_impl();
	}

	public static String Trader_description_txt() {
		return getLocaleMessages(defaultLocale).Trader_description_txt_impl();
	}

	public static String Trader_description_txt(Locale loc) {
		return getLocaleMessages(loc).Trader_description_txt_impl();
	}

	/**
	 * A null Property is printed by MessageFormat as the text null rather than causing an error.
	 */
	public static String Member_CustomProperties_Value_TooLong_error_fmt_txt(java.lang.Object Property) {
		return getLocaleMessages(defaultLocale).Member_CustomProperties_Value_TooLong_error_fmt_txt_impl(Property);
	}

	public static String Member_CustomProperties_Value_TooLong_error_fmt_txt(Locale loc, java.lang.Object Property) {
		return getLocaleMessages(loc).Member_CustomProperties_Value_TooLong_error_fmt_txt_impl(Property);
	}

	public static String BalanceType_Debit_txt() {
		return getLocaleMessages(defaultLocale).BalanceType_Debit_txt_impl();
	}

	public static String BalanceType_Debit_txt(Locale loc) {
		return getLocaleMessages(loc).BalanceType_Debit_txt_impl();
	}

	public static String AccountType_Equity_txt() {
		return getLocaleMessages(defaultLocale).AccountType_Equity_txt_impl();
	}

	public static String AccountType_Equity_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_Equity_txt_impl();
	}

	public static String AccountType_Asset_txt() {
		return getLocaleMessages(defaultLocale).AccountType_Asset_txt_impl();
	}

	public static String AccountType_Asset_txt(Locale loc) {
		return getLocaleMessages(loc).AccountType_Asset_txt_impl();
	}

	public static String ExchangeRateType_Derived_txt() {
		return getLocaleMessages(defaultLocale).ExchangeRateType_Derived_txt_impl();
	}

	public static String ExchangeRateType_Derived_txt(Locale loc) {
		return getLocaleMessages(loc).ExchangeRateType_Derived_txt_impl();
	}

	public static String Trader_name_txt() {
		return getLocaleMessages(defaultLocale).Trader_name_txt_impl();
	}

	/**
	 * As with every other pair, the result is the field held by the cached instance, so repeated
	 * calls for one locale return the same String object.
	 */
	public static String Trader_name_txt(Locale loc) {
		return getLocaleMessages(loc).Trader_name_txt_impl();
	}



	/**
	 * Each message field has exactly the same name as its public accessor. Its value comes only
	 * from initializeMessages, since no code here writes to it.
	 */
	private String ALLMember_name_txt;

	private String ALLMember_name_txt_impl() {
		return ALLMember_name_txt;
	}

	private String ReportingEntityType_NonReportingEntity_txt;

	private String ReportingEntityType_NonReportingEntity_txt_impl() {
		return ReportingEntityType_NonReportingEntity_txt;
	}

	private String ALLMember_description_txt;

	private String ALLMember_description_txt_impl() {
		return ALLMember_description_txt;
	}

	private String ReportingEntityType_ReportingEntity_txt;

	private String ReportingEntityType_ReportingEntity_txt_impl() {
		return ReportingEntityType_ReportingEntity_txt;
	}

	private String EXTMember_name_txt;

	private String EXTMember_name_txt_impl() {
		return EXTMember_name_txt;
	}

	private String ExchangeRateType_PeriodOpen_txt;

	private String ExchangeRateType_PeriodOpen_txt_impl() {
		return ExchangeRateType_PeriodOpen_txt;
	}

	private String AccountType_Expense_txt;

	private String AccountType_Expense_txt_impl() {
		return AccountType_Expense_txt;
	}

	private String IntercompanyType_NonIntercompany_txt;

	private String IntercompanyType_NonIntercompany_txt_impl() {
		return IntercompanyType_NonIntercompany_txt;
	}

	private String AccountType_CTA_txt;

	private String AccountType_CTA_txt_impl() {
		return AccountType_CTA_txt;
	}

	private String EXTMember_description_txt;

	private String EXTMember_description_txt_impl() {
		return EXTMember_description_txt;
	}

	private String BalanceType_Credit_txt;

	private String BalanceType_Credit_txt_impl() {
		return BalanceType_Credit_txt;
	}

	private String AccountType_StatisticalBalance_txt;

	private String AccountType_StatisticalBalance_txt_impl() {
		return AccountType_StatisticalBalance_txt;
	}

	/**
	 * Holds a MessageFormat pattern rather than final text, and its accessor always returns the
	 * formatted result, never the raw pattern. Single quotes in a pattern act as escapes, so a
	 * literal apostrophe must be written twice in the resource.
	 */
	private String Member_CustomProperties_Value_NotAnInteger_error_fmt_txt;

	/**
	 * The static MessageFormat.format parses the pattern into a new MessageFormat on every call;
	 * nothing is cached between calls.
	 */
	private String Member_CustomProperties_Value_NotAnInteger_error_fmt_txt_impl(java.lang.Object Property) {
		return MessageFormat.format(Member_CustomProperties_Value_NotAnInteger_error_fmt_txt, Property);
	}

	private String ExchangeRateType_PeriodAverage_txt;

	private String ExchangeRateType_PeriodAverage_txt_impl() {
		return ExchangeRateType_PeriodAverage_txt;
	}

	private String ExchangeRateType_Custom2_txt;

	private String ExchangeRateType_Custom2_txt_impl() {
		return ExchangeRateType_Custom2_txt;
	}

	private String AccountType_Revenue_txt;

	private String AccountType_Revenue_txt_impl() {
		return AccountType_Revenue_txt;
	}

	private String ExchangeRateType_None_txt;

	private String ExchangeRateType_None_txt_impl() {
		return ExchangeRateType_None_txt;
	}

	private String AccountType_Liability_txt;

	private String AccountType_Liability_txt_impl() {
		return AccountType_Liability_txt;
	}

	private String AccountType_StatisticalFlow_txt;

	private String AccountType_StatisticalFlow_txt_impl() {
		return AccountType_StatisticalFlow_txt;
	}

	private String ExchangeRateType_Historic_txt;

	private String ExchangeRateType_Historic_txt_impl() {
		return ExchangeRateType_Historic_txt;
	}

	private String IntercompanyType_Intercompany_txt;

	private String IntercompanyType_Intercompany_txt_impl() {
		return IntercompanyType_Intercompany_txt;
	}

	private String AccountType_RetainedEarnings_txt;

	private String AccountType_RetainedEarnings_txt_impl() {
		return AccountType_RetainedEarnings_txt;
	}

	private String ExchangeRateType_PeriodClose_txt;

	private String ExchangeRateType_PeriodClose_txt_impl() {
		return ExchangeRateType_PeriodClose_txt;
	}

	private String Member_CustomProperties_Value_NotANumber_error_fmt_txt;

	/**
	 * Same formatting path as the integer variant above; only the pattern field differs.
	 */
	private String Member_CustomProperties_Value_NotANumber_error_fmt_txt_impl(java.lang.Object Property) {
		return MessageFormat.format(Member_CustomProperties_Value_NotANumber_error_fmt_txt, Property);
	}

	private String AccountType_NonFrequency_txt;

	private String AccountType_NonFrequency_txt_impl() {
		return AccountType_NonFrequency_txt;
	}

	private String Member_CustomProperties_Value_NoValue_error_fmt_txt;

	/**
	 * Formats its own pattern the same way, with Property as the only argument.
	 */
	private String Member_CustomProperties_Value_NoValue_error_fmt_txt_impl(java.lang.Object Property) {
		return MessageFormat.format(Member_CustomProperties_Value_NoValue_error_fmt_txt, Property);
	}

	private String ExchangeRateType_Custom1_txt;

	private String ExchangeRateType_Custom1_txt_impl() {
		return ExchangeRateType_Custom1_txt;
	}

	private String Trader_description_txt;

	private String Trader_description_txt_impl() {
		return Trader_description_txt;
	}

	private String Member_CustomProperties_Value_TooLong_error_fmt_txt;

	/**
	 * Also formats with Property as the sole argument, so the pattern can refer only to {0}.
	 */
	private String Member_CustomProperties_Value_TooLong_error_fmt_txt_impl(java.lang.Object Property) {
		return MessageFormat.format(Member_CustomProperties_Value_TooLong_error_fmt_txt, Property);
	}

	private String BalanceType_Debit_txt;

	private String BalanceType_Debit_txt_impl() {
		return BalanceType_Debit_txt;
	}

	private String AccountType_Equity_txt;

	private String AccountType_Equity_txt_impl() {
		return AccountType_Equity_txt;
	}

	private String AccountType_Asset_txt;

	private String AccountType_Asset_txt_impl() {
		return AccountType_Asset_txt;
	}

	private String ExchangeRateType_Derived_txt;

	private String ExchangeRateType_Derived_txt_impl() {
		return ExchangeRateType_Derived_txt;
	}

	/**
	 * Last field and accessor pair. Adding a message takes a field, a private _impl reader and
	 * both public overloads, following the same shape as the existing entries.
	 */
	private String Trader_name_txt;

	private String Trader_name_txt_impl() {
		return Trader_name_txt;
	}


}
