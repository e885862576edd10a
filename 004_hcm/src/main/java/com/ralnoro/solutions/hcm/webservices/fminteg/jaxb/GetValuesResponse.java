package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cube"})
@XmlRootElement(name = "getValuesResponse")
public class GetValuesResponse {

    // Required in the schema, but unmarshalling does not enforce it, so getCube() may return null
    // when the element was missing.
    @XmlElement(required = true)
    protected SupplementalDataCubeValues cube;

    /**
     * Gets the value of the cube property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataCubeValues }
     *     
     */
    public SupplementalDataCubeValues getCube() {
        return cube;
    }

    /**
     * Sets the value of the cube property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataCubeValues }
     *     
     */
    public void setCube(SupplementalDataCubeValues value) {
        this.cube = value;
    }

}
