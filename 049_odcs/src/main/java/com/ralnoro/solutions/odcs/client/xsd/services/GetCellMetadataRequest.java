package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.xsd.soap.SliceDescriptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"queryOptions", "dataProtectionQuery", "sliceDescriptor"})
@XmlRootElement(name = "getCellMetadataRequest")
public class GetCellMetadataRequest {

    // Primitive int, written even when left at 0.
    protected int queryOptions;
    // Required, but nothing here checks it.
    @XmlElement(required = true)
    protected DataProtectionQuery dataProtectionQuery;
    // Also required; the element order is queryOptions, then dataProtectionQuery, then
    // sliceDescriptor, as propOrder sets.
    @XmlElement(required = true)
    protected SliceDescriptor sliceDescriptor;

    /**
     * Gets the value of the queryOptions property.
     */
    public int getQueryOptions() {
        return queryOptions;
    }

    /**
     * Sets the value of the queryOptions property.
     */
    public void setQueryOptions(int value) {
        this.queryOptions = value;
    }

    /**
     * Gets the value of the dataProtectionQuery property.
     *
     * @return possible object is {@link DataProtectionQuery }
     */
    public DataProtectionQuery getDataProtectionQuery() {
        // May be null until set.
        return dataProtectionQuery;
    }

    /**
     * Sets the value of the dataProtectionQuery property.
     *
     * @param value allowed object is {@link DataProtectionQuery }
     */
    public void setDataProtectionQuery(DataProtectionQuery value) {
        this.dataProtectionQuery = value;
    }

    /**
     * Gets the value of the sliceDescriptor property.
     *
     * @return possible object is {@link SliceDescriptor }
     */
    public SliceDescriptor getSliceDescriptor() {
        return sliceDescriptor;
    }

    /**
     * Sets the value of the sliceDescriptor property.
     *
     * @param value allowed object is {@link SliceDescriptor }
     */
    public void setSliceDescriptor(SliceDescriptor value) {
        this.sliceDescriptor = value;
    }

}
