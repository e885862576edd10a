package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.ExcelQueryOptions;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"mdx", "options"})
@XmlRootElement(name = "executeQueryRequest")
public class ExecuteQueryRequest {

    // The query text goes out as it is, with no check here; a null value leaves out an element
    // that is marked required.
    @XmlElement(required = true)
    protected String mdx;
    // Required like mdx; propOrder writes mdx first, then options.
    @XmlElement(required = true)
    protected ExcelQueryOptions options;

    /**
     * Gets the value of the mdx property.
     *
     * @return possible object is {@link String }
     */
    public String getMdx() {
        // May be null until set or read from XML.
        return mdx;
    }

    /**
     * Sets the value of the mdx property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMdx(String value) {
        this.mdx = value;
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

}
