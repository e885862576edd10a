package com.ralnoro.solutions.odcs.client.xsd.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="hierId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="propId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="asof" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "hierId", "propId", "asof" })
@XmlRootElement(name="getUniqueHierarchyMemberPropertyValuesRequest")
public class GetUniqueHierarchyMemberPropertyValuesRequest {

	// These are primitives, so any id left unset is sent as 0. asof is a long, which matches the
	// schema type xs:long.
	protected int hierId;
	protected int propId;
	protected long asof;

	/**
	 * Gets the value of the hierId property.
	 * 
	 */
	public int getHierId() {
		return hierId;
	}

	/**
	 * Sets the value of the hierId property.
	 * 
	 */
	public void setHierId(int value) {
		this.hierId = value;
	}

	/**
	 * Gets the value of the propId property.
	 * 
	 */
	public int getPropId() {
		return propId;
	}

	/**
	 * Sets the value of the propId property.
	 * 
	 */
	public void setPropId(int value) {
		this.propId = value;
	}

	/**
	 * Gets the value of the asof property.
	 * 
	 */
	public long getAsof() {
		return asof;
	}

	/**
	 * Sets the value of the asof property.
	 * 
	 */
	public void setAsof(long value) {
		this.asof = value;
	}

}
