/*
 * Groups the percentiles requested for one input column. The shared InputColumnName and
 * RoundToNearest attributes sit on the set. The repeated PercentileColumn child elements hold each
 * requested percentile and its output settings. JAXB fills the list and both attributes directly
 * through the fields.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PercentileColumnSet_Type", propOrder = { "percentileColumn" })
public class PercentileColumnSetType {

    // Marked required, yet the getter still starts from an empty list when none was read, so an
    // empty set is possible in memory.
    @XmlElement(name = "PercentileColumn", required = true)
    protected List<PercentileColumnType> percentileColumn;
    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    // The rounding step stays as raw text and is not parsed or range-checked here.
    @XmlAttribute(name = "RoundToNearest", required = true)
    protected String roundToNearest;

    // This is the live list with no setter. Adding to it is the only way to attach percentile
    // columns.
    public List<PercentileColumnType> getPercentileColumn() {
        if (percentileColumn == null) {
            percentileColumn = new ArrayList<PercentileColumnType>();
        }
        return this.percentileColumn;
    }

    public String getInputColumnName() {
        return inputColumnName;
    }

    public void setInputColumnName(String value) {
        this.inputColumnName = value;
    }

    public String getRoundToNearest() {
        return roundToNearest;
    }

    public void setRoundToNearest(String value) {
        this.roundToNearest = value;
    }

}
