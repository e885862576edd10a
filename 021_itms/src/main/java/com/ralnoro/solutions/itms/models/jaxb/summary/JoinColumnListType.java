/*
 * Wraps a repeated JoinColumn element as a list of JoinColumnType entries, which JAXB fills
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
@XmlType(name = "JoinColumnList_Type", propOrder = { "joinColumn" })
public class JoinColumnListType {

    @XmlElement(name = "JoinColumn")
    protected List<JoinColumnType> joinColumn;

    // Creates the list on first call, so callers never see null. With no setter, entries are added
    // by changing the returned live list.
    public List<JoinColumnType> getJoinColumn() {
        if (joinColumn == null) {
            joinColumn = new ArrayList<JoinColumnType>();
        }
        return this.joinColumn;
    }

}
