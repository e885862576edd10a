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
@XmlRootElement(name = "findMemberIdsResponse")
public class FindMemberIdsResponse {

    // Required encoded string, kept exactly as received; this class does no decoding.
    @XmlElement(required = true)
    protected String compressedMemberIds;

    /**
     * Gets the value of the compressedMemberIds property.
     *
     * @return possible object is {@link String }
     */
    public String getCompressedMemberIds() {
        // Null if the response lacked the element.
        return compressedMemberIds;
    }

    /**
     * Sets the value of the compressedMemberIds property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCompressedMemberIds(String value) {
        this.compressedMemberIds = value;
    }

}
