package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DimensionMemberIdResponse complex type.</p>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType name="DimensionMemberIdResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="dimTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="mbrIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimensionMemberIdResponse", propOrder = {
    "dimId",
    "dimTypeId",
    "mbrIds"
})
public class DimensionMemberIdResponse {

    // Primitive ints: a response without these elements leaves them at 0, which cannot be told
    // apart from a real 0.
    protected int dimId;
    protected int dimTypeId;
    // Not required; an empty list and a missing list marshal the same way, as no mbrIds elements.
    @XmlElement(nillable = true)
    protected List<Integer> mbrIds;

    /**
     * @return Gets the value of the dimId property.
     */
    public int getDimId() {
        return dimId;
    }

    /**
     * @param value Sets the value of the dimId property.
     */
    public void setDimId(int value) {
        this.dimId = value;
    }

    // Returns 0 when the response carried no dimTypeId element.
    public int getDimTypeId() {
        return dimTypeId;
    }

    public void setDimTypeId(int value) {
        this.dimTypeId = value;
    }

    /**
     * @return Gets the value of the mbrIds property.
     */
    public List<Integer> getMbrIds() {
        // Never null: an absent list is replaced by an empty ArrayList that stays in this object.
        if (mbrIds == null) {
            mbrIds = new ArrayList<>();
        }
        return this.mbrIds;
    }

}
