package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberInfoRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberInfoRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="descRequests" type="MemberDescRequest" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="nameRequests" type="MemberNameRequest" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="propRequests" type="MemberPropertyRequest" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberInfoRequest", propOrder = {
    "descRequests",
    "nameRequests",
    "propRequests"
})
public class MemberInfoRequest {

    // With nillable set, a null entry in this list is written as an element carrying xsi:nil
    // rather than being dropped, so null items keep their position on the wire.
    @XmlElement(nillable = true)
    protected List<MemberDescRequest> descRequests;
    @XmlElement(nillable = true)
    protected List<MemberNameRequest> nameRequests;
    @XmlElement(nillable = true)
    protected List<MemberPropertyRequest> propRequests;

    /**
     * Gets the value of the descRequests property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the descRequests property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDescRequests().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberDescRequest }
     * 
     * 
     */
    public List<MemberDescRequest> getDescRequests() {
        // The list is created on first access, so callers never see null here, and an untouched
        // property stays null and emits no elements at all.
        if (descRequests == null) {
            descRequests = new ArrayList<MemberDescRequest>();
        }
        // This returns the field itself, so callers fill the request by adding to this list; there
        // is no setter to replace it.
        return this.descRequests;
    }

    /**
     * Gets the value of the nameRequests property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the nameRequests property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNameRequests().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberNameRequest }
     * 
     * 
     */
    public List<MemberNameRequest> getNameRequests() {
        // Lazily created like the other lists; an empty list and a never-read field both marshal
        // to zero nameRequests elements.
        if (nameRequests == null) {
            nameRequests = new ArrayList<MemberNameRequest>();
        }
        return this.nameRequests;
    }

    /**
     * Gets the value of the propRequests property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the propRequests property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPropRequests().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberPropertyRequest }
     * 
     * 
     */
    public List<MemberPropertyRequest> getPropRequests() {
        // The propRequests elements are written after descRequests and nameRequests, as fixed by
        // propOrder.
        if (propRequests == null) {
            propRequests = new ArrayList<MemberPropertyRequest>();
        }
        return this.propRequests;
    }

}
