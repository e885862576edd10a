/*
 * Looks up the commons plug-in's UI texts by key from a resource bundle, one static method per
 * key, and formats with MessageFormat where the text takes arguments.
 */
package com.ralnoro.solutions.rcp.commons.internal.ui.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The commons plug-in's own messages, from its bundle Resources of the default locale.
 */
public class Resources {
   private static final String BUNDLE_NAME = "com.ralnoro.solutions.rcp.commons.internal.ui.i18n.Resources";

   private Resources() {
   }

   private static String text(final String key, final Object... args) {
      // The bundle is fetched on each call with the default locale of that moment; ResourceBundle
      // caches bundles, and a missing key throws MissingResourceException.
      String pattern = ResourceBundle.getBundle(BUNDLE_NAME, Locale.getDefault(), Resources.class.getClassLoader()).getString(key);
      // A text without arguments is returned as written, so MessageFormat quoting, such as doubled
      // apostrophes, is undone only for formatted texts.
      return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
   }

   public static String Identification_Error_InvalidCode_txt() {
      return text("Identification_Error_InvalidCode_txt");
   }

   public static String Summary_header_title() {
      return text("Summary_header_title");
   }

   public static String Summary_description_txt() {
      return text("Summary_description_txt");
   }

   public static String Summary_details_fmt_txt(final Object arg0, final Object arg1) {
      // arg0 and arg1 fill {0} and {1} in the pattern.
      return text("Summary_details_fmt_txt", arg0, arg1);
   }

   public static String ETLStatus_Report_link_txt() {
      return text("ETLStatus_Report_link_txt");
   }

   public static String Find_action_label() {
      return text("Find_action_label");
   }

   public static String Find_window_title() {
      return text("Find_window_title");
   }

   public static String Find_control_label() {
      return text("Find_control_label");
   }
}
