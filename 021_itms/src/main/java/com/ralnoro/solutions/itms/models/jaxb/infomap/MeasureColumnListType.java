package com.ralnoro.solutions.itms.models.jaxb.infomap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MeasureColumnList_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MeasureColumnList_Type", propOrder = {
        "measureColumn"
})
public class MeasureColumnListType {

    // One entry per MeasureColumn element, in document order.
    @XmlElement(name = "MeasureColumn")
    protected List<MeasureColumnType> measureColumn;

    /**
     * Gets the value of the measureColumn property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMeasureColumn().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link MeasureColumnType }
     */
    public List<MeasureColumnType> getMeasureColumn() {
        // Created lazily so that callers never see null. The returned list is the field itself, so
        // adding to it changes what gets marshalled.
        if (measureColumn == null) {
            measureColumn = new ArrayList<MeasureColumnType>();
        }
        return this.measureColumn;
    }

}
