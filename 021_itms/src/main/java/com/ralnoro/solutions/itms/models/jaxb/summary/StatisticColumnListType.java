/*
 * Wraps a repeated StatisticColumn element as a list of StatisticColumnType entries bound through
 * the field.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticColumnList_Type", propOrder = { "statisticColumn" })
public class StatisticColumnListType {

    @XmlElement(name = "StatisticColumn")
    protected List<StatisticColumnType> statisticColumn;

    // Creates the list lazily, so it is never null. With no setter, entries are added by changing
    // the returned live list.
    public List<StatisticColumnType> getStatisticColumn() {
        if (statisticColumn == null) {
            statisticColumn = new ArrayList<StatisticColumnType>();
        }
        return this.statisticColumn;
    }

}
