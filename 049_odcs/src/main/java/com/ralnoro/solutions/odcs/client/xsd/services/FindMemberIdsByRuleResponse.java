package com.ralnoro.solutions.odcs.client.xsd.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="compressedMemberIds" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"compressedMemberIds"})
@XmlRootElement(name = "findMemberIdsByRuleResponse")
public class FindMemberIdsByRuleResponse {

    // Required string that carries the ids in encoded form; this class does no decoding, and the
    // value is kept exactly as received.
    @XmlElement(required = true)
    protected String compressedMemberIds;

    /**
     * Gets the value of the compressedMemberIds property.
     *
     * @return possible object is {@link String }
     */
    public String getCompressedMemberIds() {
        // Returns the string as received, or null if the element was missing.
        return compressedMemberIds;
    }

    /**
     * Sets the value of the compressedMemberIds property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCompressedMemberIds(String value) {
        // No check is made here; a null makes the required element go missing when the object is
        // written.
        this.compressedMemberIds = value;
    }

}
