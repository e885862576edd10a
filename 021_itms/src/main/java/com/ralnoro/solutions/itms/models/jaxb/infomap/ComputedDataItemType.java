/*
 * Binds a ComputedDataItem_Type element: the Expression is carried as child element text, while
 * the name, description, format, type, class and ASWConfigLevel are attributes. Only expression
 * appears in propOrder because attributes have no order in XML. Every value is kept as a plain
 * string, and nothing here parses or checks the expression or the format.
 */
package com.ralnoro.solutions.itms.models.jaxb.infomap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ComputedDataItem_Type complex type.
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComputedDataItem_Type", propOrder = {
        "expression"
})
public class ComputedDataItemType {

    // Held as the text content of the Expression child, so characters such as < are escaped on
    // marshalling and restored on unmarshalling, leaving the raw expression in this field.
    @XmlElement(name = "Expression", required = true)
    protected String expression;
    @XmlAttribute(name = "DataItemName", required = true)
    protected String dataItemName;
    // Optional attribute; when it is null, it is left out of the marshalled element.
    @XmlAttribute(name = "DataItemDescription")
    protected String dataItemDescription;
    @XmlAttribute(name = "DataItemFormat", required = true)
    protected String dataItemFormat;
    // Type and class are free strings, and no enumeration constrains their values here.
    @XmlAttribute(name = "DataItemType", required = true)
    protected String dataItemType;
    @XmlAttribute(name = "DataItemClass", required = true)
    protected String dataItemClass;
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String value) {
        this.expression = value;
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

    public String getDataItemFormat() {
        return dataItemFormat;
    }

    public void setDataItemFormat(String value) {
        this.dataItemFormat = value;
    }

    public String getDataItemType() {
        return dataItemType;
    }

    public void setDataItemType(String value) {
        this.dataItemType = value;
    }

    public String getDataItemClass() {
        return dataItemClass;
    }

    public void setDataItemClass(String value) {
        this.dataItemClass = value;
    }

    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

}
