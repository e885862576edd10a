/*
 * Holds one join column as a flat set of XML attributes. Two required attributes name the input
 * table and column. Optional attributes describe the output column's name, label, format,
 * informat, type and length. A required ASWConfigLevel completes the set. Every value is kept as
 * the raw String from the XML, and nothing here parses or validates it. JAXB reads and writes the
 * fields directly, and the accessors just pass values through.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JoinColumn_Type")
public class JoinColumnType {

    /**
     * InputColumnTable and InputColumnName together pick the source column. Both are marked
     * required in the binding.
     */
    @XmlAttribute(name = "InputColumnTable", required = true)
    protected String inputColumnTable;
    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * The Output* attributes are optional. When an attribute is absent from the XML, its field
     * stays null after unmarshalling, so readers must allow for null.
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
     * Kept as text, so a value such as "8" is not checked or converted to a number here.
     */
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    /**
     * The field is spelled aswConfigLevel, but field binding takes the XML name from the
     * annotation. Renaming the field therefore leaves the ASWConfigLevel attribute unchanged.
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

    /**
     * The accessor names keep the ASWConfigLevel capitals rather than following the field's
     * spelling.
     */
    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

}
