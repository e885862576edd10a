/*
 * Wraps a repeated PercentileColumnSet element. Each entry groups several percentile outputs for
 * one input column.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PercentileColumnList_Type", propOrder = { "percentileColumnSet" })
public class PercentileColumnListType {

    @XmlElement(name = "PercentileColumnSet")
    protected List<PercentileColumnSetType> percentileColumnSet;

    // Creates the list lazily, so callers never receive null. Entries are added through the
    // returned live list.
    public List<PercentileColumnSetType> getPercentileColumnSet() {
        if (percentileColumnSet == null) {
            percentileColumnSet = new ArrayList<PercentileColumnSetType>();
        }
        return this.percentileColumnSet;
    }

}
