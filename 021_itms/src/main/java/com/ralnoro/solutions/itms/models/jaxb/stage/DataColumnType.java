package com.ralnoro.solutions.itms.models.jaxb.stage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A physical column of a staged table. It has no child elements, so no propOrder is declared and
 * all properties are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataColumn_Type")
public class DataColumnType {

    /**
     * ColumnName is required by the schema. Without validation, it can still be null after
     * unmarshal.
     */
    @XmlAttribute(name = "ColumnName", required = true)
    protected String columnName;
    @XmlAttribute(name = "Recommend")
    protected String recommend;
    @XmlAttribute(name = "Description")
    protected String description;
    /**
     * ExternalColumnName is optional. When it is absent, the getter returns null, not ColumnName.
     */
    @XmlAttribute(name = "ExternalColumnName")
    protected String externalColumnName;
    /**
     * ColumnType, Length, Format and Informat are required by the schema, but they are not checked
     * on set. The setters accept null.
     */
    @XmlAttribute(name = "ColumnType", required = true)
    protected String columnType;
    /**
     * Length is stored as text. Parsing it to a number is the caller's job and may fail on bad
     * input.
     */
    @XmlAttribute(name = "Length", required = true)
    protected String length;
    @XmlAttribute(name = "Format", required = true)
    protected String format;
    @XmlAttribute(name = "Informat", required = true)
    protected String informat;

    /**
     * Gets the value of the columnName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * Sets the value of the columnName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setColumnName(String value) {
        this.columnName = value;
    }

    /**
     * Gets the value of the recommend property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRecommend() {
        return recommend;
    }

    /**
     * Sets the value of the recommend property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRecommend(String value) {
        this.recommend = value;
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
     * Gets the value of the externalColumnName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getExternalColumnName() {
        return externalColumnName;
    }

    /**
     * Sets the value of the externalColumnName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setExternalColumnName(String value) {
        this.externalColumnName = value;
    }

    /**
     * Gets the value of the columnType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getColumnType() {
        return columnType;
    }

    /**
     * Sets the value of the columnType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setColumnType(String value) {
        this.columnType = value;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLength() {
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLength(String value) {
        this.length = value;
    }

    /**
     * Gets the value of the format property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFormat() {
        return format;
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Gets the value of the informat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInformat() {
        return informat;
    }

    /**
     * Sets the value of the informat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInformat(String value) {
        this.informat = value;
    }

}
