package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a single optional InputFilter element. It is a plain field with a setter, not a repeated
 * list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputFilterList_Type", propOrder = {
    "inputFilter"
})
public class InputFilterListType {

    // Holds at most one InputFilter, and is null when the element is absent.
    @XmlElement(name = "InputFilter")
    protected InputFilterType inputFilter;

    /**
     * Gets the value of the inputFilter property.
     * 
     * @return
     *     possible object is
     *     {@link InputFilterType }
     *
     */
    public InputFilterType getInputFilter() {
        return inputFilter;
    }

    /**
     * Sets the value of the inputFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link InputFilterType }
     *
     */
    public void setInputFilter(InputFilterType value) {
        this.inputFilter = value;
    }

}
