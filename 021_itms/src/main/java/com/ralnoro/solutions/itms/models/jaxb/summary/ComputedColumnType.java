package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A summary computed column. Expression is its only child element. Unlike the stage version, it
 * uses Output* attributes and requires InputColumnList.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComputedColumn_Type", propOrder = {
    "expression"
})
public class ComputedColumnType {

    // Expression is required, yet it can be null when the input is not validated.
    @XmlElement(name = "Expression", required = true)
    protected String expression;
    @XmlAttribute(name = "FormulaName")
    protected String formulaName;
    // InputColumnList is required here, though it is optional in the stage ComputedColumnType. It
    // is kept as one raw string and is not split.
    @XmlAttribute(name = "InputColumnList", required = true)
    protected String inputColumnList;
    // OutputColumnName is optional, and the getter returns null when it is absent. This class
    // never derives a default name.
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
    // Stored as text. Any numeric meaning is left to the caller to parse.
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    // The accessors use the ASW prefix, getASWConfigLevel and setASWConfigLevel. The attribute
    // name is fixed by the annotation whatever the field is called.
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    /**
     * Gets the value of the expression property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getExpression() {
        return expression;
    }

    /**
     * Sets the value of the expression property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setExpression(String value) {
        this.expression = value;
    }

    /**
     * Gets the value of the formulaName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFormulaName() {
        return formulaName;
    }

    /**
     * Sets the value of the formulaName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFormulaName(String value) {
        this.formulaName = value;
    }

    /**
     * Gets the value of the inputColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInputColumnList() {
        return inputColumnList;
    }

    /**
     * Sets the value of the inputColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInputColumnList(String value) {
        this.inputColumnList = value;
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
        // Can return null despite required = true when validation is off.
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
