package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DimTypeMemberSelectors complex type.</p>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType name="DimTypeMemberSelectors">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="compressedMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="dimTypeIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimTypeMemberSelectors", propOrder = {
    "compressedMemberIds",
    "dimTypeIds"
})
public class DimTypeMemberSelectors {

    // Each string is written as its own repeated element; a null entry becomes a nil element and
    // keeps its position in the sequence.
    @XmlElement(nillable = true)
    protected List<String> compressedMemberIds;
    // The order of this list is kept on the wire, so entries at the same index in the two lists
    // stay lined up only if callers fill both in step.
    @XmlElement(nillable = true)
    protected List<Integer> dimTypeIds;

    /**
     * @return Gets the value of the compressedMemberIds property.
     */
    public List<String> getCompressedMemberIds() {
        // Never returns null. The list is created on first access and the same instance is
        // returned after that.
        if (compressedMemberIds == null) {
            compressedMemberIds = new ArrayList<>();
        }
        return this.compressedMemberIds;
    }

    /**
     * @param compressedMemberIds Sets the value of the compressedMemberIds property.
     */
    public void setCompressedMemberIds(List<String> compressedMemberIds) {
        // Unlike the getter, this may store null, and the next get then puts a fresh empty list in
        // its place. The list passed in is held by reference.
        this.compressedMemberIds = compressedMemberIds;
    }

    /**
     * @return Gets the value of the dimTypeIds property.
     */
    public List<Integer> getDimTypeIds() {
        if (dimTypeIds == null) {
            dimTypeIds = new ArrayList<>();
        }
        return this.dimTypeIds;
    }

    /**
     * @param dimTypeIds Sets the value of the dimTypeIds property.
     */
    public void setDimTypeIds(List<Integer> dimTypeIds) {
        this.dimTypeIds = dimTypeIds;
    }

}
