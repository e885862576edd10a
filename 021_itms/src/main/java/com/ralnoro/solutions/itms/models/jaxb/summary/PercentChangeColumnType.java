/*
 * Describes one percent-change column as XML attributes. It names the input column and the output
 * column, both required. It also carries optional output label, format, informat, type and length,
 * plus a required ASWConfigLevel. Values are kept as raw Strings and never checked or converted
 * here. JAXB binds the fields directly, and the accessors pass values through unchanged.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PercentChangeColumn_Type")
public class PercentChangeColumnType {

    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * Unlike the join, moving statistic and rank column types, this type marks OutputColumnName as
     * required.
     */
    @XmlAttribute(name = "OutputColumnName", required = true)
    protected String outputColumnName;
    /**
     * Optional output settings. Each one is null when its attribute is absent from the XML.
     */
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
    /**
     * Bound by the ASWConfigLevel annotation name, so the field's lower-case spelling does not
     * affect the XML.
     */
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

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
