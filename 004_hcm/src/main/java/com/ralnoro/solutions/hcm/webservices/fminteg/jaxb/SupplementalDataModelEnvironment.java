package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataModelEnvironment complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SupplementalDataModelEnvironment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="formSetName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="formSetId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="modelCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataModelEnvironment", propOrder = { "formSetName",
		"formSetId", "modelCode" })
public class SupplementalDataModelEnvironment {

	// Field access means JAXB binds these fields directly; the setters are not consulted during
	// unmarshalling. The propOrder above fixes the element order as formSetName, formSetId,
	// modelCode.
	@XmlElement(required = true)
	protected String formSetName;
	// As a primitive int, formSetId is always written and defaults to 0 when the element is absent
	// or never set, so 0 cannot be told apart from a missing id.
	protected int formSetId;
	// modelCode is marked required in the schema, but JAXB does not reject a null value here
	// unless schema validation is enabled.
	@XmlElement(required = true)
	protected String modelCode;

	/**
	 * Gets the value of the formSetName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFormSetName() {
		return formSetName;
	}

	/**
	 * Sets the value of the formSetName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFormSetName(String value) {
		this.formSetName = value;
	}

	/**
	 * Gets the value of the formSetId property.
	 * 
	 * @return
	 */
	public int getFormSetId() {
		return formSetId;
	}

	/**
	 * Sets the value of the formSetId property.
	 * 
	 */
	public void setFormSetId(int value) {
		this.formSetId = value;
	}

	/**
	 * Gets the value of the modelCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModelCode() {
		return modelCode;
	}

	/**
	 * Sets the value of the modelCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setModelCode(String value) {
		this.modelCode = value;
	}

}
