/*
 * Prints locale diagnostics without asserting anything: first the client JVM's default locale,
 * then, for the default and for each locale the JVM reports as available, the locale IDs
 * localeDelegate returns as applicable, joined by commas.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Locale;

public class TestLocale extends MetadataFixture {

    public TestLocale(String name) {
        super(name);
    }

    public void testGetLocalDefaultLocale() {
        System.out.println("client default Locale: "+
          Locale.getDefault().toString());
    }

    private void printApplicableIds(Locale locale, LocaleID[] ids) {
        System.out.println("ids applicable to \"" + locale + "\": "
          + ArrayUtil.toString(ids, ", "));
    }

    private void testAndPrint(Locale locale) throws Exception {
        LocaleID[] ids = localeDelegate.getApplicableLocaleIds(locale);
        printApplicableIds(locale, ids);
    }

    public void testGetApplicableLocaleIds() throws Exception {
        testAndPrint(Locale.getDefault());
        // The default is queried first, and it may appear again among the available locales.
        Locale[] locs = Locale.getAvailableLocales();
        for(int i = 0; i < locs.length; i++) {
            testAndPrint(locs[i]);
        }
    }

}
