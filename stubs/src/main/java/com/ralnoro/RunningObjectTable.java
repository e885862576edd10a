// Stand-in for the platform's com.ralnoro.RunningObjectTable (the host's registry of named running components).
package com.ralnoro;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Components registered by name ("frame.component").
 */
public class RunningObjectTable {
    private static final Map<String, Object> components = new LinkedHashMap<String, Object>();

    public static synchronized void registerComponent(String name, Object component) {
        components.put(name, component);
    }

    public static synchronized Object lookupComponent(String name) {
        return components.get(name);
    }

    /** @return the name the component is registered under, or null */
    public static synchronized String lookupComponentName(Object component) {
        for (Map.Entry<String, Object> e : components.entrySet())
            if (e.getValue() == component)
                return e.getKey();
        return null;
    }

    public static synchronized Enumeration getComponentNames() {
        return Collections.enumeration(new java.util.ArrayList<String>(components.keySet()));
    }
}
