/*
 * The XML root element getMemberTypeNamesResponse, bound by JAXB straight to its names field, one
 * entry per string.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type: the answer to getMemberTypeNamesRequest, a list of strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"names"})
@XmlRootElement(name = "getMemberTypeNamesResponse")
public class GetMemberTypeNamesResponse {

    protected List<String> names;

    /** The live list of the names (never null). */
    public List<String> getNames() {
        // Created on first call, so callers fill the response by adding to the returned list;
        // there is no setter.
        if (names == null) {
            names = new ArrayList<String>();
        }
        return this.names;
    }

}
