package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "modelEnv",
    "detailDimension",
    "detailParentMemberCode",
    "slicers",
    "previousPromptValuesXML",
    "userEnv"
})
@XmlRootElement(name = "getDetailDimensionMemberPromptRequest")
public class GetDetailDimensionMemberPromptRequest {

    // Required in the schema but not enforced by this class.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    @XmlElement(required = true)
    protected SupplementalDataHierarchy detailDimension;
    @XmlElement(required = true)
    protected String detailParentMemberCode;
    // Filled by JAXB from repeated slicers elements. An empty list writes no elements.
    @XmlElement(required = true)
    protected List<SupplementalDataTuple> slicers;
    // Plain text, not a DOM. Embedded markup is escaped when marshalled.
    @XmlElement(required = true)
    protected String previousPromptValuesXML;
    // Field order here has no effect; propOrder alone decides the output order.
    @XmlElement(required = true)
    protected SupplementalDataUserEnvironment userEnv;

    /**
     * Gets the value of the modelEnv property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataModelEnvironment }
     *     
     */
    public SupplementalDataModelEnvironment getModelEnv() {
        return modelEnv;
    }

    /**
     * Sets the value of the modelEnv property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataModelEnvironment }
     *     
     */
    public void setModelEnv(SupplementalDataModelEnvironment value) {
        this.modelEnv = value;
    }

    /**
     * Gets the value of the detailDimension property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataHierarchy }
     *     
     */
    public SupplementalDataHierarchy getDetailDimension() {
        return detailDimension;
    }

    /**
     * Sets the value of the detailDimension property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataHierarchy }
     *     
     */
    public void setDetailDimension(SupplementalDataHierarchy value) {
        this.detailDimension = value;
    }

    /**
     * Gets the value of the detailParentMemberCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetailParentMemberCode() {
        return detailParentMemberCode;
    }

    /**
     * Sets the value of the detailParentMemberCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetailParentMemberCode(String value) {
        this.detailParentMemberCode = value;
    }

    /**
     * Gets the value of the slicers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the slicers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSlicers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataTuple }
     * 
     * 
     */
    public List<SupplementalDataTuple> getSlicers() {
        // Lazy creation means this getter never returns null. Edits go straight into the request.
        if (slicers == null) {
            slicers = new ArrayList<SupplementalDataTuple>();
        }
        return this.slicers;
    }

    /**
     * Gets the value of the previousPromptValuesXML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreviousPromptValuesXML() {
        return previousPromptValuesXML;
    }

    /**
     * Sets the value of the previousPromptValuesXML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreviousPromptValuesXML(String value) {
        this.previousPromptValuesXML = value;
    }

    /**
     * Gets the value of the userEnv property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataUserEnvironment }
     *     
     */
    public SupplementalDataUserEnvironment getUserEnv() {
        return userEnv;
    }

    /**
     * Sets the value of the userEnv property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataUserEnvironment }
     *     
     */
    public void setUserEnv(SupplementalDataUserEnvironment value) {
        this.userEnv = value;
    }

}
