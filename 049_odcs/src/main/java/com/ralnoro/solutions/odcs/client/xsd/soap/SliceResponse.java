package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent the response to a slice operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SliceResponse", propOrder = { "slicers" })
public class SliceResponse extends CellMetadataResponse {

	// Only slicers is added here; the rest of the response comes from CellMetadataResponse and is
	// serialized before this element.
	@XmlElement(required = true, nillable = true)
	protected AxisDescriptor slicers;

	/**
	 * Get the "slicer" axis
	 */
	public AxisDescriptor getSlicers() {
		return slicers;
	}

	/**
	 * Set the "slicer" axis
	 */
	public void setSlicers(AxisDescriptor slicers) {
		this.slicers = slicers;
	}



}
