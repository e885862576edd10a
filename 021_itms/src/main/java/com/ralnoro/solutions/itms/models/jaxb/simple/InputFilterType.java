/*
 * Describes a named filter applied to the input, bound to an InputFilter element whose condition
 * is the Expression child and whose Name and InputColumnList are attributes.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputFilter_Type", propOrder = {
    "expression"
})
public class InputFilterType {

    // Element text rather than an attribute, held as an unparsed String and escaped by the
    // marshaller as needed.
    @XmlElement(name = "Expression", required = true)
    protected String expression;
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    @XmlAttribute(name = "InputColumnList", required = true)
    protected String inputColumnList;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String value) {
        this.expression = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getInputColumnList() {
        return inputColumnList;
    }

    public void setInputColumnList(String value) {
        this.inputColumnList = value;
    }

}
