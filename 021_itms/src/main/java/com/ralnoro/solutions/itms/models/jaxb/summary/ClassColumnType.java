package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A class column in a summary table. Only InputColumnName and ASWConfigLevel are required; every
 * Output* attribute is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClassColumn_Type")
public class ClassColumnType {

    /**
     * InputColumnName is required by the schema but not enforced here. It can be null without
     * validation.
     */
    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * Optional. When it is absent, the getter returns null, not InputColumnName. Any fallback must
     * be done by the caller.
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
     * OutputColumnLength is kept as text, not a number, and this class never parses it.
     */
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    /**
     * The field is named aswConfigLevel, but the accessors use the ASW prefix, getASWConfigLevel
     * and setASWConfigLevel. Renaming the field does not change the XML, because the attribute
     * name is fixed by the annotation.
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
        // May be null even though the attribute is required, if unmarshal ran without schema
        // validation.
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
