package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "members"
})
@XmlRootElement(name = "getDetailDimensionMembersResponse")
public class GetDetailDimensionMembersResponse {

    // Filled by JAXB on read. If the response has no members, this stays null until getMembers is
    // called.
    @XmlElement(required = true)
    protected List<SupplementalDataDetailMember> members;

    /**
     * Gets the value of the members property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the members property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMembers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataDetailMember }
     * 
     * 
     */
    public List<SupplementalDataDetailMember> getMembers() {
        // Lazy creation means callers always get a list, possibly an empty one, and it is the live
        // field.
        if (members == null) {
            members = new ArrayList<SupplementalDataDetailMember>();
        }
        return this.members;
    }

}
