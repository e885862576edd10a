package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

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
@XmlType(name = "", propOrder = {"dimensionValidity"})
@XmlRootElement(name = "getValidDimensionsResponse")
public class GetValidDimensionsResponse {

    // With type = Integer.class, each entry is bound as an Integer element. There is no required
    // flag, so an empty list is a legal response.
    @XmlElement(type = Integer.class)
    protected List<Integer> dimensionValidity;

    /**
     * Gets the value of the dimensionValidity property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimensionValidity property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDimensionValidity().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getDimensionValidity() {
        // An unmarshalled response with no dimensionValidity elements leaves the field null, and
        // this turns it into an empty list.
        if (dimensionValidity == null) {
            dimensionValidity = new ArrayList<Integer>();
        }
        return this.dimensionValidity;
    }

}
