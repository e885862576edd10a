/*
 * Holds the columns taken from other tables for a ColumnList, as repeated JoinColumn elements kept
 * in document order.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JoinColumnList_Type", propOrder = {
    "joinColumn"
})
public class JoinColumnListType {

    @XmlElement(name = "JoinColumn")
    protected List<JoinColumnType> joinColumn;

    // Lazily creates and returns the live list; callers add to it, since no setter exists.
    public List<JoinColumnType> getJoinColumn() {
        if (joinColumn == null) {
            joinColumn = new ArrayList<JoinColumnType>();
        }
        return this.joinColumn;
    }

}
