package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent a writeback order request
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WritebackOrderRequest", propOrder = {
		"vcubeId",
		"compressedMemberIds",
		"dimensionIds"
})
public class WritebackOrderRequest {

	// Here vcubeId comes first in propOrder, unlike in RateRequest, where it comes last.
	protected int vcubeId;
	@XmlElement(nillable = true)
	protected List<String> compressedMemberIds;
	@XmlElement(nillable = true)
	protected List<Integer> dimensionIds;

	/**
	 * Get the VCUBE id
	 */
	public int getVcubeId() {
		return vcubeId;
	}

	/**
	 * Set the VCUBE id
	 */
	public void setVcubeId(int vcubeId) {
		this.vcubeId = vcubeId;
	}

	/**
	 * Get the list of compressed member identifiers
	 */
	public List<String> getCompressedMemberIds() {
		// Entries pair by index with dimensionIds. Both lists are created lazily, and nothing here
		// checks that their lengths match.
		if (compressedMemberIds == null) {
			compressedMemberIds = new ArrayList<String>();
		}
		return this.compressedMemberIds;
	}

	/**
	 * Get the dimension identifiers to which the respective members belong
	 */
	public List<Integer> getDimensionIds() {
		if (dimensionIds == null) {
			dimensionIds = new ArrayList<Integer>();
		}
		return this.dimensionIds;
	}

}
