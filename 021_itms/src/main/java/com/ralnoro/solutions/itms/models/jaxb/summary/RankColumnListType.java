/*
 * Wraps a repeated RankColumn element as a list of RankColumnType entries bound through the field.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RankColumnList_Type", propOrder = { "rankColumn" })
public class RankColumnListType {

    @XmlElement(name = "RankColumn")
    protected List<RankColumnType> rankColumn;

    // Creates the list on first call so it is never null. Changes go through the returned live
    // list.
    public List<RankColumnType> getRankColumn() {
        if (rankColumn == null) {
            rankColumn = new ArrayList<RankColumnType>();
        }
        return this.rankColumn;
    }

}
