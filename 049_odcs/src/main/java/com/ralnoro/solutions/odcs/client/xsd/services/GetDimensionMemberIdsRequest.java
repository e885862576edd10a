/*
 * JAXB binding for the getDimensionMemberIdsRequest root element, holding one list of
 * DimensionMemberIdRequest entries that callers fill in place.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.DimensionMemberIdRequest;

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
@XmlRootElement(name = "getDimensionMemberIdsRequest")
public class GetDimensionMemberIdsRequest {

    protected List<DimensionMemberIdRequest> requestList;

    // Lazily creates the list, so it is never null; with no setter, callers add entries to this
    // returned live list.
    public List<DimensionMemberIdRequest> getRequestList() {
        if (requestList == null) {
            requestList = new ArrayList<DimensionMemberIdRequest>();
        }
        return this.requestList;
    }

}
