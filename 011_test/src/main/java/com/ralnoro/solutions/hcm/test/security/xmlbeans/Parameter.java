/*
 * The name and type come from attributes of the Parameter element, and its content fills value.
 * With field access JAXB fills these fields directly, not through the setters.
 */
package com.ralnoro.solutions.hcm.test.security.xmlbeans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A parameter of a validation: its name and type (attributes) and its value, any content,
 * which is read as the DOM element of the value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameter", propOrder = { "value" })
public class Parameter {

	// Typed as Object, so a caller must check what JAXB placed here before casting it.
	protected Object value;

	@XmlAttribute(name = "name", required = true)
	protected String name;

	// Not required, so this is null when the attribute is absent.
	@XmlAttribute(name = "type")
	protected String type;

	public Object getValue() { return value; }
	public void setValue(Object value) { this.value = value; }
	public String getName() { return name; }
	public void setName(String value) { this.name = value; }
	public String getType() { return type; }
	public void setType(String value) { this.type = value; }
}
