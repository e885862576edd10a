package com.ralnoro.solutions.itms.models.jaxb.stage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the ColumnList_Type XML type for staged tables. Field access means JAXB reads and writes
 * the fields directly, so the getters and setters are never called during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnList_Type", propOrder = {
    "dataColumnList",
    "computedColumnList"
})
public class ColumnListType {

    // The propOrder fixes DataColumnList before ComputedColumnList. Reordering the fields does not
    // change the output, but changing propOrder does.
    @XmlElement(name = "DataColumnList", required = true)
    protected DataColumnListType dataColumnList;
    // Marked required in the schema, yet nothing here enforces it. A null value is simply left out
    // on marshal unless schema validation is switched on.
    @XmlElement(name = "ComputedColumnList", required = true)
    protected ComputedColumnListType computedColumnList;

    /**
     * Gets the value of the dataColumnList property.
     * 
     * @return
     *     possible object is
     *     {@link DataColumnListType }
     *
     */
    public DataColumnListType getDataColumnList() {
        // Returns null when the element was absent from the input.
        return dataColumnList;
    }

    /**
     * Sets the value of the dataColumnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataColumnListType }
     *
     */
    public void setDataColumnList(DataColumnListType value) {
        this.dataColumnList = value;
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
