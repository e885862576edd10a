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
    "dimensions",
    "userEnv"
})
@XmlRootElement(name = "getMemberTypeNamesRequest")
public class GetMemberTypeNamesRequest {

    // Required in the schema but not enforced here.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    // Each hierarchy is written as its own dimensions element, in list order.
    @XmlElement(required = true)
    protected List<SupplementalDataHierarchy> dimensions;
    // Must stay in step with propOrder.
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
     * Gets the value of the dimensions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimensions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDimensions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataHierarchy }
     * 
     * 
     */
    public List<SupplementalDataHierarchy> getDimensions() {
        // Created on first access. Callers add dimensions through this live list because there is
        // no setter.
        if (dimensions == null) {
            dimensions = new ArrayList<SupplementalDataHierarchy>();
        }
        return this.dimensions;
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
