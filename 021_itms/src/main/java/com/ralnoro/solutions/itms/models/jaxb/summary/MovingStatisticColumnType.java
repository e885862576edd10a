/*
 * Describes one moving statistic column as XML attributes. Three required attributes give the
 * input column, the statistic type and the number of requested periods. Optional attributes shape
 * the output column, and a required ASWConfigLevel completes the set. All values stay as the raw
 * Strings from the XML, with no parsing or range checks. JAXB binds the fields directly, and the
 * getters and setters only store and return values.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MovingStatisticColumn_Type")
public class MovingStatisticColumnType {

    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * The statistic kind is free text. Nothing here limits it to a fixed set of values.
     */
    @XmlAttribute(name = "MovingStatisticType", required = true)
    protected String movingStatisticType;
    /**
     * The period count is held as a String. A value such as "3" is not parsed here, so a
     * non-numeric or negative value passes through unchanged.
     */
    @XmlAttribute(name = "RequestedPeriods", required = true)
    protected String requestedPeriods;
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
     * Required in the binding and bound by the annotation name, not by the field's spelling.
     */
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public String getInputColumnName() {
        return inputColumnName;
    }

    public void setInputColumnName(String value) {
        this.inputColumnName = value;
    }

    public String getMovingStatisticType() {
        return movingStatisticType;
    }

    public void setMovingStatisticType(String value) {
        this.movingStatisticType = value;
    }

    public String getRequestedPeriods() {
        return requestedPeriods;
    }

    public void setRequestedPeriods(String value) {
        this.requestedPeriods = value;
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
     * The accessor keeps the ASWConfigLevel capitals of the XML attribute.
     */
    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

}
