/*
 * Names the validator by its class attribute and carries its Parameter elements in document order.
 */
package com.ralnoro.solutions.hcm.test.security.xmlbeans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * How a test case's result is checked: the validator class (attribute class, built with the
 * list of parameters) and its parameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Validation", propOrder = { "parameter" })
public class Validation {

	@XmlElement(name = "Parameter")
	protected List<Parameter> parameter;

	// Stored as clazz because class is a Java keyword, while the XML attribute keeps the name
	// class.
	@XmlAttribute(name = "class", required = true)
	protected String clazz;

	// Lazily creates the list, so a Validation without parameters yields an empty list and never
	// null.
	public List<Parameter> getParameter() {
		if (parameter == null) {
			parameter = new ArrayList<Parameter>();
		}
		return parameter;
	}

	public String getClazz() { return clazz; }
	public void setClazz(String value) { this.clazz = value; }
}
