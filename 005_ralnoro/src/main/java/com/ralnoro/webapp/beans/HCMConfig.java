/*
 * Pairs a PropertyType with a SoftwareComponent; ConfigurationBinder unmarshals XML into this type
 * and then walks down from its software component.
 */
package com.ralnoro.webapp.beans;

public class HCMConfig {
	private PropertyType propertyType;
	private SoftwareComponent softwareComponent;

	public PropertyType getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(PropertyType propertyType) {
		this.propertyType = propertyType;
	}

	public SoftwareComponent getSoftwareComponent() {
		return softwareComponent;
	}

	public void setSoftwareComponent(SoftwareComponent softwareComponent) {
		this.softwareComponent = softwareComponent;
	}
}
