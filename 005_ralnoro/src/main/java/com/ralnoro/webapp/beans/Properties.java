/*
 * Collects Property objects in an untyped list that starts empty; setProperties swaps the
 * reference, so later addProperty calls append to the caller's list.
 */
package com.ralnoro.webapp.beans;

import java.util.ArrayList;
import java.util.List;

public class Properties {
	private List properties = new ArrayList();

	public void addProperty(Property property) {
		properties.add(property);
	}

	public List getProperties() {
		return properties;
	}

	public void setProperties(List properties) {
		this.properties = properties;
	}
}
