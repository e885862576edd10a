/*
 * JAXB binding for the getMemberInfoResponse root element, wrapping one MemberInfoResponse value.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.MemberInfoResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "response"
})
@XmlRootElement(name = "getMemberInfoResponse")
public class GetMemberInfoResponse {

    // Required in the schema, but getResponse returns null if the element was absent from the
    // unmarshalled XML, so callers should check before use.
    @XmlElement(required = true)
    protected MemberInfoResponse response;

    public MemberInfoResponse getResponse() {
        return response;
    }

    public void setResponse(MemberInfoResponse value) {
        this.response = value;
    }

}
