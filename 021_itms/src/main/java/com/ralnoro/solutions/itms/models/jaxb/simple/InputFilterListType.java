/*
 * Wraps the input filter of an aggregation; SimpleAggregation reaches it through
 * getInputFilterList.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputFilterList_Type", propOrder = {
    "inputFilter"
})
public class InputFilterListType {

    // A single field, not a list, so this type holds at most one InputFilter; it stays null when
    // the element is absent.
    @XmlElement(name = "InputFilter")
    protected InputFilterType inputFilter;

    public InputFilterType getInputFilter() {
        return inputFilter;
    }

    public void setInputFilter(InputFilterType value) {
        this.inputFilter = value;
    }

}
