/*
 * JAXB binding for the getHierarchyMemberPropertyValuesRequest root element: a list of
 * HierarchyMemberPropertyValueRequest entries and a list of locale ids, marshalled in that order.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.HierarchyMemberPropertyValueRequest;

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
@XmlRootElement(name = "getHierarchyMemberPropertyValuesRequest")
public class GetHierarchyMemberPropertyValuesRequest {

    protected List<HierarchyMemberPropertyValueRequest> requestList;
    // The explicit Integer type makes each list item a separate localeIdList element holding one
    // int.
    @XmlElement(type = Integer.class)
    protected List<Integer> localeIdList;

    // Lazily created live list; with no setter, entries added through this getter are the ones
    // marshalled.
    public List<HierarchyMemberPropertyValueRequest> getRequestList() {
        if (requestList == null) {
            requestList = new ArrayList<HierarchyMemberPropertyValueRequest>();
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
