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
 * Java class for Crossing complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="Crossing">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="mbrIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element ref="{http://soap.xsd.client.odcs.solutions.ralnoro.com}bogusProperty" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crossing", propOrder = {
    "mbrIds",
    "bogusProperty"
})
public class Crossing {

    // A null entry is kept as an xsi:nil element, so list positions survive a round trip.
    @XmlElement(nillable = true)
    protected List<Integer> mbrIds;
    // Held as a JAXBElement so three states stay distinct: a null field omits the element, a nil
    // JAXBElement sends xsi:nil, and otherwise the Integer value is sent.
    @XmlElementRef(name = "bogusProperty", namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> bogusProperty;

    /**
     * Gets the value of the mbrIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the mbrIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMbrIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getMbrIds() {
        // Lazy creation; the returned list is the one that gets marshalled.
        if (mbrIds == null) {
            mbrIds = new ArrayList<Integer>();
        }
        return this.mbrIds;
    }

    /**
     * Gets the value of the bogusProperty property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public JAXBElement<Integer> getBogusProperty() {
        // May return null when the element was absent. Check isNil() before reading getValue(),
        // which can be null for a nil element.
        return bogusProperty;
    }

    /**
     * Sets the value of the bogusProperty property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public void setBogusProperty(JAXBElement<Integer> value) {
        this.bogusProperty = value;
    }

}
