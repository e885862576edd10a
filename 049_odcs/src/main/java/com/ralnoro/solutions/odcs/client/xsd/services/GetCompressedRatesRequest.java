package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.CompressedRateRequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"requestList"})
@XmlRootElement(name = "getCompressedRatesRequest")
public class GetCompressedRatesRequest {

    // A list that stays empty sends no elements; callers fill it through the getter.
    protected List<CompressedRateRequest> requestList;

    /**
     * Gets the value of the requestList property.
     *
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the requestList property.
     *
     * <p> For example, to add a new item, do as follows:
     * <pre> getRequestList().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link CompressedRateRequest }
     */
    public List<CompressedRateRequest> getRequestList() {
        // Lazy creation means this getter never returns null.
        if (requestList == null) {
            requestList = new ArrayList<>();
        }
        return this.requestList;
    }

}
