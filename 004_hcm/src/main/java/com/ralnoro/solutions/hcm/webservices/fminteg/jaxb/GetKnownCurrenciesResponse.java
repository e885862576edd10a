package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isoCurrencyCodes"
})
@XmlRootElement(name = "getKnownCurrenciesResponse")
public class GetKnownCurrenciesResponse {

    // Not marked required, so the element may be absent. That case and an empty list both read
    // back as an empty list.
    protected List<String> isoCurrencyCodes;

    /**
     * Gets the value of the isoCurrencyCodes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the isoCurrencyCodes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIsoCurrencyCodes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getIsoCurrencyCodes() {
        // Created on demand. The returned list is the field itself, so adding a code changes this
        // response.
        if (isoCurrencyCodes == null) {
            isoCurrencyCodes = new ArrayList<String>();
        }
        return this.isoCurrencyCodes;
    }

}
