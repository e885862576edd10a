/*
 * JAXB binding for the getFormulaDetailsRequest root element: a vcubeId plus three integer lists,
 * written in the propOrder sequence vcubeId, dimTypeIdList, memberIdList, localeIdList.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vcubeId",
    "dimTypeIdList",
    "memberIdList",
    "localeIdList"
})
@XmlRootElement(name = "getFormulaDetailsRequest")
public class GetFormulaDetailsRequest {

    // Primitive int: it is 0 until setVcubeId runs, and it is never absent from the output.
    protected int vcubeId;
    // Each Integer in the list is marshalled as a separate repeated dimTypeIdList element.
    @XmlElement(type = Integer.class)
    protected List<Integer> dimTypeIdList;
    @XmlElement(type = Integer.class)
    protected List<Integer> memberIdList;
    @XmlElement(type = Integer.class)
    protected List<Integer> localeIdList;

    public int getVcubeId() {
        return vcubeId;
    }

    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

    // Each list getter creates its list on first use and returns the live list, so callers add ids
    // to it instead of setting it.
    public List<Integer> getDimTypeIdList() {
        if (dimTypeIdList == null) {
            dimTypeIdList = new ArrayList<Integer>();
        }
        return this.dimTypeIdList;
    }

    public List<Integer> getMemberIdList() {
        if (memberIdList == null) {
            memberIdList = new ArrayList<Integer>();
        }
        return this.memberIdList;
    }

    public List<Integer> getLocaleIdList() {
        if (localeIdList == null) {
            localeIdList = new ArrayList<Integer>();
        }
        return this.localeIdList;
    }

}
