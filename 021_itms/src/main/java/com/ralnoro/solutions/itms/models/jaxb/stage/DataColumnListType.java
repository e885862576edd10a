package com.ralnoro.solutions.itms.models.jaxb.stage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated DataColumn element. It has no setter and is changed through the live list that
 * the getter returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataColumnList_Type", propOrder = {
    "dataColumn"
})
public class DataColumnListType {

    // Stays null until first accessed, or until unmarshal finds at least one DataColumn element.
    @XmlElement(name = "DataColumn")
    protected List<DataColumnType> dataColumn;

    /**
     * Gets the value of the dataColumn property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataColumn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataColumn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataColumnType }
     *
     *
     */
    public List<DataColumnType> getDataColumn() {
        // Creates the list on first access so callers never receive null. An empty list writes no
        // DataColumn elements.
        if (dataColumn == null) {
            dataColumn = new ArrayList<DataColumnType>();
        }
        // Returns the live internal list. Changes made by the caller appear in the marshalled XML.
        return this.dataColumn;
    }

}
