package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.WritebackOrderRequest;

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
@XmlType(name = "", propOrder = { "request" })
@XmlRootElement(name = "getWritebackOrderRequest")
public class GetWritebackOrderRequest {

	// This field is marked required, but the setter does not reject null. Set it before the
	// request is sent.
	@XmlElement(required = true)
	protected WritebackOrderRequest request;

	/**
	 * Gets the value of the request property.
	 * 
	 * @return possible object is {@link WritebackOrderRequest }
	 * 
	 */
	public WritebackOrderRequest getRequest() {
		return request;
	}

	/**
	 * Sets the value of the request property.
	 * 
	 * @param value
	 *            allowed object is {@link WritebackOrderRequest }
	 * 
	 */
	public void setRequest(WritebackOrderRequest value) {
		this.request = value;
	}

}
