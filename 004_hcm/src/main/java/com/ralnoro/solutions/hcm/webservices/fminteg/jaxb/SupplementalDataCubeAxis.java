package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataCubeAxis complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataCubeAxis", propOrder = {"hierarchy", "memberCodes"})
public class SupplementalDataCubeAxis {

    // hierarchy names the axis, and memberCodes lists the members chosen on it. Both are required
    // in the schema, but neither is checked here.
    @XmlElement(required = true)
    protected SupplementalDataHierarchy hierarchy;
    // The list may hold duplicate or empty codes, since nothing here filters them. Each entry is
    // written as its own memberCodes element.
    @XmlElement(required = true)
    protected List<String> memberCodes;

    /**
     * Gets the value of the hierarchy property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataHierarchy }
     *     
     */
    public SupplementalDataHierarchy getHierarchy() {
        return hierarchy;
    }

    /**
     * Sets the value of the hierarchy property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataHierarchy }
     *     
     */
    public void setHierarchy(SupplementalDataHierarchy value) {
        this.hierarchy = value;
    }

    /**
     * Gets the value of the memberCodes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberCodes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMemberCodes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMemberCodes() {
        // The list is created on first access, so a new axis can be filled with
        // getMemberCodes().add(code).
        if (memberCodes == null) {
            memberCodes = new ArrayList<String>();
        }
        return this.memberCodes;
    }

}
