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
 *         &lt;element name="modelEnv" type="SupplementalDataModelEnvironment"/>
 *         &lt;element name="detailDimension" type="SupplementalDataHierarchy"/>
 *         &lt;element name="existingDetailMemberCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="detailMemberName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="detailMemberDescription" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="userEnv" type="SupplementalDataUserEnvironment"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "modelEnv", "detailDimension",
		"existingDetailMemberCode", "detailMemberName",
		"detailMemberDescription", "userEnv" })
@XmlRootElement(name = "updateDetailDimensionMemberRequest")
public class UpdateDetailDimensionMemberRequest {

	// Every child is required and all six appear in the fixed propOrder sequence, with modelEnv
	// and userEnv framing the payload.
	@XmlElement(required = true)
	protected SupplementalDataModelEnvironment modelEnv;
	// The dimension is identified by a SupplementalDataHierarchy and the member by
	// existingDetailMemberCode.
	@XmlElement(required = true)
	protected SupplementalDataHierarchy detailDimension;
	// existingDetailMemberCode is the code of a member that already exists; the name and
	// description fields below carry the new values.
	@XmlElement(required = true)
	protected String existingDetailMemberCode;
	// The required flag governs schema output only; a null name is not rejected here.
	@XmlElement(required = true)
	protected String detailMemberName;
	// This field is required as well; a null value marshals as an absent element, not an empty
	// one.
	@XmlElement(required = true)
	protected String detailMemberDescription;
	// The user environment comes last, after the member data, as the propOrder requires.
	@XmlElement(required = true)
	protected SupplementalDataUserEnvironment userEnv;

	/**
	 * Gets the value of the modelEnv property.
	 * 
	 * @return possible object is {@link SupplementalDataModelEnvironment }
	 * 
	 */
	public SupplementalDataModelEnvironment getModelEnv() {
		return modelEnv;
	}

	/**
	 * Sets the value of the modelEnv property.
	 * 
	 * @param value
	 *            allowed object is {@link SupplementalDataModelEnvironment }
	 * 
	 */
	public void setModelEnv(SupplementalDataModelEnvironment value) {
		this.modelEnv = value;
	}

	/**
	 * Gets the value of the detailDimension property.
	 * 
	 * @return possible object is {@link SupplementalDataHierarchy }
	 * 
	 */
	public SupplementalDataHierarchy getDetailDimension() {
		return detailDimension;
	}

	/**
	 * Sets the value of the detailDimension property.
	 * 
	 * @param value
	 *            allowed object is {@link SupplementalDataHierarchy }
	 * 
	 */
	public void setDetailDimension(SupplementalDataHierarchy value) {
		this.detailDimension = value;
	}

	/**
	 * Gets the value of the existingDetailMemberCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExistingDetailMemberCode() {
		return existingDetailMemberCode;
	}

	/**
	 * Sets the value of the existingDetailMemberCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExistingDetailMemberCode(String value) {
		this.existingDetailMemberCode = value;
	}

	/**
	 * Gets the value of the detailMemberName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetailMemberName() {
		return detailMemberName;
	}

	/**
	 * Sets the value of the detailMemberName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDetailMemberName(String value) {
		this.detailMemberName = value;
	}

	/**
	 * Gets the value of the detailMemberDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDetailMemberDescription() {
		return detailMemberDescription;
	}

	/**
	 * Sets the value of the detailMemberDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDetailMemberDescription(String value) {
		this.detailMemberDescription = value;
	}

	/**
	 * Gets the value of the userEnv property.
	 * 
	 * @return possible object is {@link SupplementalDataUserEnvironment }
	 * 
	 */
	public SupplementalDataUserEnvironment getUserEnv() {
		return userEnv;
	}

	/**
	 * Sets the value of the userEnv property.
	 * 
	 * @param value
	 *            allowed object is {@link SupplementalDataUserEnvironment }
	 * 
	 */
	public void setUserEnv(SupplementalDataUserEnvironment value) {
		this.userEnv = value;
	}

}
