/*
 * Carries one input filter between XML and Java through JAXB. The filter text travels as the
 * single child element Expression, while Name and InputColumnList travel as attributes. Fields are
 * bound directly, so the accessors only pass strings through, with no checks.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputFilter_Type", propOrder = { "expression" })
public class InputFilterType {

    // Expression is the only entry in propOrder because it is the only element here. Attributes
    // carry no order in XML.
    @XmlElement(name = "Expression", required = true)
    protected String expression;
    // Marked required, but the setter still accepts null without complaint.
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
