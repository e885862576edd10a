/*
 * Describes one output column read from another table, bound to a JoinColumn element made only of
 * attributes. It differs from ColumnType by the extra required InputColumnTable attribute,
 * alongside the same input name and optional output settings. All values are unparsed Strings.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JoinColumn_Type")
public class JoinColumnType {

    /**
     * Required marks the schema only; it is not enforced when no schema validates the input.
     */
    @XmlAttribute(name = "InputColumnTable", required = true)
    protected String inputColumnTable;
    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * Optional output attributes: an absent one leaves its field null, and a null field is left
     * out of the marshalled element, so reading then writing keeps absent attributes absent.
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
     * Kept as text; a value such as "12" is never parsed here, so a caller needing a number must
     * convert it and handle non-numeric input.
     */
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    /**
     * Also required only in the schema; the field name differs in case from the accessors and the
     * XML attribute.
     */
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public String getInputColumnTable() {
        return inputColumnTable;
    }

    public void setInputColumnTable(String value) {
        this.inputColumnTable = value;
    }

    public String getInputColumnName() {
        return inputColumnName;
    }

    public void setInputColumnName(String value) {
        this.inputColumnName = value;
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
