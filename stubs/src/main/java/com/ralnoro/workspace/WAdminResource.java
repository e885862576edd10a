// Stand-in for the maker's per-class resource bundle (ClassName.properties beside the class); a missing key reads as itself.
package com.ralnoro.workspace;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WAdminResource {
    private final Class m_class;
    private final ResourceBundle m_bundle;
    public WAdminResource(Class cls) {
        m_class = cls;
        ResourceBundle b = null;
        try {
            b = ResourceBundle.getBundle(cls.getName(), java.util.Locale.getDefault(), cls.getClassLoader());
        } catch (MissingResourceException ex) {
            b = null;
        }
        m_bundle = b;
    }
    public static WAdminResource getBundle(Class cls) { return new WAdminResource(cls); }
    public String getString(String key) {
        try {
            return m_bundle == null ? key : m_bundle.getString(key);
        } catch (MissingResourceException ex) {
            return key;
        }
    }
    public String formatString(String key, Object[] args) { return MessageFormat.format(getString(key), args); }
    public String formatString(String key, Object a1, Object a2) { return formatString(key, new Object[] { a1, a2 }); }
    public String formatString(String key, Object a1) { return formatString(key, new Object[] { a1 }); }
    public String formatString(String key, String a1) { return formatString(key, new Object[] { a1 }); }
    public String formatString(String key, String a1, String a2) { return formatString(key, new Object[] { a1, a2 }); }
    public String formatString(String key, String a1, String a2, String a3) { return formatString(key, new Object[] { a1, a2, a3 }); }
    public String formatString(String key, String a1, String a2, String a3, String a4) { return formatString(key, new Object[] { a1, a2, a3, a4 }); }
    public String formatString(String key, String a1, String a2, String a3, String a4, String a5) { return formatString(key, new Object[] { a1, a2, a3, a4, a5 }); }
    public String formatString(String key, String[] args) { return formatString(key, (Object[]) args); }
    /** The image named by the key's value, next to the class. */
    public java.net.URL getIconURL(String key) { return m_class.getResource(getString(key)); }
    public javax.swing.Icon getIcon(String key) {
        java.net.URL u = getIconURL(key);
        return u == null ? null : new javax.swing.ImageIcon(u);
    }
    public int getInt(String key) { return Integer.parseInt(getString(key).trim()); }
    public int getInt(String key, int notFound) {
        try {
            return getInt(key);
        } catch (NumberFormatException ex) {
            return notFound;
        }
    }
    /** The icon of a metadata type (open or closed) from the workspace's images; null when there is none. */
    public static javax.swing.Icon getTypeIcon(String type, boolean closed) {
        java.net.URL u = WAdminResource.class.getResource("images/" + type + ".gif");
        return u == null ? null : new javax.swing.ImageIcon(u);
    }
    public javax.swing.ImageIcon getImageIcon(String key) { return (javax.swing.ImageIcon) getIcon(key); }
    public String messageString(String key, Object... args) { return formatString(key, args); }
}
