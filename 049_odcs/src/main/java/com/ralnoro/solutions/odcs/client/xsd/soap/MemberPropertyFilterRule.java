package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for MemberPropertyFilterRule complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="MemberPropertyFilterRule">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="operatorType" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="propertyCode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="values" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberPropertyFilterRule", propOrder = {
    "operatorType",
    "propertyCode",
    "values"
})
public class MemberPropertyFilterRule {

    // Required and nillable: the element is always written, and a null value goes out as xsi:nil
    // rather than being left out.
    @XmlElement(required = true, nillable = true)
    protected String operatorType;
    // Same rule as operatorType: always present on the wire, possibly as a nil element.
    @XmlElement(required = true, nillable = true)
    protected String propertyCode;
    // The value list is optional and may be empty; null entries are kept as nil elements.
    @XmlElement(nillable = true)
    protected List<String> values;

    /**
     * Gets the value of the operatorType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperatorType() {
        // May return null when the element arrived as nil.
        return operatorType;
    }

    /**
     * Sets the value of the operatorType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOperatorType(String value) {
        this.operatorType = value;
    }

    /**
     * Gets the value of the propertyCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPropertyCode() {
        // May return null when the element arrived as nil.
        return propertyCode;
    }

    /**
     * Sets the value of the propertyCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPropertyCode(String value) {
        this.propertyCode = value;
    }

    /**
     * Gets the value of the values property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the values property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getValues() {
        // Created on first access, so callers can add values without a null check.
        if (values == null) {
            values = new ArrayList<String>();
        }
        return this.values;
    }

}
