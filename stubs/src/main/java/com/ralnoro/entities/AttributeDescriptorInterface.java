// Stand-in for the platform's description of an entity attribute: its supplemental properties.
package com.ralnoro.entities;

public interface AttributeDescriptorInterface {

	void setSupplementalProperty(String name, Object value);

	Object getSupplementalProperty(String name);
}
