package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HierarchyMemberPropertyRequest complex type.
 * <p/>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p/>
 * <pre>
 * &lt;complexType name="HierarchyMemberPropertyRequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="asof" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="dimTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="hierarchyId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HierarchyMemberPropertyRequest", propOrder = {
        "asof",
        "dimTypeId",
        "hierarchyId"
})
public class HierarchyMemberPropertyRequest {

    // All three fields are primitives, so any that are not set are sent as 0.
    protected long asof;
    protected int dimTypeId;
    // 0 is sent when no hierarchy is set; the type cannot express "absent".
    protected int hierarchyId;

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
     * Gets the value of the dimTypeId property.
     */
    public int getDimTypeId() {
        return dimTypeId;
    }

    /**
     * Sets the value of the dimTypeId property.
     */
    public void setDimTypeId(int value) {
        this.dimTypeId = value;
    }

    /**
     * Gets the value of the hierarchyId property.
     */
    public int getHierarchyId() {
        return hierarchyId;
    }

    /**
     * Sets the value of the hierarchyId property.
     */
    public void setHierarchyId(int value) {
        this.hierarchyId = value;
    }

}
