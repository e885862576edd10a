// Stand-in for the platform's group of attribute descriptors of an entity.
package com.ralnoro.entities;

public interface AttributeGroupInterface {
    String[] getAttributeDescriptorNames(boolean visibleOnly);

    AttributeDescriptor getAttributeDescriptor(String name);
}
