package com.ralnoro.solutions.itms.gm.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for DateRangeType complex type.
 * 
 * <p> The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre> &lt;complexType name="DateRangeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Relative" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="Value1" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Value2" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="UseGenDate" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateRangeType", propOrder = { "relative", "value1", "value2",
		"useGenDate" })
public class DateRangeType {

	// As a primitive, relative reads as false when the element is absent from the XML.
	@XmlElement(name = "Relative")
	protected boolean relative;
	// Value1 and Value2 are marked required for schema output, but they stay null if never set.
	@XmlElement(name = "Value1", required = true)
	protected String value1;
	@XmlElement(name = "Value2", required = true)
	protected String value2;
	// UseGenDate also defaults to false when missing, so absence cannot be told apart from an
	// explicit false.
	@XmlElement(name = "UseGenDate")
	protected boolean useGenDate;

	/**
	 * Gets the value of the relative property.
	 * 
	 */
	public boolean isRelative() {
		return relative;
	}

	/**
	 * Sets the value of the relative property.
	 * 
	 */
	public void setRelative(boolean value) {
		this.relative = value;
	}

	/**
	 * Gets the value of the value1 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue1() {
		return value1;
	}

	/**
	 * Sets the value of the value1 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue1(String value) {
		this.value1 = value;
	}

	/**
	 * Gets the value of the value2 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue2() {
		return value2;
	}

	/**
	 * Sets the value of the value2 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue2(String value) {
		this.value2 = value;
	}

	/**
	 * Gets the value of the useGenDate property.
	 * 
	 */
	public boolean isUseGenDate() {
		return useGenDate;
	}

	/**
	 * Sets the value of the useGenDate property.
	 * 
	 */
	public void setUseGenDate(boolean value) {
		this.useGenDate = value;
	}

}
