/*
 * The XML root element getStatusResponse, bound by JAXB through its status field, one entry per
 * string.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type: the answer to getStatusRequest, a list of strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"status"})
@XmlRootElement(name = "getStatusResponse")
public class GetStatusResponse {

    protected List<String> status;

    /** The live list of the status (never null). */
    public List<String> getStatus() {
        // Created on first call so getStatus never returns null; callers add to the returned list,
        // as there is no setter.
        if (status == null) {
            status = new ArrayList<String>();
        }
        return this.status;
    }

}
