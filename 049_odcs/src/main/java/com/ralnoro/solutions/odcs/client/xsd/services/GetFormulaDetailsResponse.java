/*
 * JAXB binding for the getFormulaDetailsResponse root element, which wraps a single FormulaDetails
 * value with a plain getter and setter.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.FormulaDetails;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "formulaDetails"
})
@XmlRootElement(name = "getFormulaDetailsResponse")
public class GetFormulaDetailsResponse {

    // required = true marks the element mandatory in the schema; the setter does not check for
    // null.
    @XmlElement(required = true)
    protected FormulaDetails formulaDetails;

    public FormulaDetails getFormulaDetails() {
        return formulaDetails;
    }

    public void setFormulaDetails(FormulaDetails value) {
        this.formulaDetails = value;
    }

}
