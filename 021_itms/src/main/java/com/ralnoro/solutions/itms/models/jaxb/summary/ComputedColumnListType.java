package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated ComputedColumn element in the summary package. It has no setter and is changed
 * through the live list that the getter returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComputedColumnList_Type", propOrder = {
    "computedColumn"
})
public class ComputedColumnListType {

    // Stays null until first accessed. A document with no ComputedColumn elements leaves it unset.
    @XmlElement(name = "ComputedColumn")
    protected List<ComputedColumnType> computedColumn;

    /**
     * Gets the value of the computedColumn property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the computedColumn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComputedColumn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ComputedColumnType }
     *
     *
     */
    public List<ComputedColumnType> getComputedColumn() {
        // Lazy creation means callers never receive null. An empty list writes no ComputedColumn
        // elements.
        if (computedColumn == null) {
            computedColumn = new ArrayList<ComputedColumnType>();
        }
        // Returns the live internal list. Changes made by the caller are what gets marshalled.
        return this.computedColumn;
    }

}
