package com.ralnoro.solutions.itms.models.jaxb.infomap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CategoryColumnList_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CategoryColumnList_Type", propOrder = {
        "categoryColumn"
})
public class CategoryColumnListType {

    // Each repeated CategoryColumn element becomes one entry, in document order.
    @XmlElement(name = "CategoryColumn")
    protected List<CategoryColumnType> categoryColumn;

    /**
     * Gets the value of the categoryColumn property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCategoryColumn().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link CategoryColumnType }
     */
    public List<CategoryColumnType> getCategoryColumn() {
        // A missing element leaves the field null, so the list is created on first access. Callers
        // always get a live list whose additions are marshalled; never assign a new list expecting
        // it to be kept.
        if (categoryColumn == null) {
            categoryColumn = new ArrayList<CategoryColumnType>();
        }
        return this.categoryColumn;
    }

}
