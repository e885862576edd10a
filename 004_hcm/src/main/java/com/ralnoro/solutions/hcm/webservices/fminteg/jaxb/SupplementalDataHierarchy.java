package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataHierarchy complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataHierarchy", propOrder = {"dimensionTypeCode", "dimensionTypeRole", "dimensionCode", "hierarchyCode"})
public class SupplementalDataHierarchy {

    // The three string codes are required in the schema but not checked here. A null leaves the
    // element out when marshalled.
    @XmlElement(required = true)
    protected String dimensionTypeCode;
    // A primitive int placed between the type code and the dimension code by propOrder. It is
    // always written, with 0 when unset.
    protected int dimensionTypeRole;
    @XmlElement(required = true)
    protected String dimensionCode;
    // hierarchyCode is written last, so reordering propOrder would change the element order on the
    // wire.
    @XmlElement(required = true)
    protected String hierarchyCode;

    /**
     * Gets the value of the dimensionTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimensionTypeCode() {
        return dimensionTypeCode;
    }

    /**
     * Sets the value of the dimensionTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimensionTypeCode(String value) {
        this.dimensionTypeCode = value;
    }

    /**
     * Gets the value of the dimensionTypeRole property.
     * 
     */
    public int getDimensionTypeRole() {
        return dimensionTypeRole;
    }

    /**
     * Sets the value of the dimensionTypeRole property.
     * 
     */
    public void setDimensionTypeRole(int value) {
        this.dimensionTypeRole = value;
    }

    /**
     * Gets the value of the dimensionCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimensionCode() {
        return dimensionCode;
    }

    /**
     * Sets the value of the dimensionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimensionCode(String value) {
        this.dimensionCode = value;
    }

    /**
     * Gets the value of the hierarchyCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHierarchyCode() {
        return hierarchyCode;
    }

    /**
     * Sets the value of the hierarchyCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHierarchyCode(String value) {
        this.hierarchyCode = value;
    }

}
