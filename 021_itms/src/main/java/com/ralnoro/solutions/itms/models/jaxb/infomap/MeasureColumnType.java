/*
 * Binds one MeasureColumn_Type element with the same four attributes as a category column. JAXB
 * fills the fields directly through field access, and instances sit in MeasureColumnListType's
 * list under ColumnList. The setters store values unchecked.
 */
package com.ralnoro.solutions.itms.models.jaxb.infomap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MeasureColumn_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MeasureColumn_Type")
public class MeasureColumnType {

    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    @XmlAttribute(name = "DataItemName", required = true)
    protected String dataItemName;
    /**
     * The one optional attribute: null here means it is omitted on marshalling, and an absent
     * attribute unmarshals to null.
     */
    @XmlAttribute(name = "DataItemDescription")
    protected String dataItemDescription;
    /**
     * Required only in the schema; without validation, a missing value stays null.
     */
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
