package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataCubeValues complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataCubeValues", propOrder = {"cardinalities", "multipliers", "values", "stringValues"})
public class SupplementalDataCubeValues {

    // cardinalities, multipliers, values and stringValues are all optional lists. Each is written
    // as a run of repeated elements in the order propOrder gives.
    @XmlElement(type = Integer.class)
    protected List<Integer> cardinalities;
    @XmlElement(type = Integer.class)
    protected List<Integer> multipliers;
    // Bound as Double. A null entry added to the list cannot be written as a number value.
    @XmlElement(type = Double.class)
    protected List<Double> values;
    // This list has no type override, so it binds as String elements. It is independent of the
    // values list, and nothing checks that the two stay in line.
    protected List<String> stringValues;

    /**
     * Gets the value of the cardinalities property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cardinalities property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCardinalities().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getCardinalities() {
        // Each getter in this class creates its list lazily, so a response missing that element
        // reads as an empty list, not null.
        if (cardinalities == null) {
            cardinalities = new ArrayList<Integer>();
        }
        return this.cardinalities;
    }

    /**
     * Gets the value of the multipliers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the multipliers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMultipliers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getMultipliers() {
        // The multipliers list is kept apart from cardinalities, and nothing here ties their sizes
        // together.
        if (multipliers == null) {
            multipliers = new ArrayList<Integer>();
        }
        return this.multipliers;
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
     * {@link Double }
     * 
     * 
     */
    public List<Double> getValues() {
        // A live list of boxed Doubles. Changes made through it are kept in the object.
        if (values == null) {
            values = new ArrayList<Double>();
        }
        return this.values;
    }

    /**
     * Gets the value of the stringValues property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stringValues property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStringValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getStringValues() {
        // The stringValues list is created on first access, the same way as the numeric lists.
        if (stringValues == null) {
            stringValues = new ArrayList<String>();
        }
        return this.stringValues;
    }

}
