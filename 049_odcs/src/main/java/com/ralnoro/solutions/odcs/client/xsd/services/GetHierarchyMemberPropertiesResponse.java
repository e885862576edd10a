/*
 * JAXB binding for the getHierarchyMemberPropertiesResponse root element, carrying only a list of
 * HierarchyMemberPropertyResponse entries.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.HierarchyMemberPropertyResponse;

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
@XmlRootElement(name = "getHierarchyMemberPropertiesResponse")
public class GetHierarchyMemberPropertiesResponse {

    protected List<HierarchyMemberPropertyResponse> responseList;

    // Never returns null: if unmarshalling found no responseList elements, the field stays null
    // and this call substitutes a new empty list that later calls reuse.
    public List<HierarchyMemberPropertyResponse> getResponseList() {
        if (responseList == null) {
            responseList = new ArrayList<HierarchyMemberPropertyResponse>();
        }
        return this.responseList;
    }

}
