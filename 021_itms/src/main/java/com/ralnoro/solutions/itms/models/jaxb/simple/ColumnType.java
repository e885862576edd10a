/*
 * Describes one input column copied to the output, as a Column element whose settings are all XML
 * attributes. SimpleColumnListType keeps these in its list, and every attribute is held as an
 * unparsed String, so a length of "8" reaches callers as text.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Column_Type")
public class ColumnType {

    /**
     * Required only marks the generated schema; without a schema set on the unmarshaller, a
     * missing InputColumnName leaves this field null.
     */
    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * The optional Output attributes stay null when absent from the XML, and a null field is left
     * out when marshalling.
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
     * Kept as text with no check that it holds a number.
     */
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    /**
     * The field is named aswConfigLevel while its accessors are getASWConfigLevel and
     * setASWConfigLevel; JAXB binds by field here, so renaming the accessors does not change the
     * XML, but renaming the field without keeping the annotation would.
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
