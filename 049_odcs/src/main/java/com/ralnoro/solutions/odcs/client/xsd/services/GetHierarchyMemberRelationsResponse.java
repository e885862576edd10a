/*
 * JAXB binding for the getHierarchyMemberRelationsResponse root element; it holds only a list of
 * HierarchyMemberRelationsResponse entries, a different type from the MemberRelationsRequest
 * entries of the matching request.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.HierarchyMemberRelationsResponse;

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
@XmlRootElement(name = "getHierarchyMemberRelationsResponse")
public class GetHierarchyMemberRelationsResponse {

    protected List<HierarchyMemberRelationsResponse> responseList;

    // Never null: an empty list is created and kept when no entries were unmarshalled.
    public List<HierarchyMemberRelationsResponse> getResponseList() {
        if (responseList == null) {
            responseList = new ArrayList<HierarchyMemberRelationsResponse>();
        }
        return this.responseList;
    }

}
