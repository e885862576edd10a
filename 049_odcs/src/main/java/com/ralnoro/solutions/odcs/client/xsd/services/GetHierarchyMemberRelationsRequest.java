/*
 * JAXB binding for the getHierarchyMemberRelationsRequest root element, holding a single list of
 * MemberRelationsRequest entries.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.MemberRelationsRequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestList"
})
@XmlRootElement(name = "getHierarchyMemberRelationsRequest")
public class GetHierarchyMemberRelationsRequest {

    protected List<MemberRelationsRequest> requestList;

    // Creates the list on first call and returns it live, so callers build the request by adding
    // MemberRelationsRequest entries to the result.
    public List<MemberRelationsRequest> getRequestList() {
        if (requestList == null) {
            requestList = new ArrayList<MemberRelationsRequest>();
        }
        return this.requestList;
    }

}
