package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Rate request object.
 * This request contains an <code>int</code> which represents the VCUBEID against which to calculate
 * rate values, a list of crossings and a list of dimension types.
 * @see CellTypeRequest
 * @see PRateRequest
 * @see XRateRequest
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RateRequest", propOrder = {"crossings", "dimTypeIds", "vcubeId"})
@XmlSeeAlso( {CellTypeRequest.class, XRateRequest.class, PRateRequest.class} )
public class RateRequest {

	// The propOrder for this class lists crossings, dimTypeIds and then vcubeId, so the XML order
	// differs from the order the fields are declared in.
	@XmlElement(nillable = true)
	protected List<Crossing> crossings;
	// A primitive, so 0 is sent whenever no id was set.
	protected int vcubeId;
	@XmlElement(nillable = true)
	protected List<Integer> dimTypeIds;


	/**
	 * Get the crossings for which to calculate rate values
	 * @return List of {@link Crossing}s
	 */
	public List<Crossing> getCrossings() {
		// The list is created lazily and shared with the caller, so crossings are added through
		// this getter rather than set.
		if (crossings == null) {
			crossings = new ArrayList<Crossing>();
		}
		return this.crossings;
	}

	/**
	 * Get the dimension type identifiers
	 * @return List of dimension type identifiers
	 */
	public List<Integer> getDimTypeIds() {
		// Lazily created like crossings; the two lists are filled independently and nothing here
		// checks that their lengths agree.
		if (dimTypeIds == null) {
			dimTypeIds = new ArrayList<Integer>();
		}
		return dimTypeIds;
	}

	/**
	 * Get the VCUBE id used to calculate rate values
	 * @return (xsd:int) VCUBEID
	 */
	public int getVcubeId() {
		return vcubeId;
	}

	/**
	 * Set the VCUBE id used to calculate rate values
	 * @param value (xsd:int) VCUBEID
	 */
	public void setVcubeId(int value) {
		this.vcubeId = value;
	}

}
