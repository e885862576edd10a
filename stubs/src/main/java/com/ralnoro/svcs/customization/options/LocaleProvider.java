// Stand-in for the platform's com.ralnoro.svcs.customization.options.LocaleProvider (svcs.customization.options): only the members this program calls.
package com.ralnoro.svcs.customization.options;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class LocaleProvider {

    /** The locales this server offers (those of the JVM with a country), keyed "ll_CC", each named in the given locale. */
    public Map<String, String> getOptions(Locale locale, Object context) {
        Map<String, String> options = new TreeMap<String, String>();
        for (Locale l : Locale.getAvailableLocales()) {
            if (l.getCountry().length() > 0 && l.getVariant().length() == 0 && l.getScript().length() == 0) {
                options.put(l.getLanguage() + "_" + l.getCountry(), l.getDisplayName(locale == null ? Locale.getDefault() : locale));
            }
        }
        return options;
    }
}
