package com.ralnoro.solutions.odcs.client.xsd.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AbstractWritebackDTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AbstractWritebackDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VCube" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="calculatedFmObjectId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="factSetId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="fmObjectId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="formulaFactSetId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="objectTypeName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="newValue" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="oldValue" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractWritebackDTO", propOrder = {
    "vCube",
    "calculatedFmObjectId",
    "factSetId",
    "fmObjectId",
    "formulaFactSetId",
    "objectTypeName",
    "newValue",
    "oldValue"
})
@XmlSeeAlso({
    // Listing the subclass lets a context built from this class also bind CubeWritebackDTO and,
    // through its own list, AllocationCubeWritebackDTO.
    CubeWritebackDTO.class
})
public class AbstractWritebackDTO {

    // The XML name is "VCube" with a capital V, while the Java field and propOrder use "vCube".
    // Renaming either side breaks the mapping.
    @XmlElement(name = "VCube")
    protected int vCube;
    // All int and double fields here are primitives. An unset value is written as 0 or 0.0 and is
    // always present in the output.
    protected int calculatedFmObjectId;
    protected int factSetId;
    protected int fmObjectId;
    protected int formulaFactSetId;
    // Required and nillable, so a null value is still written, as an xsi:nil element, rather than
    // being omitted.
    @XmlElement(required = true, nillable = true)
    protected String objectTypeName;
    // The single values in newValue and oldValue are separate elements from the list fields
    // newValues and oldValues in CubeWritebackDTO. Both sets are marshalled.
    protected double newValue;
    protected double oldValue;

    /**
     * Gets the value of the vCube property.
     * 
     */
    public int getVCube() {
        return vCube;
    }

    /**
     * Sets the value of the vCube property.
     * 
     */
    public void setVCube(int value) {
        this.vCube = value;
    }

    /**
     * Gets the value of the calculatedFmObjectId property.
     * 
     */
    public int getCalculatedFmObjectId() {
        return calculatedFmObjectId;
    }

    /**
     * Sets the value of the calculatedFmObjectId property.
     * 
     */
    public void setCalculatedFmObjectId(int value) {
        this.calculatedFmObjectId = value;
    }

    /**
     * Gets the value of the factSetId property.
     * 
     */
    public int getFactSetId() {
        return factSetId;
    }

    /**
     * Sets the value of the factSetId property.
     * 
     */
    public void setFactSetId(int value) {
        this.factSetId = value;
    }

    /**
     * Gets the value of the fmObjectId property.
     * 
     */
    public int getFmObjectId() {
        return fmObjectId;
    }

    /**
     * Sets the value of the fmObjectId property.
     * 
     */
    public void setFmObjectId(int value) {
        this.fmObjectId = value;
    }

    /**
     * Gets the value of the formulaFactSetId property.
     * 
     */
    public int getFormulaFactSetId() {
        return formulaFactSetId;
    }

    /**
     * Sets the value of the formulaFactSetId property.
     * 
     */
    public void setFormulaFactSetId(int value) {
        this.formulaFactSetId = value;
    }

    /**
     * Gets the value of the objectTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectTypeName() {
        return objectTypeName;
    }

    /**
     * Sets the value of the objectTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectTypeName(String value) {
        this.objectTypeName = value;
    }

    /**
     * Gets the value of the newValue property.
     * 
     */
    public double getNewValue() {
        return newValue;
    }

    /**
     * Sets the value of the newValue property.
     * 
     */
    public void setNewValue(double value) {
        this.newValue = value;
    }

    /**
     * Gets the value of the oldValue property.
     * 
     */
    public double getOldValue() {
        return oldValue;
    }

    /**
     * Sets the value of the oldValue property.
     * 
     */
    public void setOldValue(double value) {
        this.oldValue = value;
    }

}
