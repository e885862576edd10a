/*
 * JAXB binding for the getMemberIdsRequest root element: a vcubeId followed by a list of
 * MemberIdRequest entries, in that element order.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.MemberIdRequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vcubeId",
    "memberIdRequestList"
})
@XmlRootElement(name = "getMemberIdsRequest")
public class GetMemberIdsRequest {

    // Primitive int, so it reads 0 until setVcubeId is called.
    protected int vcubeId;
    protected List<MemberIdRequest> memberIdRequestList;

    public int getVcubeId() {
        return vcubeId;
    }

    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

    // Lazily created live list with no setter; add MemberIdRequest entries to the returned list.
    public List<MemberIdRequest> getMemberIdRequestList() {
        if (memberIdRequestList == null) {
            memberIdRequestList = new ArrayList<MemberIdRequest>();
        }
        return this.memberIdRequestList;
    }

}
