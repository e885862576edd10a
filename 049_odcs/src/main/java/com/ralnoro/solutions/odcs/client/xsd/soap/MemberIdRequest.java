package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MemberIdRequest complex type.
 * <p/>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p/>
 * <pre>
 * &lt;complexType name="MemberIdRequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="dimensionTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="memberCodes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberIdRequest", propOrder = {
        "dimensionTypeId",
        "memberCodes"
})
public class MemberIdRequest {

    // A primitive int, so it is sent as 0 when it is not set.
    protected int dimensionTypeId;
    // A null code in the list is marshalled as a nil memberCodes element.
    @XmlElement(nillable = true)
    protected List<String> memberCodes;

    /**
     * Gets the value of the dimensionTypeId property.
     */
    public int getDimensionTypeId() {
        return dimensionTypeId;
    }

    /**
     * Sets the value of the dimensionTypeId property.
     */
    public void setDimensionTypeId(int value) {
        this.dimensionTypeId = value;
    }

    /**
     * Gets the value of the memberCodes property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberCodes property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMemberCodes().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getMemberCodes() {
        // There is no setter, so callers fill this live list; it is never null after this call.
        if (memberCodes == null) {
            memberCodes = new ArrayList<>();
        }
        return this.memberCodes;
    }

}
