package com.ralnoro.solutions.odcs.client.xsd.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberDimensionTypeIdSet complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberDimensionTypeIdSet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimensionTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="includeVCs" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="memberIds" type="{http://model.xsd.client.odcs.solutions.ralnoro.com}MemberID" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberDimensionTypeIdSet", propOrder = {
    "dimensionTypeId",
    "includeVCs",
    "memberIds"
})
public class MemberDimensionTypeIdSet {

    // A primitive, so it is always written and defaults to 0 when never set.
    protected int dimensionTypeId;
    // Defaults to false when never set, and is always written because it is a primitive.
    protected boolean includeVCs;
    // Because entries are nillable, a null entry in the list is written as an element marked
    // xsi:nil instead of being dropped, so list positions survive a round trip.
    @XmlElement(nillable = true)
    protected List<MemberID> memberIds;

    /**
     * Gets the value of the dimensionTypeId property.
     * 
     */
    public int getDimensionTypeId() {
        return dimensionTypeId;
    }

    /**
     * Sets the value of the dimensionTypeId property.
     * 
     */
    public void setDimensionTypeId(int value) {
        this.dimensionTypeId = value;
    }

    /**
     * Gets the value of the includeVCs property.
     * 
     */
    public boolean isIncludeVCs() {
        return includeVCs;
    }

    /**
     * Sets the value of the includeVCs property.
     * 
     */
    public void setIncludeVCs(boolean value) {
        this.includeVCs = value;
    }

    /**
     * Gets the value of the memberIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the memberIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMemberIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link MemberID }
     * 
     * 
     */
    public List<MemberID> getMemberIds() {
        // Created lazily, so this getter never returns null. An empty list and an absent list both
        // marshal to no memberIds elements, so the receiver cannot tell them apart.
        if (memberIds == null) {
            memberIds = new ArrayList<MemberID>();
        }
        return this.memberIds;
    }

}
