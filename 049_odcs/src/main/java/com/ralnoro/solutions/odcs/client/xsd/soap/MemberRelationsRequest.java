package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberRelationsRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberRelationsRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="compressedDescRelativeDepth" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="compressedLeafDescRelativeDepth" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="compressedMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="compressedRootMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="countOnly" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="dimTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="options" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="vcubeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberRelationsRequest", propOrder = {
    "compressedDescRelativeDepth",
    "compressedLeafDescRelativeDepth",
    "compressedMemberIds",
    "compressedRootMemberIds",
    "countOnly",
    "dimTypeId",
    "options",
    "vcubeId"
})
public class MemberRelationsRequest {

    // The four compressed fields are required and nillable, so each is always written, as xsi:nil
    // when it is null.
    @XmlElement(required = true, nillable = true)
    protected String compressedDescRelativeDepth;
    @XmlElement(required = true, nillable = true)
    protected String compressedLeafDescRelativeDepth;
    @XmlElement(required = true, nillable = true)
    protected String compressedMemberIds;
    @XmlElement(required = true, nillable = true)
    protected String compressedRootMemberIds;
    // The primitive fields below can't be null and always marshal; unset they go out as false or
    // 0.
    protected boolean countOnly;
    protected int dimTypeId;
    protected int options;
    protected int vcubeId;

    /**
     * Gets the value of the compressedDescRelativeDepth property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedDescRelativeDepth() {
        // May be null, which is sent as a nil element.
        return compressedDescRelativeDepth;
    }

    /**
     * Sets the value of the compressedDescRelativeDepth property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedDescRelativeDepth(String value) {
        this.compressedDescRelativeDepth = value;
    }

    /**
     * Gets the value of the compressedLeafDescRelativeDepth property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedLeafDescRelativeDepth() {
        // May be null, which is sent as a nil element.
        return compressedLeafDescRelativeDepth;
    }

    /**
     * Sets the value of the compressedLeafDescRelativeDepth property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedLeafDescRelativeDepth(String value) {
        this.compressedLeafDescRelativeDepth = value;
    }

    /**
     * Gets the value of the compressedMemberIds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedMemberIds() {
        // Plain string as far as this class goes; no parsing or checking is done here.
        return compressedMemberIds;
    }

    /**
     * Sets the value of the compressedMemberIds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedMemberIds(String value) {
        this.compressedMemberIds = value;
    }

    /**
     * Gets the value of the compressedRootMemberIds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedRootMemberIds() {
        // May be null, which is sent as a nil element.
        return compressedRootMemberIds;
    }

    /**
     * Sets the value of the compressedRootMemberIds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedRootMemberIds(String value) {
        this.compressedRootMemberIds = value;
    }

    /**
     * Gets the value of the countOnly property.
     * 
     */
    public boolean isCountOnly() {
        // Defaults to false when never set.
        return countOnly;
    }

    /**
     * Sets the value of the countOnly property.
     * 
     */
    public void setCountOnly(boolean value) {
        this.countOnly = value;
    }

    /**
     * Gets the value of the dimTypeId property.
     * 
     */
    public int getDimTypeId() {
        // Defaults to 0 when never set.
        return dimTypeId;
    }

    /**
     * Sets the value of the dimTypeId property.
     * 
     */
    public void setDimTypeId(int value) {
        this.dimTypeId = value;
    }

    /**
     * Gets the value of the options property.
     * 
     */
    public int getOptions() {
        // Passed through as a raw int; this class puts no range on it.
        return options;
    }

    /**
     * Sets the value of the options property.
     * 
     */
    public void setOptions(int value) {
        this.options = value;
    }

    /**
     * Gets the value of the vcubeId property.
     * 
     */
    public int getVcubeId() {
        // Defaults to 0 when never set.
        return vcubeId;
    }

    /**
     * Sets the value of the vcubeId property.
     * 
     */
    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

}
