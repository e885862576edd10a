/*
 * Groups the three kinds of column definitions for one aggregation, bound to XML by JAXB through
 * its fields. SimpleAggregation reaches these lists through getColumnList, and each list in turn
 * owns its column entries.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly, so the accessors below serve Java
 * callers only; propOrder fixes the marshalled order of the three child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnList_Type", propOrder = {
    "simpleColumnList",
    "joinColumnList",
    "computedColumnList"
})
public class ColumnListType {

    @XmlElement(name = "SimpleColumnList", required = true)
    protected SimpleColumnListType simpleColumnList;
    @XmlElement(name = "JoinColumnList", required = true)
    protected JoinColumnListType joinColumnList;
    @XmlElement(name = "ComputedColumnList", required = true)
    protected ComputedColumnListType computedColumnList;

    public SimpleColumnListType getSimpleColumnList() {
        return simpleColumnList;
    }

    public void setSimpleColumnList(SimpleColumnListType value) {
        this.simpleColumnList = value;
    }

    public JoinColumnListType getJoinColumnList() {
        return joinColumnList;
    }

    public void setJoinColumnList(JoinColumnListType value) {
        this.joinColumnList = value;
    }

    public ComputedColumnListType getComputedColumnList() {
        return computedColumnList;
    }

    public void setComputedColumnList(ComputedColumnListType value) {
        this.computedColumnList = value;
    }

}
