package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.xsd.soap.SingleDimAxis;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vcubeId", "axisList", "options", "localeIdList"})
@XmlRootElement(name = "executeCubeQueryRequest")
public class ExecuteCubeQueryRequest {

    // Primitive int field: an unset id is sent as 0, since there is no absent state, and the
    // element is always written.
    protected int vcubeId;
    // Left null until first read through the getter; with no setter, callers fill the list in
    // place, and a list that stays empty writes no elements.
    protected List<SingleDimAxis> axisList;
    // Marked required, but nothing here checks for null; the caller must set options before
    // sending.
    @XmlElement(required = true)
    protected ExcelQueryOptions options;
    // Each list entry is written as its own repeated element, in list order, boxed as Integer.
    @XmlElement(type = Integer.class)
    protected List<Integer> localeIdList;

    /**
     * Gets the value of the vcubeId property.
     */
    public int getVcubeId() {
        return vcubeId;
    }

    /**
     * Sets the value of the vcubeId property.
     */
    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

    /**
     * Gets the value of the axisList property.
     *
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the axisList property.
     *
     * <p> For example, to add a new item, do as follows:
     * <pre> getAxisList().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link SingleDimAxis }
     */
    public List<SingleDimAxis> getAxisList() {
        // Lazy creation means this getter never returns null, and that JAXB can fill the same list
        // when reading.
        if (axisList == null) {
            axisList = new ArrayList<>();
        }
        return this.axisList;
    }

    /**
     * Gets the value of the options property.
     *
     * @return possible object is {@link ExcelQueryOptions }
     */
    public ExcelQueryOptions getOptions() {
        return options;
    }

    /**
     * Sets the value of the options property.
     *
     * @param value allowed object is {@link ExcelQueryOptions }
     */
    public void setOptions(ExcelQueryOptions value) {
        this.options = value;
    }

    /**
     * Gets the value of the localeIdList property.
     *
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the localeIdList property.
     *
     * <p> For example, to add a new item, do as follows:
     * <pre> getLocaleIdList().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link Integer }
     */
    public List<Integer> getLocaleIdList() {
        // Same lazy creation as axisList: the returned list is live, and callers add to it
        // directly.
        if (localeIdList == null) {
            localeIdList = new ArrayList<>();
        }
        return this.localeIdList;
    }

}
