/*
 * Wraps a repeated MovingStatisticColumn element as a list of MovingStatisticColumnType entries
 * bound through the field.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MovingStatisticColumnList_Type", propOrder = { "movingStatisticColumn" })
public class MovingStatisticColumnListType {

    @XmlElement(name = "MovingStatisticColumn")
    protected List<MovingStatisticColumnType> movingStatisticColumn;

    // Creates the list lazily, so it is never null. With no setter, callers add to or clear the
    // returned live list.
    public List<MovingStatisticColumnType> getMovingStatisticColumn() {
        if (movingStatisticColumn == null) {
            movingStatisticColumn = new ArrayList<MovingStatisticColumnType>();
        }
        return this.movingStatisticColumn;
    }

}
