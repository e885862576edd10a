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
 * <p>Java class for HierarchyMemberPropertyResponse complex type.
 * <p/>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p/>
 * <pre>
 * &lt;complexType name="HierarchyMemberPropertyResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="properties" type="{http://soap.xsd.client.odcs.solutions.ralnoro.com}PropertyDetails" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="bogusProperty" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HierarchyMemberPropertyResponse", propOrder = {
        "properties",
        "bogusProperty"
})
public class HierarchyMemberPropertyResponse {

    // A null entry is written as a nil properties element; a null or empty list writes none.
    @XmlElement(nillable = true)
    protected List<PropertyDetails> properties;
    // Held as a JAXBElement so that "absent" (null field) can be told apart from a present
    // element. Because the element ref points to the soap namespace, an ObjectFactory or registry
    // declaring it must be known to the JAXB context.
    @XmlElementRef(name = "bogusProperty", namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> bogusProperty;

    /**
     * Gets the value of the properties property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the properties property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperties().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link PropertyDetails }
     */
    public List<PropertyDetails> getProperties() {
        // Never null: the list is created on first access and kept.
        if (properties == null) {
            properties = new ArrayList<>();
        }
        return this.properties;
    }

    /**
     * Gets the value of the bogusProperty property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link Integer }{@code >}
     */
    public JAXBElement<Integer> getBogusProperty() {
        // Null means the element was absent. The Integer is read through JAXBElement.getValue().
        return bogusProperty;
    }

    /**
     * Sets the value of the bogusProperty property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
     */
    public void setBogusProperty(JAXBElement<Integer> value) {
        // Passing null leaves the optional element out of the output.
        this.bogusProperty = value;
    }

}
