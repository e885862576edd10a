package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.QueryResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"queryResult"})
@XmlRootElement(name = "executeCubeQueryResponse")
public class ExecuteCubeQueryResponse {

    // Required by the schema, yet a response can still arrive with this field null if the element
    // is missing, so callers should check.
    @XmlElement(required = true)
    protected QueryResult queryResult;

    /**
     * Gets the value of the queryResult property.
     *
     * @return possible object is {@link QueryResult }
     */
    public QueryResult getQueryResult() {
        // Returns the held object itself, so changes made through it show in this response.
        return queryResult;
    }

    /**
     * Sets the value of the queryResult property.
     *
     * @param value allowed object is {@link QueryResult }
     */
    public void setQueryResult(QueryResult value) {
        this.queryResult = value;
    }

}
