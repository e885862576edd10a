/*
 * Holds the computed column entries of a ColumnList, filled by JAXB through the field and by Java
 * callers through the list that getComputedColumn returns.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComputedColumnList_Type", propOrder = {
    "computedColumn"
})
public class ComputedColumnListType {

    @XmlElement(name = "ComputedColumn")
    protected List<ComputedColumnType> computedColumn;

    // Creates the list on first call and returns the live list, not a copy, so callers add entries
    // to it directly; there is no setter, and an empty list marshals as no ComputedColumn
    // elements.
    public List<ComputedColumnType> getComputedColumn() {
        if (computedColumn == null) {
            computedColumn = new ArrayList<ComputedColumnType>();
        }
        return this.computedColumn;
    }

}
