/*
 * Answers locale queries from the locale collection held by the DataLocaleFactory singleton: all
 * locales, the default one, or the IDs that apply to a language, country and variant. Each method
 * passes the security context to ObjectUtil.touch and makes no authorization check of its own.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.data.DataLocaleFactory;
import com.ralnoro.solutions.odcs.data.Locales;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Locale;

/**
 * Session bean for looking up data locales.
 */

public class LocaleFinderBean extends AbstractStatelessSessionBean {

  public DataLocale[] getAllLocales(SecurityContext sec) {
    ObjectUtil.touch(sec);

    return DataLocaleFactory.getInstance().getLocales().getAll();
  }

  public DataLocale getDefaultLocale(SecurityContext sec) {
    ObjectUtil.touch(sec);

    return DataLocaleFactory.getInstance().getLocales().getDefault();
  }

  public LocaleID[] getApplicableLocaleIds(String lang, String country, String variant, SecurityContext sec) {
    ObjectUtil.touch(sec);

    Locales locales = DataLocaleFactory.getInstance().getLocales();
    // java.util.Locale throws NullPointerException on a null argument, so an unused country or
    // variant must be given as an empty string.
    Locale locale = new Locale(lang, country, variant);

    return locales.getApplicableLocaleIds(locale);
  }
}
