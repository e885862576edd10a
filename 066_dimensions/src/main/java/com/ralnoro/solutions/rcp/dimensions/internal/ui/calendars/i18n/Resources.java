/*
 * Supplies localized UI strings for calendar pages, windows, actions and period formats, keeping
 * one Resources instance per Locale in a shared map. Each key has the same four parts: a private
 * instance field, a public static accessor that uses the locale captured at class load, a public
 * static overload taking a Locale, and a private _impl getter that returns the field. Both static
 * accessors call getLocaleMessages, which looks up or builds the instance for that locale while
 * holding a lock on the class, and then read the field from that instance. Nothing in this class
 * assigns the fields. Only the inherited code run by the constructor, super() and
 * initializeMessages, can fill them, so a key it leaves unset comes back as null.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.i18n;

import com.ralnoro.text.util.NLS;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Resources extends NLS {
	/**
	 * Passed to initializeMessages for every instance, whatever locale it is built for, so
	 * renaming the bundle means changing only this constant.
	 */
	private static final String BUNDLE_NAME = "com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.i18n.Resources";	
	
	/**
	 * Read once, when the class initializes, and not read again. Later calls to Locale.setDefault
	 * do not change which instance the no-argument accessors use. For example, if the default is
	 * en_US at load, those accessors keep using the en_US instance even after the default becomes
	 * de_DE.
	 */
	private static final Locale defaultLocale = Locale.getDefault();
	
	/**
	 * Maps each Locale to its Resources instance, with keys compared by Locale.equals, so two
	 * separately built Locale objects for the same language and country share one entry. Entries
	 * are only ever added, so the map grows by one for each distinct locale requested. After the
	 * static initializer stores the default-locale entry, the map is read and written only inside
	 * the synchronized block in getLocaleMessages.
	 */
	private static Map locales = new HashMap();

	static {

		// initialize resource bundles

		locales.put(defaultLocale, new Resources(BUNDLE_NAME, defaultLocale));

	}

	/**
	 * Returns the cached instance for a locale, building and storing one on the first request. For
	 * example, the first call with Locale.FRANCE finds no entry, builds new Resources(BUNDLE_NAME,
	 * Locale.FRANCE) and stores it, and a second call returns that same object without building
	 * again. The static initializer stores the default-locale entry before any accessor can run,
	 * so calls with defaultLocale never construct.
	 */
	private static Resources getLocaleMessages(Locale locale) {

		// Locking on the class object makes the lookup and the insert one atomic step, so two
		// threads asking for the same new locale cannot each build and store a separate instance.
		// It also keeps the plain HashMap from being changed by two threads at once. Construction
		// happens inside the lock, so a slow bundle load delays lookups for every other locale
		// too.
		synchronized (Resources.class) {

			Resources messages = (Resources) locales.get(locale);
	
			// A null result means this locale has not been requested yet. The map never holds a
			// null value, because the only things stored are newly built instances.
			if (messages == null) {
	
				messages = new Resources(BUNDLE_NAME, locale);
				// Stored before returning, so later calls for an equal locale reuse this instance
				// instead of running initializeMessages again.
				locales.put(locale, messages);
	
			}
	
			return messages;

		}

	}
	
	/**
	 * Private, so instances come only from the static initializer and getLocaleMessages, which
	 * together keep at most one instance per locale in the map.
	 */
	private Resources(String bundleName, Locale locale) {
		
		super();

		// No field of this class is assigned anywhere else, so each per-key field holds whatever
		// this call and super() leave in it.
		initializeMessages(BUNDLE_NAME, locale);

	}
	
	/**
	 * Holds one key's value per instance, so the default-locale instance and, for example, a
	 * Locale.GERMAN instance can hold different strings for the same key.
	 */
	private String YearEndPage_Day_NoSelection_Error_txt;
	/**
	 * Resolves through the defaultLocale captured at class load, not the current default. The
	 * static initializer already created that entry, so this path only does a map lookup under the
	 * lock.
	 */
	public static String YearEndPage_Day_NoSelection_Error_txt() {
		return getLocaleMessages(defaultLocale).YearEndPage_Day_NoSelection_Error_txt_impl();
	}

	/**
	 * Builds and caches an instance the first time a locale is used, so the first call for a new
	 * locale pays for the bundle load and later calls for it only read the map.
	 */
	public static String YearEndPage_Day_NoSelection_Error_txt(Locale locale) {
		return getLocaleMessages(locale).YearEndPage_Day_NoSelection_Error_txt_impl();
	}

	/**
	 * Both static overloads above call this getter. Static methods cannot read an instance field
	 * without an instance, so they first get one from getLocaleMessages.
	 */
	private String YearEndPage_Day_NoSelection_Error_txt_impl() {
		return YearEndPage_Day_NoSelection_Error_txt;
	}

	/**
	 * The field and its static accessors share the name DayFormat_ShortName_txt. Java keeps field
	 * and method names in separate namespaces, so both compile, and callers reach the value only
	 * through the method call with parentheses.
	 */
	private String DayFormat_ShortName_txt;
	public static String DayFormat_ShortName_txt() {
		return getLocaleMessages(defaultLocale).DayFormat_ShortName_txt_impl();
	}

	public static String DayFormat_ShortName_txt(Locale locale) {
		return getLocaleMessages(locale).DayFormat_ShortName_txt_impl();
	}

	private String DayFormat_ShortName_txt_impl() {
		return DayFormat_ShortName_txt;
	}

	/**
	 * Uses the same four members as the keys above. A new key needs all four, with the field, both
	 * static methods and the _impl getter named to match.
	 */
	private String QuarterYearFormat_ShortCount_txt;
	public static String QuarterYearFormat_ShortCount_txt() {
		return getLocaleMessages(defaultLocale).QuarterYearFormat_ShortCount_txt_impl();
	}

	public static String QuarterYearFormat_ShortCount_txt(Locale locale) {
		return getLocaleMessages(locale).QuarterYearFormat_ShortCount_txt_impl();
	}

	private String QuarterYearFormat_ShortCount_txt_impl() {
		return QuarterYearFormat_ShortCount_txt;
	}

	private String HalfYearFormat_ShortCount_txt;
	public static String HalfYearFormat_ShortCount_txt() {
		return getLocaleMessages(defaultLocale).HalfYearFormat_ShortCount_txt_impl();
	}

	public static String HalfYearFormat_ShortCount_txt(Locale locale) {
		return getLocaleMessages(locale).HalfYearFormat_ShortCount_txt_impl();
	}

	private String HalfYearFormat_ShortCount_txt_impl() {
		return HalfYearFormat_ShortCount_txt;
	}

	private String MonthPatternPage_header_title;
	public static String MonthPatternPage_header_title() {
		return getLocaleMessages(defaultLocale).MonthPatternPage_header_title_impl();
	}

	/**
	 * Every call with a Locale takes the class lock, even when the instance is already cached, so
	 * heavy use from many threads queues up on this lookup.
	 */
	public static String MonthPatternPage_header_title(Locale locale) {
		return getLocaleMessages(locale).MonthPatternPage_header_title_impl();
	}

	private String MonthPatternPage_header_title_impl() {
		return MonthPatternPage_header_title;
	}

	private String PeriodFormatsPage_header_title;
	public static String PeriodFormatsPage_header_title() {
		return getLocaleMessages(defaultLocale).PeriodFormatsPage_header_title_impl();
	}

	public static String PeriodFormatsPage_header_title(Locale locale) {
		return getLocaleMessages(locale).PeriodFormatsPage_header_title_impl();
	}

	private String PeriodFormatsPage_header_title_impl() {
		return PeriodFormatsPage_header_title;
	}

	/**
	 * The value is returned exactly as the field holds it. If the field is null, null is returned,
	 * and nothing here substitutes a fallback string.
	 */
	private String DuplicateCalendar_window_title;
	public static String DuplicateCalendar_window_title() {
		return getLocaleMessages(defaultLocale).DuplicateCalendar_window_title_impl();
	}

	public static String DuplicateCalendar_window_title(Locale locale) {
		return getLocaleMessages(locale).DuplicateCalendar_window_title_impl();
	}

	private String DuplicateCalendar_window_title_impl() {
		return DuplicateCalendar_window_title;
	}

	private String MonthPatternPage_description_txt;
	public static String MonthPatternPage_description_txt() {
		return getLocaleMessages(defaultLocale).MonthPatternPage_description_txt_impl();
	}

	public static String MonthPatternPage_description_txt(Locale locale) {
		return getLocaleMessages(locale).MonthPatternPage_description_txt_impl();
	}

	private String MonthPatternPage_description_txt_impl() {
		return MonthPatternPage_description_txt;
	}

	private String WeekFormat_LongCount_txt;
	public static String WeekFormat_LongCount_txt() {
		return getLocaleMessages(defaultLocale).WeekFormat_LongCount_txt_impl();
	}

	public static String WeekFormat_LongCount_txt(Locale locale) {
		return getLocaleMessages(locale).WeekFormat_LongCount_txt_impl();
	}

	private String WeekFormat_LongCount_txt_impl() {
		return WeekFormat_LongCount_txt;
	}

	private String WeekFormat_MediumCount_txt;
	public static String WeekFormat_MediumCount_txt() {
		return getLocaleMessages(defaultLocale).WeekFormat_MediumCount_txt_impl();
	}

	public static String WeekFormat_MediumCount_txt(Locale locale) {
		return getLocaleMessages(locale).WeekFormat_MediumCount_txt_impl();
	}

	private String WeekFormat_MediumCount_txt_impl() {
		return WeekFormat_MediumCount_txt;
	}

	private String YearFormat_LongCount_txt;
	public static String YearFormat_LongCount_txt() {
		return getLocaleMessages(defaultLocale).YearFormat_LongCount_txt_impl();
	}

	public static String YearFormat_LongCount_txt(Locale locale) {
		return getLocaleMessages(locale).YearFormat_LongCount_txt_impl();
	}

	private String YearFormat_LongCount_txt_impl() {
		return YearFormat_LongCount_txt;
	}

	/**
	 * Passing a locale equal to defaultLocale returns the same instance the no-argument form uses.
	 * For example, passing Locale.getDefault(), unchanged since load, hits the entry made by the
	 * static initializer.
	 */
	private String YearEndPage_Day_control_label;
	public static String YearEndPage_Day_control_label() {
		return getLocaleMessages(defaultLocale).YearEndPage_Day_control_label_impl();
	}

	public static String YearEndPage_Day_control_label(Locale locale) {
		return getLocaleMessages(locale).YearEndPage_Day_control_label_impl();
	}

	private String YearEndPage_Day_control_label_impl() {
		return YearEndPage_Day_control_label;
	}

	private String HalfYearFormat_LongCount_txt;
	public static String HalfYearFormat_LongCount_txt() {
		return getLocaleMessages(defaultLocale).HalfYearFormat_LongCount_txt_impl();
	}

	public static String HalfYearFormat_LongCount_txt(Locale locale) {
		return getLocaleMessages(locale).HalfYearFormat_LongCount_txt_impl();
	}

	private String HalfYearFormat_LongCount_txt_impl() {
		return HalfYearFormat_LongCount_txt;
	}

	private String PeriodFormatsPage_QuarterYears_control_label;
	public static String PeriodFormatsPage_QuarterYears_control_label() {
		return getLocaleMessages(defaultLocale).PeriodFormatsPage_QuarterYears_control_label_impl();
	}

	public static String PeriodFormatsPage_QuarterYears_control_label(Locale locale) {
		return getLocaleMessages(locale).PeriodFormatsPage_QuarterYears_control_label_impl();
	}

	private String PeriodFormatsPage_QuarterYears_control_label_impl() {
		return PeriodFormatsPage_QuarterYears_control_label;
	}

	/**
	 * Separate instances for different locales share no state, so values read for one Locale
	 * argument never come from another locale's instance.
	 */
	private String NewCalendar_window_title;
	public static String NewCalendar_window_title() {
		return getLocaleMessages(defaultLocale).NewCalendar_window_title_impl();
	}

	public static String NewCalendar_window_title(Locale locale) {
		return getLocaleMessages(locale).NewCalendar_window_title_impl();
	}

	private String NewCalendar_window_title_impl() {
		return NewCalendar_window_title;
	}

	private String YearFormat_ShortCount_txt;
	public static String YearFormat_ShortCount_txt() {
		return getLocaleMessages(defaultLocale).YearFormat_ShortCount_txt_impl();
	}

	public static String YearFormat_ShortCount_txt(Locale locale) {
		return getLocaleMessages(locale).YearFormat_ShortCount_txt_impl();
	}

	private String YearFormat_ShortCount_txt_impl() {
		return YearFormat_ShortCount_txt;
	}

	private String PeriodFormatsPage_HalfYears_control_label;
	public static String PeriodFormatsPage_HalfYears_control_label() {
		return getLocaleMessages(defaultLocale).PeriodFormatsPage_HalfYears_control_label_impl();
	}

	public static String PeriodFormatsPage_HalfYears_control_label(Locale locale) {
		return getLocaleMessages(locale).PeriodFormatsPage_HalfYears_control_label_impl();
	}

	private String PeriodFormatsPage_HalfYears_control_label_impl() {
		return PeriodFormatsPage_HalfYears_control_label;
	}

	/**
	 * Each key's four members sit together, but the keys themselves follow no order. Only the
	 * members of this key read its field, so moving the group elsewhere in the class changes
	 * nothing.
	 */
	private String DayFormat_LongName_txt;
	public static String DayFormat_LongName_txt() {
		return getLocaleMessages(defaultLocale).DayFormat_LongName_txt_impl();
	}

	public static String DayFormat_LongName_txt(Locale locale) {
		return getLocaleMessages(locale).DayFormat_LongName_txt_impl();
	}

	private String DayFormat_LongName_txt_impl() {
		return DayFormat_LongName_txt;
	}

	private String PeriodFormatsPage_Months_control_label;
	public static String PeriodFormatsPage_Months_control_label() {
		return getLocaleMessages(defaultLocale).PeriodFormatsPage_Months_control_label_impl();
	}

	public static String PeriodFormatsPage_Months_control_label(Locale locale) {
		return getLocaleMessages(locale).PeriodFormatsPage_Months_control_label_impl();
	}

	private String PeriodFormatsPage_Months_control_label_impl() {
		return PeriodFormatsPage_Months_control_label;
	}

	private String PeriodFormatsPage_Days_control_label;
	public static String PeriodFormatsPage_Days_control_label() {
		return getLocaleMessages(defaultLocale).PeriodFormatsPage_Days_control_label_impl();
	}

	public static String PeriodFormatsPage_Days_control_label(Locale locale) {
		return getLocaleMessages(locale).PeriodFormatsPage_Days_control_label_impl();
	}

	private String PeriodFormatsPage_Days_control_label_impl() {
		return PeriodFormatsPage_Days_control_label;
	}

	private String DayFormat_LongCount_txt;
	public static String DayFormat_LongCount_txt() {
		return getLocaleMessages(defaultLocale).DayFormat_LongCount_txt_impl();
	}

	public static String DayFormat_LongCount_txt(Locale locale) {
		return getLocaleMessages(locale).DayFormat_LongCount_txt_impl();
	}

	private String DayFormat_LongCount_txt_impl() {
		return DayFormat_LongCount_txt;
	}

	private String DayFormat_MediumCount_txt;
	public static String DayFormat_MediumCount_txt() {
		return getLocaleMessages(defaultLocale).DayFormat_MediumCount_txt_impl();
	}

	public static String DayFormat_MediumCount_txt(Locale locale) {
		return getLocaleMessages(locale).DayFormat_MediumCount_txt_impl();
	}

	private String DayFormat_MediumCount_txt_impl() {
		return DayFormat_MediumCount_txt;
	}

	/**
	 * This key and YearEndPage_Month_NoSelection_Error_txt below are separate fields, each read
	 * only by its own getter, so changing one key's text never affects the other.
	 */
	private String YearEndPage_Month_control_label;
	public static String YearEndPage_Month_control_label() {
		return getLocaleMessages(defaultLocale).YearEndPage_Month_control_label_impl();
	}

	public static String YearEndPage_Month_control_label(Locale locale) {
		return getLocaleMessages(locale).YearEndPage_Month_control_label_impl();
	}

	private String YearEndPage_Month_control_label_impl() {
		return YearEndPage_Month_control_label;
	}

	/**
	 * Like every key, it is read per instance, so asking with two unequal locales may give two
	 * different error strings, each from its own cached object.
	 */
	private String YearEndPage_Month_NoSelection_Error_txt;
	public static String YearEndPage_Month_NoSelection_Error_txt() {
		return getLocaleMessages(defaultLocale).YearEndPage_Month_NoSelection_Error_txt_impl();
	}

	public static String YearEndPage_Month_NoSelection_Error_txt(Locale locale) {
		return getLocaleMessages(locale).YearEndPage_Month_NoSelection_Error_txt_impl();
	}

	private String YearEndPage_Month_NoSelection_Error_txt_impl() {
		return YearEndPage_Month_NoSelection_Error_txt;
	}

	private String YearEndPage_description_txt;
	public static String YearEndPage_description_txt() {
		return getLocaleMessages(defaultLocale).YearEndPage_description_txt_impl();
	}

	public static String YearEndPage_description_txt(Locale locale) {
		return getLocaleMessages(locale).YearEndPage_description_txt_impl();
	}

	private String YearEndPage_description_txt_impl() {
		return YearEndPage_description_txt;
	}

	private String HalfYearFormat_MediumCount_txt;
	public static String HalfYearFormat_MediumCount_txt() {
		return getLocaleMessages(defaultLocale).HalfYearFormat_MediumCount_txt_impl();
	}

	public static String HalfYearFormat_MediumCount_txt(Locale locale) {
		return getLocaleMessages(locale).HalfYearFormat_MediumCount_txt_impl();
	}

	private String HalfYearFormat_MediumCount_txt_impl() {
		return HalfYearFormat_MediumCount_txt;
	}

	private String DayFormat_ShortCount_txt;
	public static String DayFormat_ShortCount_txt() {
		return getLocaleMessages(defaultLocale).DayFormat_ShortCount_txt_impl();
	}

	public static String DayFormat_ShortCount_txt(Locale locale) {
		return getLocaleMessages(locale).DayFormat_ShortCount_txt_impl();
	}

	private String DayFormat_ShortCount_txt_impl() {
		return DayFormat_ShortCount_txt;
	}

	private String YearEndPage_header_title;
	public static String YearEndPage_header_title() {
		return getLocaleMessages(defaultLocale).YearEndPage_header_title_impl();
	}

	public static String YearEndPage_header_title(Locale locale) {
		return getLocaleMessages(locale).YearEndPage_header_title_impl();
	}

	private String YearEndPage_header_title_impl() {
		return YearEndPage_header_title;
	}

	private String MonthFormat_ShortCount_txt;
	public static String MonthFormat_ShortCount_txt() {
		return getLocaleMessages(defaultLocale).MonthFormat_ShortCount_txt_impl();
	}

	public static String MonthFormat_ShortCount_txt(Locale locale) {
		return getLocaleMessages(locale).MonthFormat_ShortCount_txt_impl();
	}

	private String MonthFormat_ShortCount_txt_impl() {
		return MonthFormat_ShortCount_txt;
	}

	/**
	 * This value comes from the same per-locale instance as every other key, so all strings
	 * returned for one Locale argument are read from one object.
	 */
	private String Properties_tip;
	public static String Properties_tip() {
		return getLocaleMessages(defaultLocale).Properties_tip_impl();
	}

	public static String Properties_tip(Locale locale) {
		return getLocaleMessages(locale).Properties_tip_impl();
	}

	private String Properties_tip_impl() {
		return Properties_tip;
	}

	private String QuarterYearFormat_MediumCount_txt;
	public static String QuarterYearFormat_MediumCount_txt() {
		return getLocaleMessages(defaultLocale).QuarterYearFormat_MediumCount_txt_impl();
	}

	public static String QuarterYearFormat_MediumCount_txt(Locale locale) {
		return getLocaleMessages(locale).QuarterYearFormat_MediumCount_txt_impl();
	}

	private String QuarterYearFormat_MediumCount_txt_impl() {
		return QuarterYearFormat_MediumCount_txt;
	}

	private String MonthFormat_ShortName_txt;
	public static String MonthFormat_ShortName_txt() {
		return getLocaleMessages(defaultLocale).MonthFormat_ShortName_txt_impl();
	}

	public static String MonthFormat_ShortName_txt(Locale locale) {
		return getLocaleMessages(locale).MonthFormat_ShortName_txt_impl();
	}

	private String MonthFormat_ShortName_txt_impl() {
		return MonthFormat_ShortName_txt;
	}

	/**
	 * This key and New_tip further down are resolved independently. Each makes its own
	 * getLocaleMessages call and takes the lock once per read.
	 */
	private String New_action_label;
	public static String New_action_label() {
		return getLocaleMessages(defaultLocale).New_action_label_impl();
	}

	public static String New_action_label(Locale locale) {
		return getLocaleMessages(locale).New_action_label_impl();
	}

	private String New_action_label_impl() {
		return New_action_label;
	}

	private String PeriodFormatsPage_Years_control_label;
	public static String PeriodFormatsPage_Years_control_label() {
		return getLocaleMessages(defaultLocale).PeriodFormatsPage_Years_control_label_impl();
	}

	public static String PeriodFormatsPage_Years_control_label(Locale locale) {
		return getLocaleMessages(locale).PeriodFormatsPage_Years_control_label_impl();
	}

	private String PeriodFormatsPage_Years_control_label_impl() {
		return PeriodFormatsPage_Years_control_label;
	}

	private String QuarterYearFormat_LongCount_txt;
	public static String QuarterYearFormat_LongCount_txt() {
		return getLocaleMessages(defaultLocale).QuarterYearFormat_LongCount_txt_impl();
	}

	public static String QuarterYearFormat_LongCount_txt(Locale locale) {
		return getLocaleMessages(locale).QuarterYearFormat_LongCount_txt_impl();
	}

	private String QuarterYearFormat_LongCount_txt_impl() {
		return QuarterYearFormat_LongCount_txt;
	}

	private String YearFormat_MediumCount_txt;
	public static String YearFormat_MediumCount_txt() {
		return getLocaleMessages(defaultLocale).YearFormat_MediumCount_txt_impl();
	}

	public static String YearFormat_MediumCount_txt(Locale locale) {
		return getLocaleMessages(locale).YearFormat_MediumCount_txt_impl();
	}

	private String YearFormat_MediumCount_txt_impl() {
		return YearFormat_MediumCount_txt;
	}

	private String Search_Calendars_elementName_txt;
	public static String Search_Calendars_elementName_txt() {
		return getLocaleMessages(defaultLocale).Search_Calendars_elementName_txt_impl();
	}

	public static String Search_Calendars_elementName_txt(Locale locale) {
		return getLocaleMessages(locale).Search_Calendars_elementName_txt_impl();
	}

	private String Search_Calendars_elementName_txt_impl() {
		return Search_Calendars_elementName_txt;
	}

	private String New_tip;
	public static String New_tip() {
		return getLocaleMessages(defaultLocale).New_tip_impl();
	}

	public static String New_tip(Locale locale) {
		return getLocaleMessages(locale).New_tip_impl();
	}

	private String New_tip_impl() {
		return New_tip;
	}

	/**
	 * This key and Delete_multi_tip are separate keys. Choosing between them is left to callers,
	 * because this class only returns each value as stored.
	 */
	private String Delete_single_tip;
	public static String Delete_single_tip() {
		return getLocaleMessages(defaultLocale).Delete_single_tip_impl();
	}

	public static String Delete_single_tip(Locale locale) {
		return getLocaleMessages(locale).Delete_single_tip_impl();
	}

	private String Delete_single_tip_impl() {
		return Delete_single_tip;
	}

	private String PeriodFormatsPage_description_txt;
	public static String PeriodFormatsPage_description_txt() {
		return getLocaleMessages(defaultLocale).PeriodFormatsPage_description_txt_impl();
	}

	public static String PeriodFormatsPage_description_txt(Locale locale) {
		return getLocaleMessages(locale).PeriodFormatsPage_description_txt_impl();
	}

	private String PeriodFormatsPage_description_txt_impl() {
		return PeriodFormatsPage_description_txt;
	}

	private String MonthFormat_LongName_txt;
	public static String MonthFormat_LongName_txt() {
		return getLocaleMessages(defaultLocale).MonthFormat_LongName_txt_impl();
	}

	public static String MonthFormat_LongName_txt(Locale locale) {
		return getLocaleMessages(locale).MonthFormat_LongName_txt_impl();
	}

	private String MonthFormat_LongName_txt_impl() {
		return MonthFormat_LongName_txt;
	}

	private String IDPage_description_txt;
	public static String IDPage_description_txt() {
		return getLocaleMessages(defaultLocale).IDPage_description_txt_impl();
	}

	public static String IDPage_description_txt(Locale locale) {
		return getLocaleMessages(locale).IDPage_description_txt_impl();
	}

	private String IDPage_description_txt_impl() {
		return IDPage_description_txt;
	}

	/**
	 * The multi form is read from the same instance as Delete_single_tip when both are requested
	 * with equal locales, so the two always come from one locale's bundle.
	 */
	private String Delete_multi_tip;
	public static String Delete_multi_tip() {
		return getLocaleMessages(defaultLocale).Delete_multi_tip_impl();
	}

	public static String Delete_multi_tip(Locale locale) {
		return getLocaleMessages(locale).Delete_multi_tip_impl();
	}

	private String Delete_multi_tip_impl() {
		return Delete_multi_tip;
	}

	private String WeekFormat_ShortCount_txt;
	public static String WeekFormat_ShortCount_txt() {
		return getLocaleMessages(defaultLocale).WeekFormat_ShortCount_txt_impl();
	}

	public static String WeekFormat_ShortCount_txt(Locale locale) {
		return getLocaleMessages(locale).WeekFormat_ShortCount_txt_impl();
	}

	private String WeekFormat_ShortCount_txt_impl() {
		return WeekFormat_ShortCount_txt;
	}

	private String MonthFormat_LongCount_txt;
	public static String MonthFormat_LongCount_txt() {
		return getLocaleMessages(defaultLocale).MonthFormat_LongCount_txt_impl();
	}

	public static String MonthFormat_LongCount_txt(Locale locale) {
		return getLocaleMessages(locale).MonthFormat_LongCount_txt_impl();
	}

	private String MonthFormat_LongCount_txt_impl() {
		return MonthFormat_LongCount_txt;
	}

	/**
	 * Stored and returned like every other key, with no special handling for the "None" variant.
	 */
	private String WeekFormat_None_txt;
	public static String WeekFormat_None_txt() {
		return getLocaleMessages(defaultLocale).WeekFormat_None_txt_impl();
	}

	public static String WeekFormat_None_txt(Locale locale) {
		return getLocaleMessages(locale).WeekFormat_None_txt_impl();
	}

	private String WeekFormat_None_txt_impl() {
		return WeekFormat_None_txt;
	}

	/**
	 * The no-argument form never builds an instance. The Locale form may build one on first use,
	 * so its first call can take longer than later calls.
	 */
	private String PeriodFormatsPage_Weeks_control_label;
	public static String PeriodFormatsPage_Weeks_control_label() {
		return getLocaleMessages(defaultLocale).PeriodFormatsPage_Weeks_control_label_impl();
	}

	public static String PeriodFormatsPage_Weeks_control_label(Locale locale) {
		return getLocaleMessages(locale).PeriodFormatsPage_Weeks_control_label_impl();
	}

	private String PeriodFormatsPage_Weeks_control_label_impl() {
		return PeriodFormatsPage_Weeks_control_label;
	}

	/**
	 * The last key in the class, following the same pattern. Like every _impl getter, its getter
	 * is private, so it is reached only through the two static accessors above it.
	 */
	private String MonthFormat_MediumCount_txt;
	public static String MonthFormat_MediumCount_txt() {
		return getLocaleMessages(defaultLocale).MonthFormat_MediumCount_txt_impl();
	}

	public static String MonthFormat_MediumCount_txt(Locale locale) {
		return getLocaleMessages(locale).MonthFormat_MediumCount_txt_impl();
	}

	private String MonthFormat_MediumCount_txt_impl() {
		return MonthFormat_MediumCount_txt;
	}

}
