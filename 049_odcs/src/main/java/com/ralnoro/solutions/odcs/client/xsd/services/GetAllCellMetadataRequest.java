package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.xsd.soap.DimTypeMemberSelectorDTO;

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
@XmlType(name = "", propOrder = {"queryOptions", "dataProtectionQuery", "dimTypeMemberSelectorList"})
@XmlRootElement(name = "getAllCellMetadataRequest")
public class GetAllCellMetadataRequest {

    // Primitive int that is always written and is 0 when not set; this class gives no meaning to
    // its value.
    protected int queryOptions;
    // Required, but nothing here enforces it; the caller must set it before sending.
    @XmlElement(required = true)
    protected DataProtectionQuery dataProtectionQuery;
    // Optional and repeated; a list that stays empty writes no elements, and there is no setter,
    // so callers add to the list returned by the getter.
    protected List<DimTypeMemberSelectorDTO> dimTypeMemberSelectorList;

    /**
     * Gets the value of the queryOptions property.
     */
    public int getQueryOptions() {
        // Returns 0 when never set.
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
     * Gets the value of the dimTypeMemberSelectorList property.
     *
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the dimTypeMemberSelectorList property.
     *
     * <p> For example, to add a new item, do as follows:
     * <pre> getDimTypeMemberSelectorList().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link DimTypeMemberSelectorDTO }
     */
    public List<DimTypeMemberSelectorDTO> getDimTypeMemberSelectorList() {
        // Created on first access so callers can add to it without a null check.
        if (dimTypeMemberSelectorList == null) {
            dimTypeMemberSelectorList = new ArrayList<>();
        }
        return this.dimTypeMemberSelectorList;
    }

}
