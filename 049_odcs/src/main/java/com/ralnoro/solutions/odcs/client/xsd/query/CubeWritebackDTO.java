package com.ralnoro.solutions.odcs.client.xsd.query;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CubeWritebackDTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CubeWritebackDTO">
 *   &lt;complexContent>
 *     &lt;extension base="{http://query.xsd.client.odcs.solutions.ralnoro.com}AbstractWritebackDTO">
 *       &lt;sequence>
 *         &lt;element name="compressedCurrencyIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="compressedExcludedMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="compressedMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="compressedReadMemberIds" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="crossingCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="dimensionIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="excludedDimensionIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="newValues" type="{http://www.w3.org/2001/XMLSchema}double" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="oldValues" type="{http://www.w3.org/2001/XMLSchema}double" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="tableId" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CubeWritebackDTO", propOrder = {
    "compressedCurrencyIds",
    "compressedExcludedMemberIds",
    "compressedMemberIds",
    "compressedReadMemberIds",
    "crossingCount",
    "dimensionIds",
    "excludedDimensionIds",
    "newValues",
    "oldValues",
    "tableId"
})
@XmlSeeAlso({
    AllocationCubeWritebackDTO.class
})
public class CubeWritebackDTO
    extends AbstractWritebackDTO
{

    // Required and nillable: a null value is sent as xsi:nil, never left out.
    @XmlElement(required = true, nillable = true)
    protected String compressedCurrencyIds;
    // Nillable list entries keep their place: a null string is written as an xsi:nil element
    // instead of being skipped.
    @XmlElement(nillable = true)
    protected List<String> compressedExcludedMemberIds;
    @XmlElement(nillable = true)
    protected List<String> compressedMemberIds;
    @XmlElement(nillable = true)
    protected List<String> compressedReadMemberIds;
    // A primitive that defaults to 0. Nothing here ties it to the length of any list; callers must
    // keep it consistent themselves.
    protected int crossingCount;
    // The type is given explicitly as Integer, and the entries are not nillable. A null added to
    // this list is not written as a nil element the way entries of excludedDimensionIds are.
    @XmlElement(type = Integer.class)
    protected List<Integer> dimensionIds;
    // Unlike dimensionIds, entries here are nillable, so a null Integer is kept as an xsi:nil
    // element.
    @XmlElement(nillable = true)
    protected List<Integer> excludedDimensionIds;
    // newValues and oldValues are independent lists. Nothing here enforces matching lengths or
    // order, so the caller must keep them aligned.
    @XmlElement(type = Double.class)
    protected List<Double> newValues;
    @XmlElement(type = Double.class)
    protected List<Double> oldValues;
    // Required and nillable, so a null tableId is still written, as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected String tableId;

    /**
     * Gets the value of the compressedCurrencyIds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompressedCurrencyIds() {
        return compressedCurrencyIds;
    }

    /**
     * Sets the value of the compressedCurrencyIds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCompressedCurrencyIds(String value) {
        this.compressedCurrencyIds = value;
    }

    /**
     * Gets the value of the compressedExcludedMemberIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the compressedExcludedMemberIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCompressedExcludedMemberIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     * @return {@link List<String> }
     */
    public List<String> getCompressedExcludedMemberIds() {
        // Lazily created, so this getter never returns null. A list that is empty and one that was
        // never set both marshal to no elements.
        if (compressedExcludedMemberIds == null) {
            compressedExcludedMemberIds = new ArrayList<String>();
        }
        return this.compressedExcludedMemberIds;
    }

    /**
     * Gets the value of the compressedMemberIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the compressedMemberIds property.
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
     * @return {@link List<String> }
     */
    public List<String> getCompressedMemberIds() {
        // Never returns null. Entries are added through the returned live list, since there is no
        // setter.
        if (compressedMemberIds == null) {
            compressedMemberIds = new ArrayList<String>();
        }
        return this.compressedMemberIds;
    }

    /**
     * Gets the value of the compressedReadMemberIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the compressedReadMemberIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCompressedReadMemberIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     * @return {@link List<String> }
     */
    public List<String> getCompressedReadMemberIds() {
        // Lazily created. Repeated calls return the same list instance.
        if (compressedReadMemberIds == null) {
            compressedReadMemberIds = new ArrayList<String>();
        }
        return this.compressedReadMemberIds;
    }

    /**
     * Gets the value of the crossingCount property.
     * 
     */
    public int getCrossingCount() {
        return crossingCount;
    }

    /**
     * Sets the value of the crossingCount property.
     * 
     */
    public void setCrossingCount(int value) {
        this.crossingCount = value;
    }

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
        // Never returns null. Changes made to the returned list are what gets marshalled.
        if (dimensionIds == null) {
            dimensionIds = new ArrayList<Integer>();
        }
        return this.dimensionIds;
    }

    /**
     * Gets the value of the excludedDimensionIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the excludedDimensionIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getExcludedDimensionIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     * @return {@link List<Integer> }
     */
    public List<Integer> getExcludedDimensionIds() {
        // Lazily created. A null entry added here survives marshalling as a nil element.
        if (excludedDimensionIds == null) {
            excludedDimensionIds = new ArrayList<Integer>();
        }
        return this.excludedDimensionIds;
    }

    /**
     * Gets the value of the newValues property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the newValues property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNewValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Double }
     * 
     * 
     * @return {@link List<Double> }
     */
    public List<Double> getNewValues() {
        // Never returns null. The list length is not checked against oldValues or crossingCount.
        if (newValues == null) {
            newValues = new ArrayList<Double>();
        }
        return this.newValues;
    }

    /**
     * Gets the value of the oldValues property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the oldValues property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOldValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Double }
     * 
     * 
     * @return {@link List<Double> }
     */
    public List<Double> getOldValues() {
        // Lazily created, and the same instance is returned on every later call.
        if (oldValues == null) {
            oldValues = new ArrayList<Double>();
        }
        return this.oldValues;
    }

    /**
     * Gets the value of the tableId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTableId() {
        return tableId;
    }

    /**
     * Sets the value of the tableId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTableId(String value) {
        this.tableId = value;
    }

}
