/*
 * Serves localized UI strings for the data-locale screens through static accessors, each in two
 * forms: one using the JVM default locale captured when the class loads, and one taking an
 * explicit Locale. Both forms go through getLocaleMessages, which returns one cached Resources
 * instance per locale, creating it on first request, and then call a private _impl method on that
 * instance. The _impl methods either return a String field as is or, for the _fmt_ entries, pass
 * it to MessageFormat with the given arguments. The String fields are never assigned in this
 * class; their values come from the inherited initializeMessages call made in the constructor.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n;

import com.ralnoro.text.util.NLS;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Resources extends NLS {
   private static final String BUNDLE_NAME =
      "com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources";
   /**
    * Read once at class load, so a later Locale.setDefault does not change which locale the
    * accessors without a Locale parameter use.
    */
   private static final Locale defaultLocale = Locale.getDefault();
   /**
    * Cache from Locale to its Resources instance; it uses raw types, so values are cast on read.
    * Outside the static initializer it is read and written only inside getLocaleMessages under the
    * class lock, because HashMap is not thread-safe.
    */
   private static Map locales = new HashMap();
   /**
    * One field per accessor pair; each stays null unless initializeMessages sets it, and the plain
    * accessors then return null.
    */
   private String DataLocales_Current_fmt_txt;
   private String DataLocale_Current_tip;
   private String ExistsWarning_txt;
   private String New_tip;
   private String CustomPage_Language_control_label;
   private String CountryRegion_control_label;
   private String PrimaryLocaleId_AlternateLocaleId_fmt_txt;
   private String MethodPage_Default_radio_label;
   private String Search_DataLocales_elementName_txt;
   private String Language_control_label;
   private String CustomPage_header_title;
   private String Duplicate_window_title;
   private String MethodPage_header_title;
   private String CustomPage_LocalesExists_msg_txt;
   private String MethodPage_Custom_radio_label;
   private String CustomPage_description_txt;
   private String CustomPage_Country_control_label;
   private String DataLocales_Default_fmt_txt;
   private String MethodPage_description_txt;
   private String New_window_title;
   private String New_action_label;
   private String DataLocales_DefaultCurrent_fmt_txt;
   private String DataLocale_NotSet_txt;
   static {
      // Seeds the cache with the default locale during class initialization, which the JVM runs
      // once under its own lock, so the first default-locale lookup finds an entry without
      // building one.
      locales.put(
         defaultLocale,
         new Resources(
            "com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources",
            defaultLocale));
   }

   private static Resources getLocaleMessages(final Locale locale) {
      // Locking the class object makes the check-then-put atomic: two threads asking for the same
      // new locale get the same instance, and only one constructor call runs for it. The lock also
      // covers the constructor call, so loading a new locale blocks lookups for every other locale
      // until it finishes.
      synchronized(Resources.class) {
         Resources instance = (Resources)locales.get(locale);
         // A miss builds and stores an instance; entries are never removed, so the map grows by
         // one for each distinct Locale requested, with equality decided by Locale.equals (for
         // example en_US and en are separate entries).
         if (instance == null) {
            instance = new Resources(
               "com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources",
               locale);
            locales.put(locale, instance);
         }

         return instance;
      }
   }

   private Resources(final String _bundleName, final Locale locale) {
      // Fills this instance's message fields for the given locale; it runs while getLocaleMessages
      // holds the class lock.
      this.initializeMessages("com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources", locale);
   }

   /**
    * Default-locale form; the overload below takes an explicit locale. arg0 replaces {0} in the
    * stored pattern, so a pattern of "Current: {0}" with arg0 "fr_FR" yields "Current: fr_FR".
    */
   public static String DataLocales_Current_fmt_txt(final Object arg0) {
      return getLocaleMessages(defaultLocale).DataLocales_Current_fmt_txt_impl(arg0);
   }

   public static String DataLocales_Current_fmt_txt(final Locale locale, final Object arg0) {
      return getLocaleMessages(locale).DataLocales_Current_fmt_txt_impl(arg0);
   }

   /**
    * MessageFormat.format formats arguments with the JVM's default format locale, not the locale
    * used to pick the pattern, so a numeric or date argument follows the default locale even in
    * the explicit-locale overload. Single quotes in the pattern act as quoting and must be doubled
    * to print one.
    */
   private String DataLocales_Current_fmt_txt_impl(final Object arg0) {
      return MessageFormat.format(this.DataLocales_Current_fmt_txt, arg0);
   }

   public static String DataLocale_Current_tip(final Object arg0) {
      return getLocaleMessages(defaultLocale).DataLocale_Current_tip_impl(arg0);
   }

   public static String DataLocale_Current_tip(final Locale locale, final Object arg0) {
      return getLocaleMessages(locale).DataLocale_Current_tip_impl(arg0);
   }

   private String DataLocale_Current_tip_impl(final Object arg0) {
      return MessageFormat.format(this.DataLocale_Current_tip, arg0);
   }

   /**
    * Plain texts take no arguments and skip MessageFormat, so braces and quotes in them are
    * returned literally.
    */
   public static String ExistsWarning_txt() {
      return getLocaleMessages(defaultLocale).ExistsWarning_txt_impl();
   }

   public static String ExistsWarning_txt(final Locale locale) {
      return getLocaleMessages(locale).ExistsWarning_txt_impl();
   }

   private String ExistsWarning_txt_impl() {
      return this.ExistsWarning_txt;
   }

   public static String New_tip() {
      return getLocaleMessages(defaultLocale).New_tip_impl();
   }

   public static String New_tip(final Locale locale) {
      return getLocaleMessages(locale).New_tip_impl();
   }

   private String New_tip_impl() {
      return this.New_tip;
   }

   public static String CustomPage_Language_control_label() {
      return getLocaleMessages(defaultLocale)
         .CustomPage_Language_control_label_impl();
   }

   public static String CustomPage_Language_control_label(final Locale locale) {
      return getLocaleMessages(locale)
         .CustomPage_Language_control_label_impl();
   }

   private String CustomPage_Language_control_label_impl() {
      return this.CustomPage_Language_control_label;
   }

   public static String CountryRegion_control_label() {
      return getLocaleMessages(defaultLocale)
         .CountryRegion_control_label_impl();
   }

   public static String CountryRegion_control_label(final Locale locale) {
      return getLocaleMessages(locale).CountryRegion_control_label_impl();
   }

   private String CountryRegion_control_label_impl() {
      return this.CountryRegion_control_label;
   }

   /**
    * Two-argument pattern: arg0 fills {0} and arg1 fills {1}; with a pattern such as "{0} ({1})"
    * and arguments "en" and "de" the result is "en (de)". A translation may place the placeholders
    * in any order, since they are matched by index.
    */
   public static String PrimaryLocaleId_AlternateLocaleId_fmt_txt(
      final Object arg0,
      final Object arg1) {
      return getLocaleMessages(
         defaultLocale)
         .PrimaryLocaleId_AlternateLocaleId_fmt_txt_impl(
            arg0,
            arg1);
   }

   public static String PrimaryLocaleId_AlternateLocaleId_fmt_txt(
      final Locale locale,
      final Object arg0,
      final Object arg1) {
      return getLocaleMessages(locale)
         .PrimaryLocaleId_AlternateLocaleId_fmt_txt_impl(
            arg0,
            arg1);
   }

   private String PrimaryLocaleId_AlternateLocaleId_fmt_txt_impl(
      final Object arg0,
      final Object arg1) {
      return MessageFormat.format(
         this.PrimaryLocaleId_AlternateLocaleId_fmt_txt,
         arg0,
         arg1);
   }

   public static String MethodPage_Default_radio_label() {
      return getLocaleMessages(defaultLocale)
         .MethodPage_Default_radio_label_impl();
   }

   public static String MethodPage_Default_radio_label(final Locale locale) {
      return getLocaleMessages(locale).MethodPage_Default_radio_label_impl();
   }

   private String MethodPage_Default_radio_label_impl() {
      return this.MethodPage_Default_radio_label;
   }

   public static String Search_DataLocales_elementName_txt() {
      return getLocaleMessages(defaultLocale)
         .Search_DataLocales_elementName_txt_impl();
   }

   public static String Search_DataLocales_elementName_txt(final Locale locale) {
      return getLocaleMessages(locale)
         .Search_DataLocales_elementName_txt_impl();
   }

   private String Search_DataLocales_elementName_txt_impl() {
      return this.Search_DataLocales_elementName_txt;
   }

   public static String Language_control_label() {
      return getLocaleMessages(defaultLocale).Language_control_label_impl();
   }

   public static String Language_control_label(final Locale locale) {
      return getLocaleMessages(locale).Language_control_label_impl();
   }

   private String Language_control_label_impl() {
      return this.Language_control_label;
   }

   public static String CustomPage_header_title() {
      return getLocaleMessages(defaultLocale).CustomPage_header_title_impl();
   }

   public static String CustomPage_header_title(final Locale locale) {
      return getLocaleMessages(locale).CustomPage_header_title_impl();
   }

   private String CustomPage_header_title_impl() {
      return this.CustomPage_header_title;
   }

   public static String Duplicate_window_title() {
      return getLocaleMessages(defaultLocale)
         .Duplicate_window_title_impl();
   }

   public static String Duplicate_window_title(final Locale locale) {
      return getLocaleMessages(locale).Duplicate_window_title_impl();
   }

   private String Duplicate_window_title_impl() {
      return this.Duplicate_window_title;
   }

   public static String MethodPage_header_title() {
      return getLocaleMessages(defaultLocale).MethodPage_header_title_impl();
   }

   public static String MethodPage_header_title(final Locale locale) {
      return getLocaleMessages(locale).MethodPage_header_title_impl();
   }

   private String MethodPage_header_title_impl() {
      return this.MethodPage_header_title;
   }

   public static String CustomPage_LocalesExists_msg_txt() {
      return getLocaleMessages(defaultLocale)
         .CustomPage_LocalesExists_msg_txt_impl();
   }

   public static String CustomPage_LocalesExists_msg_txt(final Locale locale) {
      return getLocaleMessages(locale)
         .CustomPage_LocalesExists_msg_txt_impl();
   }

   private String CustomPage_LocalesExists_msg_txt_impl() {
      return this.CustomPage_LocalesExists_msg_txt;
   }

   public static String MethodPage_Custom_radio_label() {
      return getLocaleMessages(defaultLocale)
         .MethodPage_Custom_radio_label_impl();
   }

   public static String MethodPage_Custom_radio_label(final Locale locale) {
      return getLocaleMessages(locale).MethodPage_Custom_radio_label_impl();
   }

   private String MethodPage_Custom_radio_label_impl() {
      return this.MethodPage_Custom_radio_label;
   }

   public static String CustomPage_description_txt() {
      return getLocaleMessages(defaultLocale)
         .CustomPage_description_txt_impl();
   }

   public static String CustomPage_description_txt(final Locale locale) {
      return getLocaleMessages(locale).CustomPage_description_txt_impl();
   }

   private String CustomPage_description_txt_impl() {
      return this.CustomPage_description_txt;
   }

   public static String CustomPage_Country_control_label() {
      return getLocaleMessages(defaultLocale)
         .CustomPage_Country_control_label_impl();
   }

   public static String CustomPage_Country_control_label(final Locale locale) {
      return getLocaleMessages(locale)
         .CustomPage_Country_control_label_impl();
   }

   private String CustomPage_Country_control_label_impl() {
      return this.CustomPage_Country_control_label;
   }

   /**
    * If the stored pattern holds a placeholder beyond {0}, MessageFormat leaves it in the output
    * as literal text such as "{1}", because only one argument is passed.
    */
   public static String DataLocales_Default_fmt_txt(final Object arg0) {
      return getLocaleMessages(defaultLocale).DataLocales_Default_fmt_txt_impl(
         arg0);
   }

   public static String DataLocales_Default_fmt_txt(
      final Locale locale,
      final Object arg0) {
      return getLocaleMessages(locale).DataLocales_Default_fmt_txt_impl(arg0);
   }

   private String DataLocales_Default_fmt_txt_impl(final Object arg0) {
      return MessageFormat.format(this.DataLocales_Default_fmt_txt, arg0);
   }

   public static String MethodPage_description_txt() {
      return getLocaleMessages(defaultLocale)
         .MethodPage_description_txt_impl();
   }

   public static String MethodPage_description_txt(final Locale locale) {
      return getLocaleMessages(locale).MethodPage_description_txt_impl();
   }

   private String MethodPage_description_txt_impl() {
      return this.MethodPage_description_txt;
   }

   public static String New_window_title() {
      return getLocaleMessages(defaultLocale).New_window_title_impl();
   }

   public static String New_window_title(final Locale locale) {
      return getLocaleMessages(locale).New_window_title_impl();
   }

   private String New_window_title_impl() {
      return this.New_window_title;
   }

   public static String New_action_label() {
      return getLocaleMessages(defaultLocale).New_action_label_impl();
   }

   public static String New_action_label(final Locale locale) {
      return getLocaleMessages(locale).New_action_label_impl();
   }

   private String New_action_label_impl() {
      return this.New_action_label;
   }

   /**
    * Same caching path as the others: the first call for a locale builds its instance under the
    * lock, later calls only do a map lookup.
    */
   public static String DataLocales_DefaultCurrent_fmt_txt(final Object arg0) {
      return getLocaleMessages(defaultLocale)
         .DataLocales_DefaultCurrent_fmt_txt_impl(arg0);
   }

   public static String DataLocales_DefaultCurrent_fmt_txt(
      final Locale locale,
      final Object arg0) {
      return getLocaleMessages(locale).DataLocales_DefaultCurrent_fmt_txt_impl(
         arg0);
   }

   private String DataLocales_DefaultCurrent_fmt_txt_impl(final Object arg0) {
      return MessageFormat.format(
         this.DataLocales_DefaultCurrent_fmt_txt,
         arg0);
   }

   public static String DataLocale_NotSet_txt() {
      return getLocaleMessages(defaultLocale).DataLocale_NotSet_txt_impl();
   }

   /**
    * Passing a locale not seen before adds a new cache entry, even when it resolves to the same
    * texts as another locale.
    */
   public static String DataLocale_NotSet_txt(final Locale locale) {
      return getLocaleMessages(locale).DataLocale_NotSet_txt_impl();
   }

   private String DataLocale_NotSet_txt_impl() {
      return this.DataLocale_NotSet_txt;
   }
}
