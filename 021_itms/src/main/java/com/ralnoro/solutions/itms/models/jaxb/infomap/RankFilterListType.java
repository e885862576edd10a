package com.ralnoro.solutions.itms.models.jaxb.infomap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RankFilterList_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RankFilterList_Type", propOrder = {
        "rankFilter"
})
public class RankFilterListType {

    // One entry per RankFilter element, kept in document order.
    @XmlElement(name = "RankFilter")
    protected List<RankFilterType> rankFilter;

    /**
     * Gets the value of the rankFilter property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRankFilter().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link RankFilterType }
     */
    public List<RankFilterType> getRankFilter() {
        // Created lazily, so a missing element reads as an empty list rather than null. Edits made
        // through the returned list change this object.
        if (rankFilter == null) {
            rankFilter = new ArrayList<RankFilterType>();
        }
        return this.rankFilter;
    }

}
