package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HierarchyMemberPropertyValueRequest complex type.
 * <p/>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p/>
 * <pre>
 * &lt;complexType name="HierarchyMemberPropertyValueRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="asof" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="compressedMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="dimTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="hierarchyId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="propertyId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HierarchyMemberPropertyValueRequest", propOrder = {
        "asof",
        "compressedMemberIds",
        "dimTypeId",
        "hierarchyId",
        "propertyId"
})
public class HierarchyMemberPropertyValueRequest {

    // A primitive long: 0 is sent when it is not set.
    protected long asof;
    // A single string, not a list. Required and nillable, so null is sent as a nil element.
    @XmlElement(required = true, nillable = true)
    protected String compressedMemberIds;
    protected int dimTypeId;
    protected int hierarchyId;
    // Primitive ints: dimTypeId, hierarchyId and propertyId all fall back to 0 when they are not
    // set.
    protected int propertyId;

    /**
     * Gets the value of the asof property.
     */
    public long getAsof() {
        return asof;
    }

    /**
     * Sets the value of the asof property.
     */
    public void setAsof(long value) {
        this.asof = value;
    }

    /**
     * Gets the value of the compressedMemberIds property.
     *
     * @return possible object is {@link String }
     */
    public String getCompressedMemberIds() {
        return compressedMemberIds;
    }

    /**
     * Sets the value of the compressedMemberIds property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCompressedMemberIds(String value) {
        // The value is passed through as given, with no parsing or checks in this class.
        this.compressedMemberIds = value;
    }

    /**
     * Gets the value of the dimTypeId property.
     */
    public int getDimTypeId() {
        return dimTypeId;
    }

    /**
     * Sets the value of the dimTypeId property.
     */
    public void setDimTypeId(int value) {
        this.dimTypeId = value;
    }

    /**
     * Gets the value of the hierarchyId property.
     */
    public int getHierarchyId() {
        return hierarchyId;
    }

    /**
     * Sets the value of the hierarchyId property.
     */
    public void setHierarchyId(int value) {
        this.hierarchyId = value;
    }

    /**
     * Gets the value of the propertyId property.
     */
    public int getPropertyId() {
        return propertyId;
    }

    /**
     * Sets the value of the propertyId property.
     */
    public void setPropertyId(int value) {
        this.propertyId = value;
    }

}
