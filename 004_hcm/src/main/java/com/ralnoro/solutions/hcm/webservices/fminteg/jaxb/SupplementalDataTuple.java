package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataTuple complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SupplementalDataTuple">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="hierarchy" type="SupplementalDataHierarchy"/>
 *         &lt;element name="memberCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataTuple", propOrder = { "hierarchy",
		"memberCode" })
public class SupplementalDataTuple {

	// The element order hierarchy then memberCode comes from propOrder; renaming a field means
	// updating that list as well.
	@XmlElement(required = true)
	protected SupplementalDataHierarchy hierarchy;
	// This field is required by the schema, but nothing in this class stops it from holding null.
	@XmlElement(required = true)
	protected String memberCode;

	/**
	 * Gets the value of the hierarchy property.
	 * 
	 * @return possible object is {@link SupplementalDataHierarchy }
	 * 
	 */
	public SupplementalDataHierarchy getHierarchy() {
		return hierarchy;
	}

	/**
	 * Sets the value of the hierarchy property.
	 * 
	 * @param value
	 *            allowed object is {@link SupplementalDataHierarchy }
	 * 
	 */
	public void setHierarchy(SupplementalDataHierarchy value) {
		this.hierarchy = value;
	}

	/**
	 * Gets the value of the memberCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * Sets the value of the memberCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMemberCode(String value) {
		this.memberCode = value;
	}

}
