package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.text.util.NLS;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The messages shared by the solutions plug-ins, one instance per locale; the accessors come in pairs,
 * for the default locale and for a given one.
 */
public class CommonResources extends NLS {
   private static final String BUNDLE_NAME = "com.ralnoro.solutions.rcp.commons.ui.CommonResources";
   private static final Locale defaultLocale = Locale.getDefault();
   private static Map locales = new HashMap();
   private String Error_window_title;
   private String LogonError_txt;

   private static CommonResources getLocaleMessages(final Locale locale) {
      synchronized(CommonResources.class) {
         CommonResources instance = (CommonResources)locales.get(locale);
         if (instance == null) {
            instance = new CommonResources(locale);
            locales.put(locale, instance);
         }
         return instance;
      }
   }

   private CommonResources(final Locale locale) {
      this.initializeMessages(BUNDLE_NAME, locale);
   }

   public static String Error_window_title() {
      return getLocaleMessages(defaultLocale).Error_window_title;
   }

   public static String Error_window_title(final Locale locale) {
      return getLocaleMessages(locale).Error_window_title;
   }

   public static String LogonError_txt() {
      return getLocaleMessages(defaultLocale).LogonError_txt;
   }

   public static String LogonError_txt(final Locale locale) {
      return getLocaleMessages(locale).LogonError_txt;
   }
}
