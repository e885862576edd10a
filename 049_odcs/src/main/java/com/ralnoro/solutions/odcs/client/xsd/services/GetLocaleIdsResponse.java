/*
 * JAXB binding for the getLocaleIdsResponse root element, carrying only a list of integer locale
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
    "localeIdList"
})
@XmlRootElement(name = "getLocaleIdsResponse")
public class GetLocaleIdsResponse {

    // Each id is marshalled as a separate repeated localeIdList element.
    @XmlElement(type = Integer.class)
    protected List<Integer> localeIdList;

    // Lazily creates the list, so an absent element yields an empty list rather than null.
    public List<Integer> getLocaleIdList() {
        if (localeIdList == null) {
            localeIdList = new ArrayList<Integer>();
        }
        return this.localeIdList;
    }

}
