package com.ralnoro.solutions.odcs.client.xsd.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AllocationCubeWritebackDTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AllocationCubeWritebackDTO">
 *   &lt;complexContent>
 *     &lt;extension base="{http://query.xsd.client.odcs.solutions.ralnoro.com}CubeWritebackDTO">
 *       &lt;sequence>
 *         &lt;element name="allocationDimensionIndex" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="compressedSourceMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AllocationCubeWritebackDTO", propOrder = {
    "allocationDimensionIndex",
    "compressedSourceMemberIds"
})
public class AllocationCubeWritebackDTO
    extends CubeWritebackDTO
{

    // A primitive, so it is written as 0 when never set.
    protected int allocationDimensionIndex;
    // A null value is emitted as an xsi:nil element, so the element is always present in the
    // output.
    @XmlElement(required = true, nillable = true)
    protected String compressedSourceMemberIds;

    /**
     * Gets the value of the allocationDimensionIndex property.
     * 
     */
    public int getAllocationDimensionIndex() {
        return allocationDimensionIndex;
    }

    /**
     * Sets the value of the allocationDimensionIndex property.
     * 
     */
    public void setAllocationDimensionIndex(int value) {
        this.allocationDimensionIndex = value;
    }

    /**
     * Gets the value of the compressedSourceMemberIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedSourceMemberIds() {
        return compressedSourceMemberIds;
    }

    /**
     * Sets the value of the compressedSourceMemberIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedSourceMemberIds(String value) {
        this.compressedSourceMemberIds = value;
    }

}
