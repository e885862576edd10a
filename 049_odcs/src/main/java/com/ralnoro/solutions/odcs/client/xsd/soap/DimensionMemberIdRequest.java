package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DimensionMemberIdRequest complex type.</p>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType name="DimensionMemberIdRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="asofDateTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="dimensionCode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="memberCodes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimensionMemberIdRequest", propOrder = {
    "asofDateTime",
    "dimensionCode",
    "memberCodes"
})
public class DimensionMemberIdRequest {

    // A primitive long, so a request that never sets it sends 0.
    protected long asofDateTime;
    // Required and nillable: a null code is written as an explicit nil element.
    @XmlElement(required = true, nillable = true)
    protected String dimensionCode;
    @XmlElement(nillable = true)
    protected List<String> memberCodes;

    /**
     * @return Gets the value of the asofDateTime property.
     */
    public long getAsofDateTime() {
        return asofDateTime;
    }

    /**
     * @param value Sets the value of the asofDateTime property.
     */
    public void setAsofDateTime(long value) {
        this.asofDateTime = value;
    }

    /**
     * @return Gets the value of the dimensionCode property.
     */
    public String getDimensionCode() {
        return dimensionCode;
    }

    /**
     * @param value Sets the value of the dimensionCode property.
     */
    public void setDimensionCode(String value) {
        this.dimensionCode = value;
    }

    /**
     * @return Gets the value of the memberCodes property.
     */
    public List<String> getMemberCodes() {
        // There is no setter, so codes can only be added through this live, never-null list.
        if (memberCodes == null) {
            memberCodes = new ArrayList<>();
        }
        return this.memberCodes;
    }

}
