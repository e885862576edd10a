package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataMember complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataMember", propOrder = {"memberCode", "memberName", "memberDescr"})
@XmlSeeAlso({
    // @XmlSeeAlso brings both subclasses into the JAXB context, so a SupplementalDataMember field
    // can carry either one, marked with xsi:type.
    SupplementalDataDetailMember.class,
    SupplementalDataMeasureMember.class
})
public class SupplementalDataMember {

    // memberCode is required and not nillable, so a null code is omitted entirely.
    @XmlElement(required = true)
    protected String memberCode;
    // memberName and memberDescr are required and nillable, so null values are written as xsi:nil
    // elements rather than left out.
    @XmlElement(required = true, nillable = true)
    protected String memberName;
    @XmlElement(required = true, nillable = true)
    protected String memberDescr;

    /**
     * Gets the value of the memberCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * Sets the value of the memberCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMemberCode(String value) {
        this.memberCode = value;
    }

    /**
     * Gets the value of the memberName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     * Sets the value of the memberName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMemberName(String value) {
        this.memberName = value;
    }

    /**
     * Gets the value of the memberDescr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMemberDescr() {
        return memberDescr;
    }

    /**
     * Sets the value of the memberDescr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMemberDescr(String value) {
        this.memberDescr = value;
    }

}
