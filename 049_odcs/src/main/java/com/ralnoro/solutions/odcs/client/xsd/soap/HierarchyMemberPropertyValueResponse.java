package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HierarchyMemberPropertyValueResponse complex type.
 * <p/>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p/>
 * <pre>
 * &lt;complexType name="HierarchyMemberPropertyValueResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="compressedIndexes" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *         &lt;element name="compressedMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *         &lt;element name="propertyValues" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HierarchyMemberPropertyValueResponse", propOrder = {
        "compressedIndexes",
        "compressedMemberIds",
        "propertyValues"
})
public class HierarchyMemberPropertyValueResponse {

    // Both strings are required and nillable: a null is written as a nil element, and an empty
    // string is written as an empty element.
    @XmlElement(required = true, nillable = true)
    protected String compressedIndexes;
    @XmlElement(required = true, nillable = true)
    protected String compressedMemberIds;
    // A null entry is kept as a nil element, so positions in the list are preserved.
    @XmlElement(nillable = true)
    protected List<String> propertyValues;

    /**
     * Gets the value of the compressedIndexes property.
     *
     * @return possible object is {@link String }
     */
    public String getCompressedIndexes() {
        return compressedIndexes;
    }

    /**
     * Sets the value of the compressedIndexes property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCompressedIndexes(String value) {
        // Stored as given; nothing here relates it to propertyValues.
        this.compressedIndexes = value;
    }

    /**
     * Gets the value of the compressedMemberIds property.
     *
     * @return possible object is {@link String }
     */
    public String getCompressedMemberIds() {
        return compressedMemberIds;
    }

    /**
     * Sets the value of the compressedMemberIds property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCompressedMemberIds(String value) {
        this.compressedMemberIds = value;
    }

    /**
     * Gets the value of the propertyValues property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the propertyValues property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPropertyValues().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getPropertyValues() {
        // Never null: an absent list becomes an empty list held by this object.
        if (propertyValues == null) {
            propertyValues = new ArrayList<>();
        }
        return this.propertyValues;
    }

}
