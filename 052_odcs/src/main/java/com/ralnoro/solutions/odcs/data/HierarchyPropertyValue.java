/*
 * Holds one property value attached to a hierarchy, typed "odcs/hierarchy".
 */
package com.ralnoro.solutions.odcs.data;

public final class HierarchyPropertyValue
	extends SlowlyChangingPropertyValue
{
	HierarchyPropertyValue() {}
	public String getObjectTypeName()
	{
		return "odcs/hierarchy";
	}
}
