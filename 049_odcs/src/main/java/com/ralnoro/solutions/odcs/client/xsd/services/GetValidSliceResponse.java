package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.SliceResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "response" })
@XmlRootElement(name="getValidSliceResponse")
public class GetValidSliceResponse {

	// The field is marked required, yet after unmarshalling it can still be null if the element
	// was absent. Check it before use.
	@XmlElement(required = true)
	protected SliceResponse response;

	/**
	 * Gets the value of the response property.
	 * 
	 * @return possible object is {@link SliceResponse }
	 * 
	 */
	public SliceResponse getResponse() {
		return response;
	}

	/**
	 * Sets the value of the response property.
	 * 
	 * @param value
	 *            allowed object is {@link SliceResponse }
	 * 
	 */
	public void setResponse(SliceResponse value) {
		this.response = value;
	}

}
