/*
 * JAXB binding for the getPropertyIdsRequest root element; its content matches the
 * property-details request, a list of property code strings, under a different root name.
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
@XmlRootElement(name = "getPropertyIdsRequest")
public class GetPropertyIdsRequest {

    protected List<String> propertyCodeList;

    // Lazily created live list; callers fill it in place.
    public List<String> getPropertyCodeList() {
        if (propertyCodeList == null) {
            propertyCodeList = new ArrayList<String>();
        }
        return this.propertyCodeList;
    }

}
