package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="echoMessage" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "echoMessage" })
@XmlRootElement(name = "testThrowExceptionRequest")
public class TestThrowExceptionRequest {

	// The root element has an anonymous type, and echoMessage is its only required child.
	@XmlElement(required = true)
	protected String echoMessage;

	/**
	 * Gets the value of the echoMessage property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEchoMessage() {
		return echoMessage;
	}

	/**
	 * Sets the value of the echoMessage property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEchoMessage(String value) {
		this.echoMessage = value;
	}

}
