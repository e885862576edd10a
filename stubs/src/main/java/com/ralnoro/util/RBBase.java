// Stand-in for the maker's resource bundle base: the bundle of that name in the subclass's package; a missing key reads as itself.
package com.ralnoro.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class RBBase {
    private final String m_baseName;
    public RBBase() { this("Resources"); }
    public RBBase(String name) { m_baseName = getClass().getPackage().getName() + "." + name; }
    public ResourceBundle _getResources() { return _getResources(Locale.getDefault()); }
    private ResourceBundle _getResources(Locale locale) {
        try {
            return ResourceBundle.getBundle(m_baseName, locale, getClass().getClassLoader());
        } catch (MissingResourceException ex) {
            return null;
        }
    }
    public String _getStringResource(String key) { return _getStringResource(key, Locale.getDefault()); }
    public String _getStringResource(String key, Locale locale) {
        ResourceBundle b = _getResources(locale);
        try {
            return b == null ? key : b.getString(key);
        } catch (MissingResourceException ex) {
            return key;
        }
    }
}
