package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to describe a slice operation
 * <p>Contains descriptors for columns, rows, slicers and default read and write operations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SliceDescriptor", propOrder = {"vcubeId",
		"columns",
		"readDefaults",
		"rows",
		"slicers",
		"writeDefaults"
})
public class SliceDescriptor {

	// vcubeId is first in propOrder and is a primitive, so it is always written and sent as 0 if
	// never set.
	protected int vcubeId;
	// Each axis descriptor is required and nillable; an unset axis is still sent, as xsi:nil.
	@XmlElement(required = true, nillable = true)
	protected AxisDescriptor columns;
	@XmlElement(required = true, nillable = true)
	protected AxisDescriptor readDefaults;
	@XmlElement(required = true, nillable = true)
	protected AxisDescriptor rows;
	// The field name matches SliceResponse.slicers, but the two are separate objects; nothing here
	// copies one into the other.
	@XmlElement(required = true, nillable = true)
	protected AxisDescriptor slicers;
	@XmlElement(required = true, nillable = true)
	protected AxisDescriptor writeDefaults;


	/**
	 * Get column descriptor
	 */
	public AxisDescriptor getColumns() {
		return columns;
	}

	/**
	 * Set column descriptor
	 */
	public void setColumns(AxisDescriptor value) {
		this.columns = value;
	}

	/**
	 * Get read default descriptor.
	 */
	public AxisDescriptor getReadDefaults() {
		return readDefaults;
	}

	/**
	 * Set read default descriptor.
	 */
	public void setReadDefaults(AxisDescriptor value) {
		this.readDefaults = value;
	}

	/**
	 * Get row descriptor
	 */
	public AxisDescriptor getRows() {
		return rows;
	}

	/**
	 * Set row descriptor
	 */
	public void setRows(AxisDescriptor value) {
		this.rows = value;
	}

	/**
	 * Get slicer axis descriptor.
	 */
	public AxisDescriptor getSlicers() {
		return slicers;
	}

	/**
	 * Set slicer axis descriptor
	 */
	public void setSlicers(AxisDescriptor value) {
		this.slicers = value;
	}

	/**
	 * Get write default descriptor.
	 */
	public AxisDescriptor getWriteDefaults() {
		return writeDefaults;
	}

	/**
	 * Set write default descriptor.
	 */
	public void setWriteDefaults(AxisDescriptor value) {
		this.writeDefaults = value;
	}

	// This getter and setter have no Javadoc, unlike the axis accessors above.
	public int getVcubeId() {
		return vcubeId;
	}

	public void setVcubeId(int vcubeId) {
		this.vcubeId = vcubeId;
	}


}
