/*
 * Binds one DateFilter_Type element as four string attributes. Instances live in
 * DateFilterListType's list, under the DateFilterList element of InformationMap. The filter
 * expression is stored as given, without parsing.
 */
package com.ralnoro.solutions.itms.models.jaxb.infomap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DateFilter_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateFilter_Type")
public class DateFilterType {

    @XmlAttribute(name = "FilterName", required = true)
    protected String filterName;
    /**
     * The only optional attribute: a null value is omitted when marshalled, and an absent
     * attribute unmarshals to null.
     */
    @XmlAttribute(name = "FilterDescription")
    protected String filterDescription;
    /**
     * Required only in the schema; unless validation is enabled, a missing attribute still yields
     * null here.
     */
    @XmlAttribute(name = "FilterExpression", required = true)
    protected String filterExpression;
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
