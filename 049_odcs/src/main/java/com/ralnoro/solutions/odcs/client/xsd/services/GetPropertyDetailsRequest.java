/*
 * JAXB binding for the getPropertyDetailsRequest root element, carrying a list of property code
 * strings.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "propertyCodeList"
})
@XmlRootElement(name = "getPropertyDetailsRequest")
public class GetPropertyDetailsRequest {

    protected List<String> propertyCodeList;

    // Created on first call and returned live; add codes to it, as there is no setter.
    public List<String> getPropertyCodeList() {
        if (propertyCodeList == null) {
            propertyCodeList = new ArrayList<String>();
        }
        return this.propertyCodeList;
    }

}
