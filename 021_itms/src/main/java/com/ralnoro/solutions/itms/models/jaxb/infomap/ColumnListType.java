/*
 * Groups the category and measure column lists of an information map; on marshalling, propOrder
 * puts CategoryColumnList before MeasureColumnList.
 */
package com.ralnoro.solutions.itms.models.jaxb.infomap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ColumnList_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnList_Type", propOrder = {
        "categoryColumnList",
        "measureColumnList"
})
public class ColumnListType {

    @XmlElement(name = "CategoryColumnList", required = true)
    protected CategoryColumnListType categoryColumnList;
    @XmlElement(name = "MeasureColumnList", required = true)
    protected MeasureColumnListType measureColumnList;

    // Unlike the list wrappers, which create their list on first access, this returns null when
    // the element was absent. Callers must check it before calling getCategoryColumn.
    public CategoryColumnListType getCategoryColumnList() {
        return categoryColumnList;
    }

    public void setCategoryColumnList(CategoryColumnListType value) {
        this.categoryColumnList = value;
    }

    public MeasureColumnListType getMeasureColumnList() {
        return measureColumnList;
    }

    public void setMeasureColumnList(MeasureColumnListType value) {
        this.measureColumnList = value;
    }

}
