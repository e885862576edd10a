package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberPropertyResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberPropertyResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="propertyValues" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element ref="bogusProperty" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberPropertyResponse", propOrder = {
    "propertyValues",
    "bogusProperty"
})
public class MemberPropertyResponse {

    // Each entry is one string value; a null entry is written as a nil element, so positions are
    // kept.
    @XmlElement(nillable = true)
    protected List<String> propertyValues;
    // Carried as a JAXBElement, and the matching declaration is scoped to MemberPropertyResponse
    // in ObjectFactory.
    @XmlElementRef(name = "bogusProperty", namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> bogusProperty;

    /**
     * Gets the value of the propertyValues property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the propertyValues property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPropertyValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getPropertyValues() {
        // The getter never returns null; an absent element yields an empty list.
        if (propertyValues == null) {
            propertyValues = new ArrayList<String>();
        }
        return this.propertyValues;
    }

    /**
     * Gets the value of the bogusProperty property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     * 
     */
    public JAXBElement<Integer> getBogusProperty() {
        // Null when the optional element was not present.
        return bogusProperty;
    }

    /**
     * Sets the value of the bogusProperty property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link Integer }{@code >}
     * 
     */
    public void setBogusProperty(JAXBElement<Integer> value) {
        // Create the value with ObjectFactory.createMemberPropertyResponseBogusProperty so the
        // QName and scope line up.
        this.bogusProperty = value;
    }

}
