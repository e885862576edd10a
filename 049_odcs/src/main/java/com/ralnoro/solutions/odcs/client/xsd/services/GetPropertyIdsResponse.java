/*
 * JAXB binding for the getPropertyIdsResponse root element, carrying a list of integer property
 * ids.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "propertyIdList"
})
@XmlRootElement(name = "getPropertyIdsResponse")
public class GetPropertyIdsResponse {

    // Each id is written as a separate repeated propertyIdList element.
    @XmlElement(type = Integer.class)
    protected List<Integer> propertyIdList;

    // Creates the list on demand, so an empty reply yields an empty list rather than null.
    public List<Integer> getPropertyIdList() {
        if (propertyIdList == null) {
            propertyIdList = new ArrayList<Integer>();
        }
        return this.propertyIdList;
    }

}
