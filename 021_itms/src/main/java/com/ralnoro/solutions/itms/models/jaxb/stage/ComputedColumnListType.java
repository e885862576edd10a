package com.ralnoro.solutions.itms.models.jaxb.stage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated ComputedColumn element. There is no setter, so callers change the contents
 * through the list returned by the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComputedColumnList_Type", propOrder = {
    "computedColumn"
})
public class ComputedColumnListType {

    // Left null until first accessed. A document with no ComputedColumn elements can leave this
    // field unset.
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
        // Lazily creates the list, so callers never receive null. An empty list marshals to no
        // ComputedColumn elements at all.
        if (computedColumn == null) {
            computedColumn = new ArrayList<ComputedColumnType>();
        }
        // Returns the live list, not a copy. Adds and removes made by the caller change what is
        // marshalled.
        return this.computedColumn;
    }

}
