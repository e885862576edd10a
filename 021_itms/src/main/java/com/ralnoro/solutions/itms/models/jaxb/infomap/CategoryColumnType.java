/*
 * Binds one CategoryColumn_Type XML element whose four attributes map straight onto the string
 * fields. Field access makes JAXB read and write these fields directly, not through the accessors.
 * Instances are collected in the lazily created list of CategoryColumnListType, which sits under
 * ColumnList, and the setters store values without any check.
 */
package com.ralnoro.solutions.itms.models.jaxb.infomap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CategoryColumn_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CategoryColumn_Type")
public class CategoryColumnType {

    /**
     * Marked required only for the schema; unless a validating schema is set on the unmarshaller,
     * a missing attribute simply leaves this field null.
     */
    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    @XmlAttribute(name = "DataItemName", required = true)
    protected String dataItemName;
    @XmlAttribute(name = "DataItemDescription")
    protected String dataItemDescription;
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public String getInputColumnName() {
        return inputColumnName;
    }

    public void setInputColumnName(String value) {
        this.inputColumnName = value;
    }

    public String getDataItemName() {
        return dataItemName;
    }

    public void setDataItemName(String value) {
        this.dataItemName = value;
    }

    public String getDataItemDescription() {
        return dataItemDescription;
    }

    public void setDataItemDescription(String value) {
        this.dataItemDescription = value;
    }

    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

}
