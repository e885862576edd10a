/*
 * JAXB binding for the getDimensionMemberIdsResponse root element, whose only content is a list of
 * DimensionMemberIdResponse entries.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.DimensionMemberIdResponse;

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
@XmlRootElement(name = "getDimensionMemberIdsResponse")
public class GetDimensionMemberIdsResponse {

    // FIELD access binds this field, so unmarshalling fills it without calling the getter.
    protected List<DimensionMemberIdResponse> responseList;

    // Returns an empty list rather than null when the element had no entries.
    public List<DimensionMemberIdResponse> getResponseList() {
        if (responseList == null) {
            responseList = new ArrayList<DimensionMemberIdResponse>();
        }
        return this.responseList;
    }

}
