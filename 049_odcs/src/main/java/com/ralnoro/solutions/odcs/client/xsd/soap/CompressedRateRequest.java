package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CompressedRateRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="CompressedRateRequest">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="dimTypeIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="memberIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="varyingMemberIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="vcubeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompressedRateRequest", propOrder = {
    "dimTypeIds",
    "memberIds",
    "varyingMemberIds",
    "vcubeId"
})
@XmlSeeAlso({
    // Lists both subclasses so a JAXBContext built on the base type can read and write them by
    // xsi:type. A new subclass must be added here too.
    CompressedPRateRequest.class,
    CompressedXRateRequest.class
})
public class CompressedRateRequest {

    // Nillable list of Integer: a null entry goes out as a nil element, and a nil element read in
    // becomes a null entry.
    @XmlElement(nillable = true)
    protected List<Integer> dimTypeIds;
    @XmlElement(nillable = true)
    protected List<Integer> memberIds;
    @XmlElement(nillable = true)
    protected List<Integer> varyingMemberIds;
    // Primitive, so it is always sent and reads as 0 when absent.
    protected int vcubeId;

    // This getter and the two below create the list on first use and never return null. Callers
    // fill the lists in place, since no setters exist.
    public List<Integer> getDimTypeIds() {
        if (dimTypeIds == null) {
            dimTypeIds = new ArrayList<Integer>();
        }
        return this.dimTypeIds;
    }

    public List<Integer> getMemberIds() {
        if (memberIds == null) {
            memberIds = new ArrayList<Integer>();
        }
        return this.memberIds;
    }

    public List<Integer> getVaryingMemberIds() {
        if (varyingMemberIds == null) {
            varyingMemberIds = new ArrayList<Integer>();
        }
        return this.varyingMemberIds;
    }

    /**
     * Gets the value of the vcubeId property.
     * 
     */
    public int getVcubeId() {
        return vcubeId;
    }

    /**
     * Sets the value of the vcubeId property.
     * 
     */
    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

}
