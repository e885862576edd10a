/*
 * JAXB binding for the getHierarchyMemberPropertiesRequest root element: a list of
 * HierarchyMemberPropertyRequest entries followed by a list of locale ids, in that element order.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.HierarchyMemberPropertyRequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestList",
    "localeIdList"
})
@XmlRootElement(name = "getHierarchyMemberPropertiesRequest")
public class GetHierarchyMemberPropertiesRequest {

    protected List<HierarchyMemberPropertyRequest> requestList;
    // Each Integer is written as its own repeated localeIdList element.
    @XmlElement(type = Integer.class)
    protected List<Integer> localeIdList;

    // Both getters create their list lazily and hand back the live list; there are no setters, so
    // requests are built by adding to these lists.
    public List<HierarchyMemberPropertyRequest> getRequestList() {
        if (requestList == null) {
            requestList = new ArrayList<HierarchyMemberPropertyRequest>();
        }
        return this.requestList;
    }

    public List<Integer> getLocaleIdList() {
        if (localeIdList == null) {
            localeIdList = new ArrayList<Integer>();
        }
        return this.localeIdList;
    }

}
