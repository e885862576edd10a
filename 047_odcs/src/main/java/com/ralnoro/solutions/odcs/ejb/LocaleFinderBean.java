/*
 * Read-only lookups of data locales. Each method fetches the current Locales from
 * DataLocaleFactory and asks it for all locales, the default locale, one locale by id, or the ids
 * that apply to a java.util.Locale. The Locale-taking methods split the Locale into language,
 * country and variant and go through the string overload. getApplicableLocator wraps those ids
 * with an as-of date.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.DataLocaleFactory;
import com.ralnoro.solutions.odcs.data.Locales;
import com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinderInterface;

import java.util.Date;
import java.util.Locale;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service "odcs.localeFinderService" to select locales.
 */
@Scope(value = "singleton")
@Service("odcs.localeFinderService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = { Exception.class })
public class LocaleFinderBean extends ODCSBaseBean implements
    LocaleFinderInterface {
  public DataLocale[] getAllLocales() {
    return DataLocaleFactory.getInstance().getLocales().getAll();
  }

  public DataLocale getDefaultLocale() {
    return DataLocaleFactory.getInstance().getLocales().getDefault();
  }

  // Builds a java.util.Locale from the three parts and asks Locales which locale ids apply to it.
  // The Locale constructor throws NullPointerException if any part is null, so every part must be
  // non-null.
  public LocaleID[] getApplicableLocaleIds(final String lang,
                                           final String country,
                                           final String variant
  ) {
    final Locales locales = DataLocaleFactory.getInstance().getLocales();
    final Locale locale = new Locale(lang, country, variant);
    return locales.getApplicableLocaleIds(locale);
  }

  public LocaleID[] getApplicableLocaleIds(final Locale locale) {
    return getApplicableLocaleIds(locale.getLanguage(),
                                  locale.getCountry(),
                                  locale.getVariant());
  }

  // Pairs the applicable ids for the locale with asof in a new Locator; each call builds a new
  // Locator.
  public Locator getApplicableLocator(final Locale locale,
                                      final Date asof) {
    final LocaleID[] localeIds = getApplicableLocaleIds(locale.getLanguage(),
                                                        locale.getCountry(),
                                                        locale.getVariant());
    return new Locator(localeIds, asof);
  }

  // Looks the id up in the factory's current locale set and returns what Locales.find gives.
  @Override
  public DataLocale findLocale(final LocaleID localeId) {
    final Locales locales = DataLocaleFactory.getInstance().getLocales();
    return locales.find(localeId);
  }

  private static final long serialVersionUID = 1L;
}
