/*
 * JAXB-bound value object that is read and written through its fields, so the getters and setters
 * play no part in the binding. propOrder fixes the element order as id, code, type, name,
 * description, and it must name every bound field.
 */
package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Id, code, type and display name and description of a property, as the Excel service returns it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyDetails", propOrder = { "id", "code", "type", "name", "description" })
public class PropertyDetails {

	// When an element is absent from the XML, the int fields stay at 0 and the String fields stay
	// null.
	protected int id;
	protected String code;
	protected int type;
	protected String name;
	protected String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
