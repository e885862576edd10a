/*
 * Holds the plain input-to-output column entries of a ColumnList as repeated Column elements in
 * document order.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleColumnList_Type", propOrder = {
    "column"
})
public class SimpleColumnListType {

    @XmlElement(name = "Column")
    protected List<ColumnType> column;

    // Lazily creates the list and returns it live; add entries through it, as there is no setter.
    public List<ColumnType> getColumn() {
        if (column == null) {
            column = new ArrayList<ColumnType>();
        }
        return this.column;
    }

}
