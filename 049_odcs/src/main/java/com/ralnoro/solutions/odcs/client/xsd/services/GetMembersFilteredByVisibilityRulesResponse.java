/*
 * JAXB binding for the getMembersFilteredByVisibilityRulesResponse root element, holding one
 * DimTypeMemberSelectors value, the same type the request sends alongside its DataProtectionQuery.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.DimTypeMemberSelectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dimTypeMemberSelectors"
})
@XmlRootElement(name = "getMembersFilteredByVisibilityRulesResponse")
public class GetMembersFilteredByVisibilityRulesResponse {

    // Required in the schema, yet null when the element was missing from the unmarshalled XML.
    @XmlElement(required = true)
    protected DimTypeMemberSelectors dimTypeMemberSelectors;

    public DimTypeMemberSelectors getDimTypeMemberSelectors() {
        return dimTypeMemberSelectors;
    }

    public void setDimTypeMemberSelectors(DimTypeMemberSelectors value) {
        this.dimTypeMemberSelectors = value;
    }

}
