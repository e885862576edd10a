package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberInfoResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberInfoResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="descResponses" type="MemberDescResponse" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="nameResponses" type="MemberNameResponse" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="propResponses" type="MemberPropertyResponse" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberInfoResponse", propOrder = {
    "descResponses",
    "nameResponses",
    "propResponses"
})
public class MemberInfoResponse {

    // A null entry marshals as a nil element, so a response list can hold nulls that a caller must
    // check before use.
    @XmlElement(nillable = true)
    protected List<MemberDescResponse> descResponses;
    @XmlElement(nillable = true)
    protected List<MemberNameResponse> nameResponses;
    @XmlElement(nillable = true)
    protected List<MemberPropertyResponse> propResponses;

    /**
     * Gets the value of the descResponses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the descResponses property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDescResponses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberDescResponse }
     * 
     * 
     */
    public List<MemberDescResponse> getDescResponses() {
        // The getter never returns null: a response with no descResponses elements yields an empty
        // list on first access.
        if (descResponses == null) {
            descResponses = new ArrayList<MemberDescResponse>();
        }
        // The field's own list is returned, so edits through this reference change the response
        // object directly.
        return this.descResponses;
    }

    /**
     * Gets the value of the nameResponses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the nameResponses property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNameResponses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberNameResponse }
     * 
     * 
     */
    public List<MemberNameResponse> getNameResponses() {
        // Lazily created; after unmarshalling, the list holds one entry per nameResponses element
        // in document order.
        if (nameResponses == null) {
            nameResponses = new ArrayList<MemberNameResponse>();
        }
        return this.nameResponses;
    }

    /**
     * Gets the value of the propResponses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the propResponses property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPropResponses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberPropertyResponse }
     * 
     * 
     */
    public List<MemberPropertyResponse> getPropResponses() {
        // Same lazy creation rule: an absent element and an empty list can't be told apart through
        // this getter.
        if (propResponses == null) {
            propResponses = new ArrayList<MemberPropertyResponse>();
        }
        return this.propResponses;
    }

}
