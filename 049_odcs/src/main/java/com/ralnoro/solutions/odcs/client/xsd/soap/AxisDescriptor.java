package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AxisDescriptor complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="AxisDescriptor">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="compressedMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="dimTypeIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AxisDescriptor", propOrder = {
    "compressedMemberIds",
    "dimTypeIds"
})
public class AxisDescriptor {

    // With field access JAXB reads and writes this field directly, so a null list and an empty
    // list both marshal as zero compressedMemberIds elements.
    protected List<String> compressedMemberIds;
    // Each list entry is bound as an xs:int element; a null entry has no nillable mapping here, so
    // callers should add only non-null values.
    @XmlElement(type = Integer.class)
    protected List<Integer> dimTypeIds;

    /**
     * Gets the value of the compressedMemberIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the compressedMemberIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCompressedMemberIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getCompressedMemberIds() {
        // Lazy creation means callers never receive null. The first call attaches a new list that
        // later edits go into.
        if (compressedMemberIds == null) {
            compressedMemberIds = new ArrayList<String>();
        }
        return this.compressedMemberIds;
    }

    /**
     * Gets the value of the dimTypeIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dimTypeIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDimTypeIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getDimTypeIds() {
        // Same lazy creation as getCompressedMemberIds. The returned list is the one that gets
        // marshalled, so adding to it changes the outgoing XML.
        if (dimTypeIds == null) {
            dimTypeIds = new ArrayList<Integer>();
        }
        return this.dimTypeIds;
    }

}
