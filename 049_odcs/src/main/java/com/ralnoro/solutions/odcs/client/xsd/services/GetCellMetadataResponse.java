package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.CellMetadataResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"response"})
@XmlRootElement(name = "getCellMetadataResponse")
public class GetCellMetadataResponse {

    // Required by the schema, but null if the element was left out.
    @XmlElement(required = true)
    protected CellMetadataResponse response;

    /**
     * Gets the value of the response property.
     *
     * @return possible object is {@link CellMetadataResponse }
     */
    public CellMetadataResponse getResponse() {
        // Returns the held object itself.
        return response;
    }

    /**
     * Sets the value of the response property.
     *
     * @param value allowed object is {@link CellMetadataResponse }
     */
    public void setResponse(CellMetadataResponse value) {
        this.response = value;
    }

}
