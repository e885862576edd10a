package com.ralnoro.solutions.odcs.client.xsd.services;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="vcubeId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="dimTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="lookup" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="filterType" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="compareIdx" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="caseSensitive" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="localeIdList" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vcubeId", "dimTypeId", "lookup", "filterType", "compareIdx", "caseSensitive", "localeIdList"})
@XmlRootElement(name = "findMemberIdsRequest")
public class FindMemberIdsRequest {

    // The primitive fields vcubeId, dimTypeId, filterType and compareIdx are 0 when never set, and
    // they are always written in propOrder sequence.
    protected int vcubeId;
    protected int dimTypeId;
    // The only required reference field in this request; a null here breaks the schema, because
    // the other fields are primitives and cannot be null.
    @XmlElement(required = true)
    protected String lookup;
    protected int filterType;
    protected int compareIdx;
    // Defaults to false, so a lookup is case-insensitive unless the caller sets this flag.
    protected boolean caseSensitive;
    // The schema gives minOccurs 0 and no upper limit; each entry becomes a separate localeIdList
    // element.
    @XmlElement(type = Integer.class)
    protected List<Integer> localeIdList;

    /**
     * Gets the value of the vcubeId property.
     */
    public int getVcubeId() {
        return vcubeId;
    }

    /**
     * Sets the value of the vcubeId property.
     */
    public void setVcubeId(int value) {
        this.vcubeId = value;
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
     * Gets the value of the lookup property.
     *
     * @return possible object is {@link String }
     */
    public String getLookup() {
        return lookup;
    }

    /**
     * Sets the value of the lookup property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLookup(String value) {
        this.lookup = value;
    }

    /**
     * Gets the value of the filterType property.
     */
    public int getFilterType() {
        // Returns the raw int; this class gives no meaning to the values it holds.
        return filterType;
    }

    /**
     * Sets the value of the filterType property.
     */
    public void setFilterType(int value) {
        this.filterType = value;
    }

    /**
     * Gets the value of the compareIdx property.
     */
    public int getCompareIdx() {
        // Returns the raw int; this class does not check its range.
        return compareIdx;
    }

    /**
     * Sets the value of the compareIdx property.
     */
    public void setCompareIdx(int value) {
        this.compareIdx = value;
    }

    /**
     * Gets the value of the caseSensitive property.
     */
    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     * Sets the value of the caseSensitive property.
     */
    public void setCaseSensitive(boolean value) {
        this.caseSensitive = value;
    }

    /**
     * Gets the value of the localeIdList property.
     *
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the localeIdList property.
     *
     * <p> For example, to add a new item, do as follows:
     * <pre> getLocaleIdList().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link Integer }
     */
    public List<Integer> getLocaleIdList() {
        // Lazy creation keeps this from returning null; the list is live, and there is no setter.
        if (localeIdList == null) {
            localeIdList = new ArrayList<>();
        }
        return this.localeIdList;
    }

}
