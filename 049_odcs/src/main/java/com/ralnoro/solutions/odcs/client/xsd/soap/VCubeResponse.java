package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent a VCUBE response
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VCubeResponse", propOrder = {
		"axes",
		"bogusProperty"
})
public class VCubeResponse {

	@XmlElement(nillable = true)
	protected List<DimHierDetails> axes;
	// The same optional JAXBElement pattern as in RateResponse: it is left out of the XML when
	// null.
	@XmlElementRef(name = "bogusProperty", namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", type = JAXBElement.class, required = false)
	protected JAXBElement<Integer> bogusProperty;

	/**
	 * Get the details of the virtual cube axes
	 * @return List of {@link DimHierDetails} (for each axis)
	 */
	public List<DimHierDetails> getAxes() {
		// Never returns null; there is no setter, so axes are added through this list.
		if (axes == null) {
			axes = new ArrayList<DimHierDetails>();
		}
		return this.axes;
	}

	/**
	 * Get the bogus property
	 */
	public JAXBElement<Integer> getBogusProperty() {
		return bogusProperty;
	}

	public void setBogusProperty(JAXBElement<Integer> value) {
		this.bogusProperty = value;
	}

}
