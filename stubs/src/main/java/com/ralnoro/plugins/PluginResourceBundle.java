// Stand-in for the maker's plug-in resource bundle: the per-class bundle with message formatting.
package com.ralnoro.plugins;

public class PluginResourceBundle extends com.ralnoro.workspace.WAdminResource {
    public PluginResourceBundle(java.lang.Class cls) { super(cls); }
    public String messageString(String key) { return getString(key); }
    public String messageString(String key, Object[] args) { return formatString(key, args); }
    public String messageString(String key, Object a1) { return formatString(key, new Object[] { a1 }); }
    public String messageString(String key, Object a1, Object a2) { return formatString(key, new Object[] { a1, a2 }); }
    public String messageString(String key, Object a1, Object a2, Object a3) { return formatString(key, new Object[] { a1, a2, a3 }); }
    public String messageString(String key, Object a1, Object a2, Object a3, Object a4) { return formatString(key, new Object[] { a1, a2, a3, a4 }); }
}
