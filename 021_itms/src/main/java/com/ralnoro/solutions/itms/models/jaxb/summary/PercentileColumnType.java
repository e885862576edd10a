/*
 * Describes one requested percentile inside a PercentileColumnSet. This type carries no input
 * column of its own; it takes that from the enclosing set. Besides the required percentile, it
 * holds optional output name, label, format, informat, type and length, plus a required
 * ASWConfigLevel. All values stay as raw Strings bound directly by JAXB.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PercentileColumn_Type")
public class PercentileColumnType {

    /**
     * The percentile is kept as a String. A value such as "90" is not converted or checked against
     * any range here.
     */
    @XmlAttribute(name = "RequestedPercentile", required = true)
    protected String requestedPercentile;
    /**
     * Optional output settings. Each one is null when its attribute is missing from the XML.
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
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    /**
     * Bound by the annotation name ASWConfigLevel, so renaming the field leaves the XML unchanged.
     */
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public String getRequestedPercentile() {
        return requestedPercentile;
    }

    public void setRequestedPercentile(String value) {
        this.requestedPercentile = value;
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
