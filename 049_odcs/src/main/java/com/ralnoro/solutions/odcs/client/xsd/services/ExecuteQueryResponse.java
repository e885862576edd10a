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
@XmlRootElement(name = "executeQueryResponse")
public class ExecuteQueryResponse {

    // Required by the schema, but it is null if the reply left the element out, so callers should
    // check.
    @XmlElement(required = true)
    protected QueryResult queryResult;

    /**
     * Gets the value of the queryResult property.
     *
     * @return possible object is {@link QueryResult }
     */
    public QueryResult getQueryResult() {
        // Returns the held object itself, not a copy.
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
