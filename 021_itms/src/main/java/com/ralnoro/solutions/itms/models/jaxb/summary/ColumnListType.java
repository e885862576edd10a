package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The summary ColumnList_Type. Its propOrder fixes the order of the nine child lists in the XML,
 * from class columns first to computed columns last. Any new list must be added to propOrder, or
 * JAXB fails when it builds the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnList_Type", propOrder = {
    "classColumnList",
    "idColumnList",
    "statisticColumnList",
    "percentileColumnList",
    "percentChangeColumnList",
    "movingStatisticColumnList",
    "rankColumnList",
    "joinColumnList",
    "computedColumnList"
})
public class ColumnListType {

    // All nine child lists are marked required, but none is enforced. Each getter can return null
    // when its element is missing and validation is off.
    @XmlElement(name = "ClassColumnList", required = true)
    protected ClassColumnListType classColumnList;
    // The field is named idColumnList, but the accessors are getIDColumnList and setIDColumnList.
    // The XML name, IDColumnList, comes from the annotation, not from the field name.
    @XmlElement(name = "IDColumnList", required = true)
    protected IDColumnListType idColumnList;
    @XmlElement(name = "StatisticColumnList", required = true)
    protected StatisticColumnListType statisticColumnList;
    @XmlElement(name = "PercentileColumnList", required = true)
    protected PercentileColumnListType percentileColumnList;
    @XmlElement(name = "PercentChangeColumnList", required = true)
    protected PercentChangeColumnListType percentChangeColumnList;
    @XmlElement(name = "MovingStatisticColumnList", required = true)
    protected MovingStatisticColumnListType movingStatisticColumnList;
    @XmlElement(name = "RankColumnList", required = true)
    protected RankColumnListType rankColumnList;
    @XmlElement(name = "JoinColumnList", required = true)
    protected JoinColumnListType joinColumnList;
    // This list is always marshalled last, because it comes last in propOrder.
    @XmlElement(name = "ComputedColumnList", required = true)
    protected ComputedColumnListType computedColumnList;

    /**
     * Gets the value of the classColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link ClassColumnListType }
     *
     */
    public ClassColumnListType getClassColumnList() {
        // Returns null when the ClassColumnList element was absent. Unlike the list types, this
        // getter does not create a default.
        return classColumnList;
    }

    /**
     * Sets the value of the classColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClassColumnListType }
     *
     */
    public void setClassColumnList(ClassColumnListType value) {
        this.classColumnList = value;
    }

    /**
     * Gets the value of the idColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link IDColumnListType }
     *
     */
    public IDColumnListType getIDColumnList() {
        return idColumnList;
    }

    /**
     * Sets the value of the idColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link IDColumnListType }
     *
     */
    public void setIDColumnList(IDColumnListType value) {
        this.idColumnList = value;
    }

    /**
     * Gets the value of the statisticColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link StatisticColumnListType }
     *
     */
    public StatisticColumnListType getStatisticColumnList() {
        return statisticColumnList;
    }

    /**
     * Sets the value of the statisticColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatisticColumnListType }
     *
     */
    public void setStatisticColumnList(StatisticColumnListType value) {
        this.statisticColumnList = value;
    }

    /**
     * Gets the value of the percentileColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link PercentileColumnListType }
     *
     */
    public PercentileColumnListType getPercentileColumnList() {
        return percentileColumnList;
    }

    /**
     * Sets the value of the percentileColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PercentileColumnListType }
     *
     */
    public void setPercentileColumnList(PercentileColumnListType value) {
        this.percentileColumnList = value;
    }

    /**
     * Gets the value of the percentChangeColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link PercentChangeColumnListType }
     *
     */
    public PercentChangeColumnListType getPercentChangeColumnList() {
        return percentChangeColumnList;
    }

    /**
     * Sets the value of the percentChangeColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PercentChangeColumnListType }
     *
     */
    public void setPercentChangeColumnList(PercentChangeColumnListType value) {
        this.percentChangeColumnList = value;
    }

    /**
     * Gets the value of the movingStatisticColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link MovingStatisticColumnListType }
     *
     */
    public MovingStatisticColumnListType getMovingStatisticColumnList() {
        return movingStatisticColumnList;
    }

    /**
     * Sets the value of the movingStatisticColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link MovingStatisticColumnListType }
     *
     */
    public void setMovingStatisticColumnList(MovingStatisticColumnListType value) {
        this.movingStatisticColumnList = value;
    }

    /**
     * Gets the value of the rankColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link RankColumnListType }
     *
     */
    public RankColumnListType getRankColumnList() {
        return rankColumnList;
    }

    /**
     * Sets the value of the rankColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link RankColumnListType }
     *
     */
    public void setRankColumnList(RankColumnListType value) {
        this.rankColumnList = value;
    }

    /**
     * Gets the value of the joinColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link JoinColumnListType }
     *
     */
    public JoinColumnListType getJoinColumnList() {
        return joinColumnList;
    }

    /**
     * Sets the value of the joinColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link JoinColumnListType }
     *
     */
    public void setJoinColumnList(JoinColumnListType value) {
        this.joinColumnList = value;
    }

    /**
     * Gets the value of the computedColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link ComputedColumnListType }
     *
     */
    public ComputedColumnListType getComputedColumnList() {
        return computedColumnList;
    }

    /**
     * Sets the value of the computedColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComputedColumnListType }
     *
     */
    public void setComputedColumnList(ComputedColumnListType value) {
        this.computedColumnList = value;
    }

}
