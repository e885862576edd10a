package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent the request to retrieve VCUBE member details
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VCubeDetailRequest", propOrder = {
		"compressedMemberIds",
		"dimTypeIds",
		"options",
		"vcubeId"
})
public class VCubeDetailRequest {

	// Both lists are filled through their getters, which create them on first use. Each entry in
	// dimTypeIds goes with the member at the same index, but nothing here checks that the two
	// lists have the same length.
	@XmlElement(nillable = true)
	protected List<String> compressedMemberIds;
	@XmlElement(nillable = true)
	protected List<Integer> dimTypeIds;
	// Bit meanings are not defined in this class; 0 is sent when the options are unset.
	protected int options;
	protected int vcubeId;

	/**
	 * Get the list of compressed member identifiers
	 */
	public List<String> getCompressedMemberIds() {
		// The same list instance is returned on every call, so elements added by the caller go
		// into the request.
		if (compressedMemberIds == null) {
			compressedMemberIds = new ArrayList<String>();
		}
		return this.compressedMemberIds;
	}

	/**
	 * Get the dimension type identifiers to which the respective members belong
	 */
	public List<Integer> getDimTypeIds() {
		if (dimTypeIds == null) {
			dimTypeIds = new ArrayList<Integer>();
		}
		return this.dimTypeIds;
	}

	/**
	 * Get the option bitmask
	 */
	public int getOptions() {
		return options;
	}

	/**
	 * Set the option bitmask
	 */
	public void setOptions(int value) {
		this.options = value;
	}

	/**
	 * Get the VCUBE id from which to retrieve the requested member details.
	 */
	public int getVcubeId() {
		return vcubeId;
	}

	/**
	 * Set the VCUBE id from which to retrieve the requested member details.
	 */
	public void setVcubeId(int vcubeId) {
		this.vcubeId = vcubeId;
	}

}
