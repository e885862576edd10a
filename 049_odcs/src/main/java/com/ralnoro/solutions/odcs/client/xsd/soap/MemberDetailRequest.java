package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MemberDetailRequest complex type.
 * <p/>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p/>
 * <pre>
 * &lt;complexType name="MemberDetailRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="asof" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="dimId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="mbrIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberDetailRequest", propOrder = {
        "asof",
        "dimId",
        "mbrIds"
})
@XmlSeeAlso({
        // Lists the subclasses for the JAXB context, so that instances of them are bound when only
        // this base type is referenced.
        MemberPropertyRequest.class,
        MemberNameRequest.class,
        MemberDescRequest.class
})
public class MemberDetailRequest {

    // Primitive fields: asof and dimId are sent as 0 when they are not set.
    protected long asof;
    protected int dimId;
    // Not required; an empty or null list produces no mbrIds elements. Subclasses inherit this
    // field and its order.
    @XmlElement(nillable = true)
    protected List<Integer> mbrIds;

    /**
     * Gets the value of the asof property.
     */
    public long getAsof() {
        return asof;
    }

    /**
     * Sets the value of the asof property.
     */
    public void setAsof(long value) {
        this.asof = value;
    }

    /**
     * Gets the value of the dimId property.
     */
    public int getDimId() {
        return dimId;
    }

    /**
     * Sets the value of the dimId property.
     */
    public void setDimId(int value) {
        this.dimId = value;
    }

    /**
     * Gets the value of the mbrIds property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mbrIds property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMbrIds().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getMbrIds() {
        // Never null: the list is created on first call, and subclasses share this behaviour.
        if (mbrIds == null) {
            mbrIds = new ArrayList<>();
        }
        return this.mbrIds;
    }

}
