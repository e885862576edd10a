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
@XmlType(name = "", propOrder = {"modelEnv", "proposedDimensions", "userEnv"})
@XmlRootElement(name = "getValidDimensionsRequest")
public class GetValidDimensionsRequest {

    // Marked required, so the schema expects this element on every request, but nothing here
    // checks it; a null field is simply left out when marshalled.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    // Required in the schema, yet the list may be empty. JAXB writes one element per entry, so an
    // empty list writes no proposedDimensions element at all.
    @XmlElement(required = true)
    protected List<SupplementalDataHierarchy> proposedDimensions;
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
     * Gets the value of the proposedDimensions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the proposedDimensions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProposedDimensions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataHierarchy }
     * 
     * 
     */
    public List<SupplementalDataHierarchy> getProposedDimensions() {
        // The list is created on first access, so callers always get a list to add to, never null.
        // After this call the field is no longer null either.
        if (proposedDimensions == null) {
            proposedDimensions = new ArrayList<SupplementalDataHierarchy>();
        }
        return this.proposedDimensions;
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
