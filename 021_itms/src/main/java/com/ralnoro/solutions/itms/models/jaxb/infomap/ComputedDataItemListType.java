package com.ralnoro.solutions.itms.models.jaxb.infomap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ComputedDataItemList_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComputedDataItemList_Type", propOrder = {
        "computedDataItem"
})
public class ComputedDataItemListType {

    // One entry for each ComputedDataItem element, kept in document order.
    @XmlElement(name = "ComputedDataItem")
    protected List<ComputedDataItemType> computedDataItem;

    /**
     * Gets the value of the computedDataItem property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComputedDataItem().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link ComputedDataItemType }
     */
    public List<ComputedDataItemType> getComputedDataItem() {
        // The list is created lazily, so an absent element reads as empty rather than null. Add
        // items through the returned list, which is the stored field itself.
        if (computedDataItem == null) {
            computedDataItem = new ArrayList<ComputedDataItemType>();
        }
        return this.computedDataItem;
    }

}
