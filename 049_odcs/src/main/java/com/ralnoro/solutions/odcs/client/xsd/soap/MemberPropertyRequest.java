package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberPropertyRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberPropertyRequest">
 *   &lt;complexContent>
 *     &lt;extension base="MemberDetailRequest">
 *       &lt;sequence>
 *         &lt;element name="propId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberPropertyRequest", propOrder = {
    "propId"
})
public class MemberPropertyRequest
        extends MemberDetailRequest {

    // A primitive int, so it is always written; an unset id goes out as 0, and it is placed after
    // the fields inherited from MemberDetailRequest.
    protected int propId;

    /**
     * Gets the value of the propId property.
     * 
     */
    public int getPropId() {
        // Returns 0 when the id was never set or received.
        return propId;
    }

    /**
     * Sets the value of the propId property.
     * 
     */
    public void setPropId(int value) {
        this.propId = value;
    }

}
