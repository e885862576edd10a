// Stand-in for the maker's plug-in repository: finds the bundles a pick list names.
package com.ralnoro.app;

public class Repository {
    private static final Repository s_default = new Repository();
    public static Repository getDefaultRepository() { return s_default; }
    public Plugin[] find(PickList list) throws java.net.MalformedURLException {
        java.util.List<Plugin> out = new java.util.ArrayList<Plugin>();
        for (String e : list.getEntries()) out.add(new Plugin(new java.io.File(e).toURI().toURL()));
        return out.toArray(new Plugin[0]);
    }
}
