/*
 * Wraps a repeated PercentChangeColumn element as a list of PercentChangeColumnType entries bound
 * through the field.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PercentChangeColumnList_Type", propOrder = { "percentChangeColumn" })
public class PercentChangeColumnListType {

    @XmlElement(name = "PercentChangeColumn")
    protected List<PercentChangeColumnType> percentChangeColumn;

    // Creates the list on first call so it is never null. Changes go through the returned live
    // list, since there is no setter.
    public List<PercentChangeColumnType> getPercentChangeColumn() {
        if (percentChangeColumn == null) {
            percentChangeColumn = new ArrayList<PercentChangeColumnType>();
        }
        return this.percentChangeColumn;
    }

}
