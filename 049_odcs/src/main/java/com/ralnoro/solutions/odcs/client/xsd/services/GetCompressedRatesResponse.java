package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.RateResponse;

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
@XmlType(name = "", propOrder = {"responseList"})
@XmlRootElement(name = "getCompressedRatesResponse")
public class GetCompressedRatesResponse {

    // Lazily created; entries keep the order in which they arrived.
    protected List<RateResponse> responseList;

    /**
     * Gets the value of the responseList property.
     *
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the responseList property.
     *
     * <p> For example, to add a new item, do as follows:
     * <pre> getResponseList().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link RateResponse }
     */
    public List<RateResponse> getResponseList() {
        // Creating the list on first access lets callers and JAXB add to it without a setter.
        if (responseList == null) {
            responseList = new ArrayList<>();
        }
        return this.responseList;
    }

}
