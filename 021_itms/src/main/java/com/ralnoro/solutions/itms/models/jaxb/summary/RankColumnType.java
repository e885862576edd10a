/*
 * Describes one rank column as XML attributes. Only the input column and ASWConfigLevel are
 * required. Ordering, the grouping to rank over, a completed-periods flag and the output column
 * settings are all optional. Every value is kept as a raw String, so even the flag is not turned
 * into a boolean here. JAXB binds the fields directly, and the accessors only store and return
 * values.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RankColumn_Type")
public class RankColumnType {

    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * Optional. It stays null when the attribute is absent, and nothing here supplies a default
     * order.
     */
    @XmlAttribute(name = "RankOrder")
    protected String rankOrder;
    /**
     * Free text with no parsing. Any list or column name in it is passed on exactly as read.
     */
    @XmlAttribute(name = "RankOver")
    protected String rankOver;
    /**
     * Held as a String rather than a Boolean. A value such as "Y" or "true" is kept verbatim, and
     * absence leaves null.
     */
    @XmlAttribute(name = "CompletedPeriodsOnly")
    protected String completedPeriodsOnly;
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
     * Required in the binding and bound by the ASWConfigLevel annotation name, not the field's
     * spelling.
     */
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public String getInputColumnName() {
        return inputColumnName;
    }

    public void setInputColumnName(String value) {
        this.inputColumnName = value;
    }

    public String getRankOrder() {
        return rankOrder;
    }

    public void setRankOrder(String value) {
        this.rankOrder = value;
    }

    public String getRankOver() {
        return rankOver;
    }

    public void setRankOver(String value) {
        this.rankOver = value;
    }

    public String getCompletedPeriodsOnly() {
        return completedPeriodsOnly;
    }

    public void setCompletedPeriodsOnly(String value) {
        this.completedPeriodsOnly = value;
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
