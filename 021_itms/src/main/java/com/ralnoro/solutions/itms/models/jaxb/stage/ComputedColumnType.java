package com.ralnoro.solutions.itms.models.jaxb.stage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A computed column in a staged table. Expression is a child element, and every other property is
 * an XML attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComputedColumn_Type", propOrder = {
    "expression"
})
public class ComputedColumnType {

    // Expression is the only child element, and it is therefore the only entry in propOrder.
    // Attributes are not listed there because their order is not significant in XML.
    @XmlElement(name = "Expression", required = true)
    protected String expression;
    // ColumnName is optional here, unlike in DataColumnType, where it is required. A computed
    // column may therefore arrive without a name.
    @XmlAttribute(name = "ColumnName")
    protected String columnName;
    @XmlAttribute(name = "Recommend")
    protected String recommend;
    @XmlAttribute(name = "FormulaName")
    protected String formulaName;
    // Held as a single raw string. Any list structure inside it is not split or parsed by this
    // class.
    @XmlAttribute(name = "InputColumnList")
    protected String inputColumnList;
    @XmlAttribute(name = "Description")
    protected String description;
    // ColumnType, Length, Format and Informat are all required by the schema. JAXB does not reject
    // missing values without validation, so each of these may still be null after unmarshal.
    @XmlAttribute(name = "ColumnType", required = true)
    protected String columnType;
    // Length is kept as a String, not a number. Nothing here checks that it is numeric, and any
    // conversion must be done by the caller.
    @XmlAttribute(name = "Length", required = true)
    protected String length;
    @XmlAttribute(name = "Format", required = true)
    protected String format;
    @XmlAttribute(name = "Informat", required = true)
    protected String informat;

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
     * Gets the value of the columnName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * Sets the value of the columnName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setColumnName(String value) {
        this.columnName = value;
    }

    /**
     * Gets the value of the recommend property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRecommend() {
        return recommend;
    }

    /**
     * Sets the value of the recommend property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRecommend(String value) {
        this.recommend = value;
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
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the columnType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getColumnType() {
        return columnType;
    }

    /**
     * Sets the value of the columnType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setColumnType(String value) {
        this.columnType = value;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLength() {
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLength(String value) {
        this.length = value;
    }

    /**
     * Gets the value of the format property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFormat() {
        return format;
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Gets the value of the informat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInformat() {
        return informat;
    }

    /**
     * Sets the value of the informat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInformat(String value) {
        this.informat = value;
    }

}
