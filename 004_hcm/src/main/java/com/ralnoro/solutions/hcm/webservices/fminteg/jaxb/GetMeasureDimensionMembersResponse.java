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
@XmlRootElement(name = "getMeasureDimensionMembersResponse")
public class GetMeasureDimensionMembersResponse {

    // Stays null until JAXB fills it or getMembers is called.
    @XmlElement(required = true)
    protected List<SupplementalDataMeasureMember> members;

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
     * {@link SupplementalDataMeasureMember }
     * 
     * 
     */
    public List<SupplementalDataMeasureMember> getMembers() {
        // Lazy creation means this getter never returns null. It returns the live list.
        if (members == null) {
            members = new ArrayList<SupplementalDataMeasureMember>();
        }
        return this.members;
    }

}
