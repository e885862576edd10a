package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An ID column in a summary table. It has the same attribute set as ClassColumnType, with
 * InputColumnName and ASWConfigLevel required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IDColumn_Type")
public class IDColumnType {

    /**
     * Required by the schema only. The setter accepts null.
     */
    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * Optional. It returns null when absent, with no fallback to InputColumnName.
     */
    @XmlAttribute(name = "OutputColumnName")
    protected String outputColumnName;
    @XmlAttribute(name = "OutputColumnLabel")
    protected String outputColumnLabel;
    @XmlAttribute(name = "OutputColumnFormat")
    protected String outputColumnFormat;
    @XmlAttribute(name = "OutputColumnInformat")
    protected String outputColumnInformat;
    @XmlAttribute(name = "OutputColumnType")
    protected String outputColumnType;
    /**
     * OutputColumnLength is held as a string and never parsed here.
     */
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    /**
     * The accessors for this field are getASWConfigLevel and setASWConfigLevel. The XML name comes
     * from the annotation.
     */
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    /**
     * Gets the value of the inputColumnName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInputColumnName() {
        return inputColumnName;
    }

    /**
     * Sets the value of the inputColumnName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInputColumnName(String value) {
        this.inputColumnName = value;
    }

    /**
     * Gets the value of the outputColumnName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOutputColumnName() {
        return outputColumnName;
    }

    /**
     * Sets the value of the outputColumnName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOutputColumnName(String value) {
        this.outputColumnName = value;
    }

    /**
     * Gets the value of the outputColumnLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOutputColumnLabel() {
        return outputColumnLabel;
    }

    /**
     * Sets the value of the outputColumnLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOutputColumnLabel(String value) {
        this.outputColumnLabel = value;
    }

    /**
     * Gets the value of the outputColumnFormat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOutputColumnFormat() {
        return outputColumnFormat;
    }

    /**
     * Sets the value of the outputColumnFormat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOutputColumnFormat(String value) {
        this.outputColumnFormat = value;
    }

    /**
     * Gets the value of the outputColumnInformat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOutputColumnInformat() {
        return outputColumnInformat;
    }

    /**
     * Sets the value of the outputColumnInformat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOutputColumnInformat(String value) {
        this.outputColumnInformat = value;
    }

    /**
     * Gets the value of the outputColumnType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOutputColumnType() {
        return outputColumnType;
    }

    /**
     * Sets the value of the outputColumnType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOutputColumnType(String value) {
        this.outputColumnType = value;
    }

    /**
     * Gets the value of the outputColumnLength property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOutputColumnLength() {
        return outputColumnLength;
    }

    /**
     * Sets the value of the outputColumnLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOutputColumnLength(String value) {
        this.outputColumnLength = value;
    }

    /**
     * Gets the value of the aswConfigLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    /**
     * Sets the value of the aswConfigLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

}
