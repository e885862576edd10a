package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberSelectionHierarchyRule complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberSelectionHierarchyRule">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimensionTypeID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="includeVCs" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="memberIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="memberPropertyFilterRules" type="MemberPropertyFilterRule" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="memberSelectionRuleTypes" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="protectedMemberIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberSelectionHierarchyRule", propOrder = {
    "dimensionTypeID",
    "includeVCs",
    "memberIds",
    "memberPropertyFilterRules",
    "memberSelectionRuleTypes",
    "protectedMemberIds"
})
public class MemberSelectionHierarchyRule {

    // Primitive, so always written; an unset value goes out as 0.
    protected int dimensionTypeID;
    // Written as false unless it is set.
    protected boolean includeVCs;
    // Integer lists are used rather than int arrays so that a nil element can come back as a null
    // entry.
    @XmlElement(nillable = true)
    protected List<Integer> memberIds;
    // Each entry is a full filter rule, marshalled in list order.
    @XmlElement(nillable = true)
    protected List<MemberPropertyFilterRule> memberPropertyFilterRules;
    // Integer entries passed through as is; nothing here checks them against the other lists.
    @XmlElement(nillable = true)
    protected List<Integer> memberSelectionRuleTypes;
    // Optional list; empty or untouched means no protectedMemberIds elements are written.
    @XmlElement(nillable = true)
    protected List<Integer> protectedMemberIds;

    /**
     * Gets the value of the dimensionTypeID property.
     * 
     */
    public int getDimensionTypeID() {
        // Defaults to 0.
        return dimensionTypeID;
    }

    /**
     * Sets the value of the dimensionTypeID property.
     * 
     */
    public void setDimensionTypeID(int value) {
        this.dimensionTypeID = value;
    }

    /**
     * Gets the value of the includeVCs property.
     * 
     */
    public boolean isIncludeVCs() {
        // Defaults to false.
        return includeVCs;
    }

    /**
     * Sets the value of the includeVCs property.
     * 
     */
    public void setIncludeVCs(boolean value) {
        this.includeVCs = value;
    }

    /**
     * Gets the value of the memberIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the memberIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMemberIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getMemberIds() {
        // Created on first access; callers may receive null entries from nil elements.
        if (memberIds == null) {
            memberIds = new ArrayList<Integer>();
        }
        return this.memberIds;
    }

    /**
     * Gets the value of the memberPropertyFilterRules property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the memberPropertyFilterRules property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMemberPropertyFilterRules().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberPropertyFilterRule }
     * 
     * 
     */
    public List<MemberPropertyFilterRule> getMemberPropertyFilterRules() {
        // Never returns null; add rules through this reference.
        if (memberPropertyFilterRules == null) {
            memberPropertyFilterRules = new ArrayList<MemberPropertyFilterRule>();
        }
        return this.memberPropertyFilterRules;
    }

    /**
     * Gets the value of the memberSelectionRuleTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the memberSelectionRuleTypes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMemberSelectionRuleTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getMemberSelectionRuleTypes() {
        // Never returns null; entries may be null Integers.
        if (memberSelectionRuleTypes == null) {
            memberSelectionRuleTypes = new ArrayList<Integer>();
        }
        return this.memberSelectionRuleTypes;
    }

    /**
     * Gets the value of the protectedMemberIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the protectedMemberIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getProtectedMemberIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getProtectedMemberIds() {
        // Never returns null; entries may be null Integers.
        if (protectedMemberIds == null) {
            protectedMemberIds = new ArrayList<Integer>();
        }
        return this.protectedMemberIds;
    }

}
