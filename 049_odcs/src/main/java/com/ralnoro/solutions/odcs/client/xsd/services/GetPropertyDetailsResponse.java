/*
 * JAXB binding for the getPropertyDetailsResponse root element, holding only a list of
 * PropertyDetails entries.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.PropertyDetails;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "propertyDetailsList"
})
@XmlRootElement(name = "getPropertyDetailsResponse")
public class GetPropertyDetailsResponse {

    protected List<PropertyDetails> propertyDetailsList;

    // Never returns null; when no propertyDetailsList elements were read, a new empty list is
    // created and kept for later calls.
    public List<PropertyDetails> getPropertyDetailsList() {
        if (propertyDetailsList == null) {
            propertyDetailsList = new ArrayList<PropertyDetails>();
        }
        return this.propertyDetailsList;
    }

}
