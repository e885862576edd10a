/*
 * Holds one axis for XML binding. JAXB reads and writes the four fields directly and emits them in
 * propOrder order, while the getters and setters only pass values through.
 */
package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Structure describing an axis over a single dimension and hierarchy
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SingleDimAxis", propOrder = {
		"compressedExcludedMemberIDs",
		"compressedMemberIDs",
		"dimensionID",
		"hierarchyID"
})
public class SingleDimAxis {

	// Required and nillable, so a null value is still written as an element marked nil rather than
	// left out.
	@XmlElement(required = true, nillable = true)
	protected String compressedExcludedMemberIDs;
	@XmlElement(required = true, nillable = true)
	protected String compressedMemberIDs;
	// Primitive ints default to 0 when never set and are always written.
	protected int dimensionID;
	protected int hierarchyID;

	public String getCompressedExcludedMemberIDs() {
		return compressedExcludedMemberIDs;
	}

	public void setCompressedExcludedMemberIDs(String value) {
		this.compressedExcludedMemberIDs = value;
	}

	public String getCompressedMemberIDs() {
		return compressedMemberIDs;
	}

	public void setCompressedMemberIDs(String value) {
		this.compressedMemberIDs = value;
	}

	public int getDimensionID() {
		return dimensionID;
	}

	public void setDimensionID(int value) {
		this.dimensionID = value;
	}

	public int getHierarchyID() {
		return hierarchyID;
	}

	public void setHierarchyID(int value) {
		this.hierarchyID = value;
	}

}
