package com.ralnoro.solutions.itms.models.jaxb.summary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated ClassColumn element. It has no setter and is changed through the live list that
 * the getter returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClassColumnList_Type", propOrder = {
    "classColumn"
})
public class ClassColumnListType {

    // Stays null until first accessed. Unmarshalling input with no ClassColumn elements can leave
    // it unset.
    @XmlElement(name = "ClassColumn")
    protected List<ClassColumnType> classColumn;

    /**
     * Gets the value of the classColumn property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the classColumn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClassColumn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ClassColumnType }
     *
     *
     */
    public List<ClassColumnType> getClassColumn() {
        // Creates the list lazily so callers never receive null. An empty list marshals to no
        // ClassColumn elements.
        if (classColumn == null) {
            classColumn = new ArrayList<ClassColumnType>();
        }
        // Returns the live list. Caller changes are what gets marshalled.
        return this.classColumn;
    }

}
