package com.ralnoro.solutions.itms.models.jaxb.infomap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DateFilterList_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateFilterList_Type", propOrder = {
        "dateFilter"
})
public class DateFilterListType {

    // Holds one entry per DateFilter element, in document order.
    @XmlElement(name = "DateFilter")
    protected List<DateFilterType> dateFilter;

    /**
     * Gets the value of the dateFilter property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDateFilter().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link DateFilterType }
     */
    public List<DateFilterType> getDateFilter() {
        // Created on first access, so an absent DateFilterList content reads as an empty list.
        // Changes to the returned list change this object.
        if (dateFilter == null) {
            dateFilter = new ArrayList<DateFilterType>();
        }
        return this.dateFilter;
    }

}
