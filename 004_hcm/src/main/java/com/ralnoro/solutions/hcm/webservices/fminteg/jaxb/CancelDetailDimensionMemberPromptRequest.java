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
    "previousPromptGroupXML",
    "userEnv"
})
@XmlRootElement(name = "cancelDetailDimensionMemberPromptRequest")
public class CancelDetailDimensionMemberPromptRequest {

    // Required in the schema, but nothing here enforces it. A null field is simply left out when
    // marshalled, unless schema validation is switched on.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    @XmlElement(required = true)
    protected SupplementalDataHierarchy detailDimension;
    @XmlElement(required = true)
    protected String detailParentMemberCode;
    // With FIELD access, JAXB reads and writes this list directly. Each tuple goes out as a
    // repeated slicers element, and an empty list produces no elements at all.
    @XmlElement(required = true)
    protected List<SupplementalDataTuple> slicers;
    // Carried as plain text. Any XML inside this string is escaped on output, not embedded as
    // child elements.
    @XmlElement(required = true)
    protected String previousPromptGroupXML;
    // The propOrder above fixes element order on the wire. Renaming or reordering these fields
    // means updating propOrder to match.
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
        // Created on first access so callers can add items without a setter. JAXB fills the same
        // list when reading, which means a missing element and an empty element both come back as
        // an empty list.
        if (slicers == null) {
            slicers = new ArrayList<SupplementalDataTuple>();
        }
        return this.slicers;
    }

    /**
     * Gets the value of the previousPromptGroupXML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreviousPromptGroupXML() {
        return previousPromptGroupXML;
    }

    /**
     * Sets the value of the previousPromptGroupXML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreviousPromptGroupXML(String value) {
        this.previousPromptGroupXML = value;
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
