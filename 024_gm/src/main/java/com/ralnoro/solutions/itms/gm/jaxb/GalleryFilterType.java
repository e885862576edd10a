/*
 * Binds one gallery filter to and from XML through JAXB: a name, a value string and a dynamic
 * flag. Field access means that the annotations on the fields drive the mapping, and propOrder
 * fixes the element order to Name, Value, Dynamic.
 */
package com.ralnoro.solutions.itms.gm.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for GalleryFilterType complex type: one filter of a gallery, its
 * values joined by commas.
 * 
 * <pre> &lt;complexType name="GalleryFilterType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Dynamic" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GalleryFilterType", propOrder = { "name", "value", "dynamic" })
public class GalleryFilterType {

	// Name and Value are marked required in the schema, yet this class never checks them, so
	// either field can still be null.
	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "Value", required = true)
	protected String value;
	// A primitive boolean, so a missing Dynamic element leaves the flag false.
	@XmlElement(name = "Dynamic")
	protected boolean dynamic;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean value) {
		this.dynamic = value;
	}

}
