/*
 * Binds one RankFilter_Type element of five string attributes, held in RankFilterListType's list
 * under InformationMap's RankFilterList. Compared with a date filter it adds InputColumnList, and
 * all values are kept as given, without parsing.
 */
package com.ralnoro.solutions.itms.models.jaxb.infomap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RankFilter_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RankFilter_Type")
public class RankFilterType {

    @XmlAttribute(name = "FilterName", required = true)
    protected String filterName;
    /**
     * Optional; null is omitted on marshalling.
     */
    @XmlAttribute(name = "FilterDescription")
    protected String filterDescription;
    /**
     * A single attribute string, not a collection: this class never splits it, so any list
     * structure inside it is left to whoever reads it.
     */
    @XmlAttribute(name = "InputColumnList", required = true)
    protected String inputColumnList;
    @XmlAttribute(name = "FilterExpression", required = true)
    protected String filterExpression;
    /**
     * Required in the schema, but a missing attribute still unmarshals to null unless a schema
     * validates the input.
     */
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String value) {
        this.filterName = value;
    }

    public String getFilterDescription() {
        return filterDescription;
    }

    public void setFilterDescription(String value) {
        this.filterDescription = value;
    }

    public String getInputColumnList() {
        return inputColumnList;
    }

    public void setInputColumnList(String value) {
        this.inputColumnList = value;
    }

    public String getFilterExpression() {
        return filterExpression;
    }

    public void setFilterExpression(String value) {
        this.filterExpression = value;
    }

    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

}
