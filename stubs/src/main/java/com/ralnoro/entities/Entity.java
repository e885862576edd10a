// Stand-in for the platform's entity: a named set of attribute values, each with a descriptor (label, visibility).
package com.ralnoro.entities;

import java.util.LinkedHashMap;
import java.util.Map;

public class Entity implements Cloneable {
    private Map attributes = new LinkedHashMap();
    private AttributeGroup group = new AttributeGroup();

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) throws AttributeSetException {
        if (name == null) {
            throw new AttributeSetException("An attribute needs a name");
        }
        attributes.put(name, value);
        group.describe(name);
    }

    /** Drops the attribute's value: the entity no longer contains it (its descriptor stays). */
    public void clearAttribute(String name) {
        attributes.remove(name);
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
        group.remove(name);
    }

    public boolean containsAttributeNamed(String name) {
        return attributes.containsKey(name);
    }

    public String[] listAttributeNames() {
        return (String[]) attributes.keySet().toArray(new String[0]);
    }

    /** @return the names of the visible attributes only, or of all; sorted, or in the order first set */
    public String[] listAttributeNames(boolean visibleOnly, boolean sorted) {
        String[] names = visibleOnly ? group.getAttributeDescriptorNames(true) : listAttributeNames();
        if (sorted) {
            java.util.Arrays.sort(names);
        }
        return names;
    }

    /** A copy with its own attribute values (the values themselves are shared). */
    public Object clone() throws CloneNotSupportedException {
        Entity copy = (Entity) super.clone();
        copy.attributes = new LinkedHashMap(attributes);
        copy.group = group.copy();
        return copy;
    }

    public AttributeDescriptor getAttributeDescriptor(String name) {
        return group.describe(name);
    }

    public AttributeGroupInterface getAttributeGroup() {
        return group;
    }
}
