// Stand-in for the platform resource-bundle base: a bundle named relative to the subclass's package; a missing key reads as itself.
package com.ralnoro.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class RBBase {
    private final String baseName;

    protected RBBase(String name) {
        baseName = getClass().getPackage().getName() + "." + name;
    }

    protected ResourceBundle _getResources() {
        return ResourceBundle.getBundle(baseName);
    }

    protected String _getStringResource(String key) {
        return _getStringResource(key, Locale.getDefault());
    }

    protected String _getStringResource(String key, Locale locale) {
        try {
            return ResourceBundle.getBundle(baseName, locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
