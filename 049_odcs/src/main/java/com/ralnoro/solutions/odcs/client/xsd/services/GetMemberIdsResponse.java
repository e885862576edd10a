/*
 * JAXB binding for the getMemberIdsResponse root element, whose only content is a list of strings
 * named compressedMemberIdsList; no code here decodes them.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "compressedMemberIdsList"
})
@XmlRootElement(name = "getMemberIdsResponse")
public class GetMemberIdsResponse {

    protected List<String> compressedMemberIdsList;

    // Returns an empty list, never null, when no strings arrived.
    public List<String> getCompressedMemberIdsList() {
        if (compressedMemberIdsList == null) {
            compressedMemberIdsList = new ArrayList<String>();
        }
        return this.compressedMemberIdsList;
    }

}
