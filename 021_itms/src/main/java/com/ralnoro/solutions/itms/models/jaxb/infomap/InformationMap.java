/*
 * Root of the information map XML: unmarshalling an InformationMap element fills this object.
 * Columns are reached through ColumnList, then CategoryColumnList and MeasureColumnList, while
 * computed items, rank filters and date filters are reached through their own list wrappers. The
 * four child elements are written in propOrder sequence, and the three string attributes describe
 * the map itself. Each getter returns its field as stored, so absent parts come back as null.
 */
package com.ralnoro.solutions.itms.models.jaxb.infomap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "columnList",
        "computedDataItemList",
        "rankFilterList",
        "dateFilterList"
})
@XmlRootElement(name = "InformationMap")
public class InformationMap {

    // None of the four child elements is marked required, so any of them may be null after
    // unmarshalling and must be checked before descending into it.
    @XmlElement(name = "ColumnList")
    protected ColumnListType columnList;
    @XmlElement(name = "ComputedDataItemList")
    protected ComputedDataItemListType computedDataItemList;
    @XmlElement(name = "RankFilterList")
    protected RankFilterListType rankFilterList;
    @XmlElement(name = "DateFilterList")
    protected DateFilterListType dateFilterList;
    // Required in the schema, as is ASWConfigLevel, while AggregationName is optional and is
    // dropped from the output when null.
    @XmlAttribute(name = "InformationMapName", required = true)
    protected String informationMapName;
    @XmlAttribute(name = "AggregationName")
    protected String aggregationName;
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public ColumnListType getColumnList() {
        return columnList;
    }

    public void setColumnList(ColumnListType value) {
        this.columnList = value;
    }

    public ComputedDataItemListType getComputedDataItemList() {
        return computedDataItemList;
    }

    public void setComputedDataItemList(ComputedDataItemListType value) {
        this.computedDataItemList = value;
    }

    public RankFilterListType getRankFilterList() {
        return rankFilterList;
    }

    public void setRankFilterList(RankFilterListType value) {
        this.rankFilterList = value;
    }

    public DateFilterListType getDateFilterList() {
        return dateFilterList;
    }

    public void setDateFilterList(DateFilterListType value) {
        this.dateFilterList = value;
    }

    public String getInformationMapName() {
        return informationMapName;
    }

    public void setInformationMapName(String value) {
        this.informationMapName = value;
    }

    public String getAggregationName() {
        return aggregationName;
    }

    public void setAggregationName(String value) {
        this.aggregationName = value;
    }

    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

}
