package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataCubeCrossings complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataCubeCrossings", propOrder = {"hierarchies", "values"})
public class SupplementalDataCubeCrossings {

    // Both lists are marked required, but an empty list writes no elements. propOrder writes every
    // hierarchy before any value.
    @XmlElement(required = true)
    protected List<SupplementalDataHierarchy> hierarchies;
    @XmlElement(required = true)
    protected List<SupplementalDataValue> values;

    /**
     * Gets the value of the hierarchies property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hierarchies property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHierarchies().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataHierarchy }
     * 
     * 
     */
    public List<SupplementalDataHierarchy> getHierarchies() {
        // The list is created lazily. The returned list is the object's own list, not a copy.
        if (hierarchies == null) {
            hierarchies = new ArrayList<SupplementalDataHierarchy>();
        }
        return this.hierarchies;
    }

    /**
     * Gets the value of the values property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the values property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataValue }
     * 
     * 
     */
    public List<SupplementalDataValue> getValues() {
        // The values list is created separately from hierarchies, so the two can differ in size.
        if (values == null) {
            values = new ArrayList<SupplementalDataValue>();
        }
        return this.values;
    }

}
