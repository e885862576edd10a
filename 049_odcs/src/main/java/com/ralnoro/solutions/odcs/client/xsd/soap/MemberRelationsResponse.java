package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberRelationsResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberRelationsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ancestorCaterpillarCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ancestorCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="compressedAncestorCaterpillarIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="compressedAncestorIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="compressedDescendentIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="compressedLeafDescendentIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="compressedSiblingIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="descendentCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="leafDescendentCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="siblingCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberRelationsResponse", propOrder = {
    "ancestorCaterpillarCount",
    "ancestorCount",
    "compressedAncestorCaterpillarIds",
    "compressedAncestorIds",
    "compressedDescendentIds",
    "compressedLeafDescendentIds",
    "compressedSiblingIds",
    "descendentCount",
    "leafDescendentCount",
    "siblingCount"
})
public class MemberRelationsResponse {

    // Count fields are primitive ints, so a missing element on unmarshal leaves 0 in place.
    protected int ancestorCaterpillarCount;
    protected int ancestorCount;
    // The compressed id strings are required and nillable; on read, a nil element gives null.
    @XmlElement(required = true, nillable = true)
    protected String compressedAncestorCaterpillarIds;
    @XmlElement(required = true, nillable = true)
    protected String compressedAncestorIds;
    @XmlElement(required = true, nillable = true)
    protected String compressedDescendentIds;
    @XmlElement(required = true, nillable = true)
    protected String compressedLeafDescendentIds;
    @XmlElement(required = true, nillable = true)
    protected String compressedSiblingIds;
    protected int descendentCount;
    protected int leafDescendentCount;
    protected int siblingCount;

    /**
     * Gets the value of the ancestorCaterpillarCount property.
     * 
     */
    public int getAncestorCaterpillarCount() {
        // 0 when the element was absent or never set.
        return ancestorCaterpillarCount;
    }

    /**
     * Sets the value of the ancestorCaterpillarCount property.
     * 
     */
    public void setAncestorCaterpillarCount(int value) {
        this.ancestorCaterpillarCount = value;
    }

    /**
     * Gets the value of the ancestorCount property.
     * 
     */
    public int getAncestorCount() {
        // 0 when the element was absent or never set.
        return ancestorCount;
    }

    /**
     * Sets the value of the ancestorCount property.
     * 
     */
    public void setAncestorCount(int value) {
        this.ancestorCount = value;
    }

    /**
     * Gets the value of the compressedAncestorCaterpillarIds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedAncestorCaterpillarIds() {
        // May be null when received as nil.
        return compressedAncestorCaterpillarIds;
    }

    /**
     * Sets the value of the compressedAncestorCaterpillarIds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedAncestorCaterpillarIds(String value) {
        this.compressedAncestorCaterpillarIds = value;
    }

    /**
     * Gets the value of the compressedAncestorIds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedAncestorIds() {
        // May be null when received as nil.
        return compressedAncestorIds;
    }

    /**
     * Sets the value of the compressedAncestorIds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedAncestorIds(String value) {
        this.compressedAncestorIds = value;
    }

    /**
     * Gets the value of the compressedDescendentIds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedDescendentIds() {
        // May be null when received as nil.
        return compressedDescendentIds;
    }

    /**
     * Sets the value of the compressedDescendentIds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedDescendentIds(String value) {
        this.compressedDescendentIds = value;
    }

    /**
     * Gets the value of the compressedLeafDescendentIds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedLeafDescendentIds() {
        // May be null when received as nil.
        return compressedLeafDescendentIds;
    }

    /**
     * Sets the value of the compressedLeafDescendentIds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedLeafDescendentIds(String value) {
        this.compressedLeafDescendentIds = value;
    }

    /**
     * Gets the value of the compressedSiblingIds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedSiblingIds() {
        // May be null when received as nil.
        return compressedSiblingIds;
    }

    /**
     * Sets the value of the compressedSiblingIds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedSiblingIds(String value) {
        this.compressedSiblingIds = value;
    }

    /**
     * Gets the value of the descendentCount property.
     * 
     */
    public int getDescendentCount() {
        // 0 when never set; this class does not tie it to the compressed id string.
        return descendentCount;
    }

    /**
     * Sets the value of the descendentCount property.
     * 
     */
    public void setDescendentCount(int value) {
        this.descendentCount = value;
    }

    /**
     * Gets the value of the leafDescendentCount property.
     * 
     */
    public int getLeafDescendentCount() {
        // 0 when never set.
        return leafDescendentCount;
    }

    /**
     * Sets the value of the leafDescendentCount property.
     * 
     */
    public void setLeafDescendentCount(int value) {
        this.leafDescendentCount = value;
    }

    /**
     * Gets the value of the siblingCount property.
     * 
     */
    public int getSiblingCount() {
        // 0 when never set.
        return siblingCount;
    }

    /**
     * Sets the value of the siblingCount property.
     * 
     */
    public void setSiblingCount(int value) {
        this.siblingCount = value;
    }

}
