package com.ralnoro.solutions.odcs.client.xsd.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="vcubeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="formSetId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="bitMask" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="filterMemberCombination" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "vcubeId", "formSetId", "bitMask",
		"filterMemberCombination" })
@XmlRootElement(name="getRuleParticipationDimensionTypeIdsRequest")
public class GetRuleParticipationDimensionTypeIdsRequest {

	// The three int fields are primitives, so an unset value goes out as 0 rather than being left
	// out of the message. Their order in propOrder sets the order of the XML elements.
	protected int vcubeId;
	protected int formSetId;
	protected int bitMask;
	// This is the only reference field here marked required, yet nothing stops it being null when
	// the request is marshalled.
	@XmlElement(required = true)
	protected String filterMemberCombination;

	/**
	 * Gets the value of the vcubeId property.
	 * 
	 */
	public int getVcubeId() {
		return vcubeId;
	}

	/**
	 * Sets the value of the vcubeId property.
	 * 
	 */
	public void setVcubeId(int value) {
		this.vcubeId = value;
	}

	/**
	 * Gets the value of the formSetId property.
	 * 
	 */
	public int getFormSetId() {
		return formSetId;
	}

	/**
	 * Sets the value of the formSetId property.
	 * 
	 */
	public void setFormSetId(int value) {
		this.formSetId = value;
	}

	/**
	 * Gets the value of the bitMask property.
	 * 
	 */
	public int getBitMask() {
		return bitMask;
	}

	/**
	 * Sets the value of the bitMask property.
	 * 
	 */
	public void setBitMask(int value) {
		this.bitMask = value;
	}

	/**
	 * Gets the value of the filterMemberCombination property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFilterMemberCombination() {
		return filterMemberCombination;
	}

	/**
	 * Sets the value of the filterMemberCombination property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFilterMemberCombination(String value) {
		this.filterMemberCombination = value;
	}

}
