// Stand-in for the platform's entity: a named set of attribute values.
package com.ralnoro.entities;

import java.util.LinkedHashMap;
import java.util.Map;

public class Entity {
    private final Map attributes = new LinkedHashMap();

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) throws AttributeSetException {
        if (name == null) {
            throw new AttributeSetException("An attribute needs a name");
        }
        attributes.put(name, value);
    }

    public String[] listAttributeNames() {
        return (String[]) attributes.keySet().toArray(new String[0]);
    }
}
