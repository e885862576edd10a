/*
 * JAXB binding for the getMembersFilteredByVisibilityRulesRequest root element: a
 * DataProtectionQuery followed by a DimTypeMemberSelectors, both required, each with a plain
 * getter and setter.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.xsd.soap.DimTypeMemberSelectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dataProtectionQuery",
    "dimTypeMemberSelectors"
})
@XmlRootElement(name = "getMembersFilteredByVisibilityRulesRequest")
public class GetMembersFilteredByVisibilityRulesRequest {

    // The two fields are independent; neither setter reads or changes the other, and the element
    // order comes from propOrder, not from the order setters are called.
    @XmlElement(required = true)
    protected DataProtectionQuery dataProtectionQuery;
    // Same DimTypeMemberSelectors type as the response carries.
    @XmlElement(required = true)
    protected DimTypeMemberSelectors dimTypeMemberSelectors;

    public DataProtectionQuery getDataProtectionQuery() {
        return dataProtectionQuery;
    }

    public void setDataProtectionQuery(DataProtectionQuery value) {
        this.dataProtectionQuery = value;
    }

    public DimTypeMemberSelectors getDimTypeMemberSelectors() {
        return dimTypeMemberSelectors;
    }

    public void setDimTypeMemberSelectors(DimTypeMemberSelectors value) {
        this.dimTypeMemberSelectors = value;
    }

}
