package com.ralnoro.solutions.itms.models.jaxb.stage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element TemplateStagedTable. Its type is anonymous, as the empty name shows, so it can
 * appear only as this element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "columnList"
})
@XmlRootElement(name = "TemplateStagedTable")
public class TemplateStagedTable {

    // ColumnList is not marked required, so it may be null after unmarshal.
    @XmlElement(name = "ColumnList")
    protected ColumnListType columnList;
    // Name, AdapterKey and ExternalName are required by the schema. None of them is checked here,
    // and each may be null when validation is off.
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    @XmlAttribute(name = "Description")
    protected String description;
    @XmlAttribute(name = "AdapterKey", required = true)
    protected String adapterKey;
    @XmlAttribute(name = "ExternalName", required = true)
    protected String externalName;
    // IsCompressed is a String, not a boolean. Its value is passed through as written in the XML,
    // and callers must interpret it themselves.
    @XmlAttribute(name = "IsCompressed")
    protected String isCompressed;
    // PredecessorTables is one raw attribute string. This class does not split it into separate
    // table names.
    @XmlAttribute(name = "PredecessorTables")
    protected String predecessorTables;

    /**
     * Gets the value of the columnList property.
     * 
     * @return
     *     possible object is
     *     {@link ColumnListType }
     *
     */
    public ColumnListType getColumnList() {
        // Returns null when the ColumnList element is absent.
        return columnList;
    }

    /**
     * Sets the value of the columnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnListType }
     *
     */
    public void setColumnList(ColumnListType value) {
        this.columnList = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the adapterKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAdapterKey() {
        return adapterKey;
    }

    /**
     * Sets the value of the adapterKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAdapterKey(String value) {
        this.adapterKey = value;
    }

    /**
     * Gets the value of the externalName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getExternalName() {
        return externalName;
    }

    /**
     * Sets the value of the externalName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setExternalName(String value) {
        this.externalName = value;
    }

    /**
     * Gets the value of the isCompressed property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIsCompressed() {
        return isCompressed;
    }

    /**
     * Sets the value of the isCompressed property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIsCompressed(String value) {
        this.isCompressed = value;
    }

    /**
     * Gets the value of the predecessorTables property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPredecessorTables() {
        return predecessorTables;
    }

    /**
     * Sets the value of the predecessorTables property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPredecessorTables(String value) {
        this.predecessorTables = value;
    }

}
