package com.ralnoro.solutions.odcs.client.xsd.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MemberID complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MemberID">
 *   &lt;complexContent>
 *     &lt;extension base="{http://model.xsd.client.odcs.solutions.ralnoro.com}BaseEntityID">
 *       &lt;sequence>
 *         &lt;element name="virtualChild" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="wildcard" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberID", propOrder = {
    "virtualChild",
    "wildcard"
})
public class MemberID
    extends BaseEntityID
{

    // The element order is fixed by propOrder. The inherited id is written first, then
    // virtualChild, then wildcard.
    protected boolean virtualChild;
    // Both flags are primitives, so they default to false and are always written.
    protected boolean wildcard;

    /**
     * Gets the value of the virtualChild property.
     * 
     */
    public boolean isVirtualChild() {
        return virtualChild;
    }

    /**
     * Sets the value of the virtualChild property.
     * 
     */
    public void setVirtualChild(boolean value) {
        this.virtualChild = value;
    }

    /**
     * Gets the value of the wildcard property.
     * 
     */
    public boolean isWildcard() {
        return wildcard;
    }

    /**
     * Sets the value of the wildcard property.
     * 
     */
    public void setWildcard(boolean value) {
        this.wildcard = value;
    }

}
