package com.ralnoro.solutions.odcs.client.xsd.query;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ExtendedWritebackResult complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ExtendedWritebackResult">
 *   &lt;complexContent>
 *     &lt;extension base="{http://query.xsd.client.odcs.solutions.ralnoro.com}WritebackResult">
 *       &lt;sequence>
 *         &lt;element name="dimensionIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="failureCauseCellMemberIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtendedWritebackResult", propOrder = {
    "dimensionIds",
    "failureCauseCellMemberIds"
})
public class ExtendedWritebackResult
    extends WritebackResult
{

    // This field hides CubeWritebackDTO-style naming but is unrelated to it. Unlike that class's
    // dimensionIds, entries here are nillable, so a null Integer is kept as xsi:nil.
    @XmlElement(nillable = true)
    protected List<Integer> dimensionIds;
    // Nillable entries keep their positions, so a null in the middle of the list still takes a
    // slot on the wire.
    @XmlElement(nillable = true)
    protected List<Integer> failureCauseCellMemberIds;

    /**
     * Gets the value of the dimensionIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dimensionIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDimensionIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     * @return {@link List<Integer> }
     */
    public List<Integer> getDimensionIds() {
        // Never returns null. An empty list produces no dimensionIds elements.
        if (dimensionIds == null) {
            dimensionIds = new ArrayList<Integer>();
        }
        return this.dimensionIds;
    }

    /**
     * Gets the value of the failureCauseCellMemberIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the failureCauseCellMemberIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFailureCauseCellMemberIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     * @return {@link List<Integer> }
     */
    public List<Integer> getFailureCauseCellMemberIds() {
        // Lazily created. The list is mutated in place because there is no setter.
        if (failureCauseCellMemberIds == null) {
            failureCauseCellMemberIds = new ArrayList<Integer>();
        }
        return this.failureCauseCellMemberIds;
    }

}
