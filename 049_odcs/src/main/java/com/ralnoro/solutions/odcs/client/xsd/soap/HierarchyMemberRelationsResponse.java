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
 * <p>Java class for HierarchyMemberRelationsResponse complex type.
 * <p/>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p/>
 * <pre>
 * &lt;complexType name="HierarchyMemberRelationsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="memberRelations" type="{http://soap.xsd.client.odcs.solutions.ralnoro.com}MemberRelationsResponse" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="bogusProperty" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HierarchyMemberRelationsResponse", propOrder = {
        "memberRelations",
        "bogusProperty"
})
public class HierarchyMemberRelationsResponse {

    // A null element inside the list is written as a nil memberRelations element.
    @XmlElement(nillable = true)
    protected List<MemberRelationsResponse> memberRelations;
    // Optional element kept as a JAXBElement: a null field means the element is omitted. It is
    // resolved through an element declaration in the soap namespace.
    @XmlElementRef(name = "bogusProperty", namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> bogusProperty;

    /**
     * Gets the value of the memberRelations property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberRelations property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMemberRelations().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberRelationsResponse }
     */
    public List<MemberRelationsResponse> getMemberRelations() {
        // Lazily created so callers can add to it directly; the list is never null.
        if (memberRelations == null) {
            memberRelations = new ArrayList<>();
        }
        return this.memberRelations;
    }

    /**
     * Gets the value of the bogusProperty property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link Integer }{@code >}
     */
    public JAXBElement<Integer> getBogusProperty() {
        // Null if the response did not include the element.
        return bogusProperty;
    }

    /**
     * Sets the value of the bogusProperty property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
     */
    public void setBogusProperty(JAXBElement<Integer> value) {
        this.bogusProperty = value;
    }

}
