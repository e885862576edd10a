package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.MemberSelectionHierarchyRule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vcubeId", "memberSelectionHierarchyRule"})
@XmlRootElement(name = "findMemberIdsByRuleRequest")
public class FindMemberIdsByRuleRequest {

    // Primitive field: 0 when never set, and it is always written.
    protected int vcubeId;
    // Required, but not checked here; leaving it null produces a request the schema rejects.
    @XmlElement(required = true)
    protected MemberSelectionHierarchyRule memberSelectionHierarchyRule;

    /**
     * Gets the value of the vcubeId property.
     */
    public int getVcubeId() {
        return vcubeId;
    }

    /**
     * Sets the value of the vcubeId property.
     */
    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

    /**
     * Gets the value of the memberSelectionHierarchyRule property.
     *
     * @return possible object is {@link MemberSelectionHierarchyRule }
     */
    public MemberSelectionHierarchyRule getMemberSelectionHierarchyRule() {
        // May be null until set or read from XML.
        return memberSelectionHierarchyRule;
    }

    /**
     * Sets the value of the memberSelectionHierarchyRule property.
     *
     * @param value allowed object is {@link MemberSelectionHierarchyRule }
     */
    public void setMemberSelectionHierarchyRule(MemberSelectionHierarchyRule value) {
        this.memberSelectionHierarchyRule = value;
    }

}
