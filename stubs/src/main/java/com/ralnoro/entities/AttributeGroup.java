// Stand-in for the platform's group of attribute descriptors, in the order the attributes were first set.
package com.ralnoro.entities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttributeGroup implements AttributeGroupInterface {
    private final Map descriptors = new LinkedHashMap();

    AttributeDescriptor describe(String name) {
        AttributeDescriptor d = (AttributeDescriptor) descriptors.get(name);
        if (d == null) {
            d = new AttributeDescriptor(name);
            descriptors.put(name, d);
        }
        return d;
    }

    AttributeGroup copy() {
        AttributeGroup copy = new AttributeGroup();
        copy.descriptors.putAll(descriptors);
        return copy;
    }

    void remove(String name) {
        descriptors.remove(name);
    }

    public AttributeDescriptor getAttributeDescriptor(String name) {
        return (AttributeDescriptor) descriptors.get(name);
    }

    public String[] getAttributeDescriptorNames(boolean visibleOnly) {
        List names = new ArrayList();
        for (Iterator it = descriptors.values().iterator(); it.hasNext();) {
            AttributeDescriptor d = (AttributeDescriptor) it.next();
            if (!visibleOnly || d.isVisible()) {
                names.add(d.getName());
            }
        }
        return (String[]) names.toArray(new String[0]);
    }
}
