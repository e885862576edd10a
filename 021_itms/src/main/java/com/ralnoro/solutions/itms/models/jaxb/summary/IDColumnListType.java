package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated IDColumn element. The accessor is named getIDColumn although the field is
 * idColumn.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IDColumnList_Type", propOrder = {
    "idColumn"
})
public class IDColumnListType {

    // Stays null until the getter first runs, or until unmarshal finds at least one IDColumn
    // element.
    @XmlElement(name = "IDColumn")
    protected List<IDColumnType> idColumn;

    /**
     * Gets the value of the idColumn property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the idColumn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIDColumn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IDColumnType }
     *
     *
     */
    public List<IDColumnType> getIDColumn() {
        // Creates the list lazily so callers never receive null. An empty list marshals to no
        // IDColumn elements.
        if (idColumn == null) {
            idColumn = new ArrayList<IDColumnType>();
        }
        // Returns the live list, not a copy.
        return this.idColumn;
    }

}
