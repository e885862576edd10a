// Stand-in for the maker's resource-bundle base class: reads the bundle of that name in the subclass's package.
package com.ralnoro.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class RBBase {
    private final String bundleName;

    /** The bundle "Resources" of the subclass's package. */
    protected RBBase() {
        this("Resources");
    }

    protected RBBase(String resourceBundleName) {
        bundleName = getClass().getPackage().getName() + "." + resourceBundleName;
    }

    protected String _getStringResource(String key) {
        return _getResources().getString(key);
    }

    protected String _getStringResource(String key, Locale locale) {
        return _getResources(locale).getString(key);
    }

    protected ResourceBundle _getResources() {
        return _getResources(Locale.getDefault());
    }

    protected ResourceBundle _getResources(Locale locale) {
        return ResourceBundle.getBundle(bundleName, locale, getClass().getClassLoader());
    }
}
