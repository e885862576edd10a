/*
 * Wraps a single PropertyGroup behind one getter and setter pair.
 */
package com.ralnoro.webapp.beans;

public class PropertyGroups {
	private PropertyGroup propertyGroup;

	public PropertyGroup getPropertyGroup() {
		return propertyGroup;
	}

	public void setPropertyGroup(PropertyGroup propertyGroup) {
		this.propertyGroup = propertyGroup;
	}
}
