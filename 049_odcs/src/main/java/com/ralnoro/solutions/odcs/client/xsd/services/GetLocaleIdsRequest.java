/*
 * JAXB binding for the getLocaleIdsRequest root element: three strings, language, country and
 * variant, written in that order, each with a plain getter and setter and no derived state.
 */
package com.ralnoro.solutions.odcs.client.xsd.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "language",
    "country",
    "variant"
})
@XmlRootElement(name = "getLocaleIdsRequest")
public class GetLocaleIdsRequest {

    // All three fields are marked required for the schema, but the setters accept null and nothing
    // here checks for empty strings.
    @XmlElement(required = true)
    protected String language;
    @XmlElement(required = true)
    protected String country;
    @XmlElement(required = true)
    protected String variant;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String value) {
        this.variant = value;
    }

}
