package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataDetailMember complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataDetailMember", propOrder = {"memberState"})
public class SupplementalDataDetailMember
    extends SupplementalDataMember {

    // memberState is written after the three elements inherited from SupplementalDataMember. As a
    // primitive int, it defaults to 0 when unset.
    protected int memberState;

    /**
     * Gets the value of the memberState property.
     * 
     */
    public int getMemberState() {
        return memberState;
    }

    /**
     * Sets the value of the memberState property.
     * 
     */
    public void setMemberState(int value) {
        this.memberState = value;
    }

}
