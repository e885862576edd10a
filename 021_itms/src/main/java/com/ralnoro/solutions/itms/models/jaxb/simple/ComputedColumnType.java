/*
 * Describes one output column derived from a formula, bound to a ComputedColumn element. The
 * formula text travels as the Expression child element, while the name, the input columns it reads
 * and the output settings are attributes. All values are unparsed Strings, and
 * ComputedColumnListType holds these entries in document order.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists only expression because it is the sole child element; attributes are not ordered
 * by it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComputedColumn_Type", propOrder = {
    "expression"
})
public class ComputedColumnType {

    // Element content rather than an attribute, so a formula containing characters such as < or &
    // is escaped by the marshaller and restored on unmarshal.
    @XmlElement(name = "Expression", required = true)
    protected String expression;
    @XmlAttribute(name = "FormulaName")
    protected String formulaName;
    // Held as one String with no splitting here, so a value naming several columns reaches callers
    // exactly as written.
    @XmlAttribute(name = "InputColumnList", required = true)
    protected String inputColumnList;
    // The same optional output attributes as ColumnType and JoinColumnType; absent ones stay null
    // and null ones are omitted when marshalling.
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
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    // Required marks only the schema; an unmarshal without validation can leave this null.
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String value) {
        this.expression = value;
    }

    public String getFormulaName() {
        return formulaName;
    }

    public void setFormulaName(String value) {
        this.formulaName = value;
    }

    public String getInputColumnList() {
        return inputColumnList;
    }

    public void setInputColumnList(String value) {
        this.inputColumnList = value;
    }

    public String getOutputColumnName() {
        return outputColumnName;
    }

    public void setOutputColumnName(String value) {
        this.outputColumnName = value;
    }

    public String getOutputColumnLabel() {
        return outputColumnLabel;
    }

    public void setOutputColumnLabel(String value) {
        this.outputColumnLabel = value;
    }

    public String getOutputColumnFormat() {
        return outputColumnFormat;
    }

    public void setOutputColumnFormat(String value) {
        this.outputColumnFormat = value;
    }

    public String getOutputColumnInformat() {
        return outputColumnInformat;
    }

    public void setOutputColumnInformat(String value) {
        this.outputColumnInformat = value;
    }

    public String getOutputColumnType() {
        return outputColumnType;
    }

    public void setOutputColumnType(String value) {
        this.outputColumnType = value;
    }

    public String getOutputColumnLength() {
        return outputColumnLength;
    }

    public void setOutputColumnLength(String value) {
        this.outputColumnLength = value;
    }

    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

}
