// Stand-in for the risk platform's descriptor of a metadata item: name, path, label and attributes.
package com.ralnoro.risk.common.meta;

import java.util.HashMap;
import java.util.Map;

public class MetaDescriptor {
    private final String name;
    private final String path;
    private String label;
    private final Map<String, String> attributes = new HashMap<String, String>();

    public MetaDescriptor(String name, String path) {
        this(name, path, name);
    }

    public MetaDescriptor(String name, String path, String label) {
        this.name = name;
        this.path = path;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** name, path, label and every attribute, for the client. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>(attributes);
        map.put("name", name);
        map.put("path", path);
        map.put("label", label);
        return map;
    }

    public String toString() {
        return name + " (" + path + ")";
    }
}
