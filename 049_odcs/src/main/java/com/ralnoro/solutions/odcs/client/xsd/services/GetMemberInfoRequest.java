/*
 * JAXB binding for the getMemberInfoRequest root element: one MemberInfoRequest followed by a list
 * of locale ids.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.MemberInfoRequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "request",
    "localeIdList"
})
@XmlRootElement(name = "getMemberInfoRequest")
public class GetMemberInfoRequest {

    // Marked required in the schema, yet it stays null until setRequest is called, and nothing
    // here checks it.
    @XmlElement(required = true)
    protected MemberInfoRequest request;
    // Each Integer becomes its own localeIdList element; getLocaleIdList creates the list lazily
    // and returns it live for callers to fill.
    @XmlElement(type = Integer.class)
    protected List<Integer> localeIdList;

    public MemberInfoRequest getRequest() {
        return request;
    }

    public void setRequest(MemberInfoRequest value) {
        this.request = value;
    }

    public List<Integer> getLocaleIdList() {
        if (localeIdList == null) {
            localeIdList = new ArrayList<Integer>();
        }
        return this.localeIdList;
    }

}
