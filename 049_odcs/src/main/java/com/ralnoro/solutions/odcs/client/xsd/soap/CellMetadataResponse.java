package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CellMetadataResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="CellMetadataResponse">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="compressedFlatIndices" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="compressedProtectionBits" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="heldFormCellCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="heldFormSetCellCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="hiddenCellCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="protectedCellCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="protectedFormLevelCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CellMetadataResponse", propOrder = {
    "compressedFlatIndices",
    "compressedProtectionBits",
    "heldFormCellCount",
    "heldFormSetCellCount",
    "hiddenCellCount",
    "protectedCellCount",
    "protectedFormLevelCount"
})
@XmlSeeAlso({
    // Registers SliceResponse with any JAXBContext built from this class, so an xsi:type naming
    // the subclass unmarshals into SliceResponse instead of this base type.
    SliceResponse.class
})
public class CellMetadataResponse {

    // Required and nillable: a null value is written as an element with xsi:nil="true" rather than
    // left out, which keeps the schema sequence complete.
    @XmlElement(required = true, nillable = true)
    protected String compressedFlatIndices;
    // Same rule as compressedFlatIndices. Null goes out as an explicit nil element, never as a
    // missing one.
    @XmlElement(required = true, nillable = true)
    protected String compressedProtectionBits;
    // Primitive counts are always marshalled; an element missing on input leaves the Java default
    // 0, so zero and absent cannot be told apart.
    protected int heldFormCellCount;
    // Defaults to 0 when the element is absent, like the other int counts.
    protected int heldFormSetCellCount;
    // Defaults to 0 when the element is absent.
    protected int hiddenCellCount;
    // Defaults to 0 when the element is absent.
    protected int protectedCellCount;
    // Defaults to 0 when the element is absent. It is the last entry in propOrder, so new fields
    // must be added to that list as well.
    protected int protectedFormLevelCount;

    /**
     * Gets the value of the compressedFlatIndices property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedFlatIndices() {
        return compressedFlatIndices;
    }

    /**
     * Sets the value of the compressedFlatIndices property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedFlatIndices(String value) {
        this.compressedFlatIndices = value;
    }

    /**
     * Gets the value of the compressedProtectionBits property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedProtectionBits() {
        return compressedProtectionBits;
    }

    /**
     * Sets the value of the compressedProtectionBits property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedProtectionBits(String value) {
        this.compressedProtectionBits = value;
    }

    /**
     * Gets the value of the heldFormCellCount property.
     * 
     */
    public int getHeldFormCellCount() {
        return heldFormCellCount;
    }

    /**
     * Sets the value of the heldFormCellCount property.
     * 
     */
    public void setHeldFormCellCount(int value) {
        this.heldFormCellCount = value;
    }

    /**
     * Gets the value of the heldFormSetCellCount property.
     * 
     */
    public int getHeldFormSetCellCount() {
        return heldFormSetCellCount;
    }

    /**
     * Sets the value of the heldFormSetCellCount property.
     * 
     */
    public void setHeldFormSetCellCount(int value) {
        this.heldFormSetCellCount = value;
    }

    /**
     * Gets the value of the hiddenCellCount property.
     * 
     */
    public int getHiddenCellCount() {
        return hiddenCellCount;
    }

    /**
     * Sets the value of the hiddenCellCount property.
     * 
     */
    public void setHiddenCellCount(int value) {
        this.hiddenCellCount = value;
    }

    /**
     * Gets the value of the protectedCellCount property.
     * 
     */
    public int getProtectedCellCount() {
        return protectedCellCount;
    }

    /**
     * Sets the value of the protectedCellCount property.
     * 
     */
    public void setProtectedCellCount(int value) {
        this.protectedCellCount = value;
    }

    /**
     * Gets the value of the protectedFormLevelCount property.
     * 
     */
    public int getProtectedFormLevelCount() {
        return protectedFormLevelCount;
    }

    /**
     * Sets the value of the protectedFormLevelCount property.
     * 
     */
    public void setProtectedFormLevelCount(int value) {
        this.protectedFormLevelCount = value;
    }

}
