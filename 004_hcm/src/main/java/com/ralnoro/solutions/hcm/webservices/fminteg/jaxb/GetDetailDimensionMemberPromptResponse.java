package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "promptGroupXML",
    "promptValuesXML"
})
@XmlRootElement(name = "getDetailDimensionMemberPromptResponse")
public class GetDetailDimensionMemberPromptResponse {

    // Both strings are required in the schema. A null value is silently omitted on output.
    @XmlElement(required = true)
    protected String promptGroupXML;
    // Text content, so any XML it holds is escaped when written.
    @XmlElement(required = true)
    protected String promptValuesXML;

    /**
     * Gets the value of the promptGroupXML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromptGroupXML() {
        return promptGroupXML;
    }

    /**
     * Sets the value of the promptGroupXML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromptGroupXML(String value) {
        this.promptGroupXML = value;
    }

    /**
     * Gets the value of the promptValuesXML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromptValuesXML() {
        return promptValuesXML;
    }

    /**
     * Sets the value of the promptValuesXML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromptValuesXML(String value) {
        this.promptValuesXML = value;
    }

}
