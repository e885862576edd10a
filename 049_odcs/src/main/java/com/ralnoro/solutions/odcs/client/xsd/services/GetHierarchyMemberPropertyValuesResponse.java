/*
 * JAXB binding for the getHierarchyMemberPropertyValuesResponse root element, whose sole content
 * is a list of HierarchyMemberPropertyValueResponse entries.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.HierarchyMemberPropertyValueResponse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "responseList"
})
@XmlRootElement(name = "getHierarchyMemberPropertyValuesResponse")
public class GetHierarchyMemberPropertyValuesResponse {

    // FIELD access fills this directly; it stays null until an entry is read or the getter runs.
    protected List<HierarchyMemberPropertyValueResponse> responseList;

    // Callers get an empty list, never null, when there were no entries.
    public List<HierarchyMemberPropertyValueResponse> getResponseList() {
        if (responseList == null) {
            responseList = new ArrayList<HierarchyMemberPropertyValueResponse>();
        }
        return this.responseList;
    }

}
