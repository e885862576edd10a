/*
 * A property value of a hierarchy, tagged with the hierarchy's object type name.
 */
package com.ralnoro.solutions.odcs.data;

public final class HierarchyPropertyValue
		extends
		SlowlyChangingPropertyValue {

	HierarchyPropertyValue() {
	}

	public String getObjectTypeName() {
		return "odcs/hierarchy";
	}

}
