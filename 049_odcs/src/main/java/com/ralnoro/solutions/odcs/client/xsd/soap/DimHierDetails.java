package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DimHierDetails complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="DimHierDetails">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="asof" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         <element name="compressedChildOrdinals" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="compressedDebits" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="compressedLeafs" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="compressedMbrIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="compressedParentMbrIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="compressedStatAcctMbrIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="compressedUserReadableMbrIds" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dfltMbrCode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dfltMbrDesc" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dfltMbrId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="dfltMbrName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dimCode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dimDesc" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dimId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="dimName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dimTypeCode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dimTypeDesc" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dimTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="dimTypeName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="dimTypeRole" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="hidden" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         <element name="hierCode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="hierDesc" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="hierId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="hierName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         <element name="mbrCodes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="mbrDescs" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="mbrNames" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="ordinal" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimHierDetails", propOrder = {
    "asof",
    "compressedChildOrdinals",
    "compressedDebits",
    "compressedLeafs",
    "compressedMbrIds",
    "compressedParentMbrIds",
    "compressedStatAcctMbrIds",
    "compressedUserReadableMbrIds",
    "dfltMbrCode",
    "dfltMbrDesc",
    "dfltMbrId",
    "dfltMbrName",
    "dimCode",
    "dimDesc",
    "dimId",
    "dimName",
    "dimTypeCode",
    "dimTypeDesc",
    "dimTypeId",
    "dimTypeName",
    "dimTypeRole",
    "hidden",
    "hierCode",
    "hierDesc",
    "hierId",
    "hierName",
    "mbrCodes",
    "mbrDescs",
    "mbrNames",
    "ordinal"
})
public class DimHierDetails {

    // A 64-bit primitive: always sent, and 0 when the element is absent on input.
    protected long asof;
    // Every String field below with required and nillable set is always present on the wire. A
    // null value goes out as xsi:nil instead of a missing element.
    @XmlElement(required = true, nillable = true)
    protected String compressedChildOrdinals;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String compressedDebits;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String compressedLeafs;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String compressedMbrIds;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String compressedParentMbrIds;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String compressedStatAcctMbrIds;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String compressedUserReadableMbrIds;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dfltMbrCode;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dfltMbrDesc;
    // Primitive id: always sent, and 0 when the element is absent.
    protected int dfltMbrId;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dfltMbrName;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dimCode;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dimDesc;
    // Primitive id: always sent, and 0 when the element is absent.
    protected int dimId;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dimName;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dimTypeCode;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dimTypeDesc;
    // Primitive id: always sent, and 0 when the element is absent.
    protected int dimTypeId;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String dimTypeName;
    // Defaults to 0 when absent.
    protected int dimTypeRole;
    // Defaults to false when absent.
    protected boolean hidden;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String hierCode;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String hierDesc;
    // Primitive id: always sent, and 0 when the element is absent.
    protected int hierId;
    // Sent as an explicit nil element when null.
    @XmlElement(required = true, nillable = true)
    protected String hierName;
    // Nillable list: a null entry becomes an xsi:nil element, so entry positions are kept on the
    // wire.
    @XmlElement(nillable = true)
    protected List<String> mbrCodes;
    // Same list rules as mbrCodes. Nothing here keeps its length equal to mbrCodes or mbrNames.
    @XmlElement(nillable = true)
    protected List<String> mbrDescs;
    // Same list rules as mbrCodes.
    @XmlElement(nillable = true)
    protected List<String> mbrNames;
    // Last in propOrder and always sent; reads as 0 when absent.
    protected int ordinal;

    /**
     * Gets the value of the asof property.
     * 
     */
    public long getAsof() {
        return asof;
    }

    /**
     * Sets the value of the asof property.
     * 
     */
    public void setAsof(long value) {
        this.asof = value;
    }

    /**
     * Gets the value of the compressedChildOrdinals property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedChildOrdinals() {
        return compressedChildOrdinals;
    }

    /**
     * Sets the value of the compressedChildOrdinals property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedChildOrdinals(String value) {
        this.compressedChildOrdinals = value;
    }

    /**
     * Gets the value of the compressedDebits property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedDebits() {
        return compressedDebits;
    }

    /**
     * Sets the value of the compressedDebits property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedDebits(String value) {
        this.compressedDebits = value;
    }

    /**
     * Gets the value of the compressedLeafs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedLeafs() {
        return compressedLeafs;
    }

    /**
     * Sets the value of the compressedLeafs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedLeafs(String value) {
        this.compressedLeafs = value;
    }

    /**
     * Gets the value of the compressedMbrIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedMbrIds() {
        return compressedMbrIds;
    }

    /**
     * Sets the value of the compressedMbrIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedMbrIds(String value) {
        this.compressedMbrIds = value;
    }

    /**
     * Gets the value of the compressedParentMbrIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedParentMbrIds() {
        return compressedParentMbrIds;
    }

    /**
     * Sets the value of the compressedParentMbrIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedParentMbrIds(String value) {
        this.compressedParentMbrIds = value;
    }

    /**
     * Gets the value of the compressedStatAcctMbrIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedStatAcctMbrIds() {
        return compressedStatAcctMbrIds;
    }

    /**
     * Sets the value of the compressedStatAcctMbrIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedStatAcctMbrIds(String value) {
        this.compressedStatAcctMbrIds = value;
    }

    /**
     * Gets the value of the compressedUserReadableMbrIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompressedUserReadableMbrIds() {
        return compressedUserReadableMbrIds;
    }

    /**
     * Sets the value of the compressedUserReadableMbrIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompressedUserReadableMbrIds(String value) {
        this.compressedUserReadableMbrIds = value;
    }

    /**
     * Gets the value of the dfltMbrCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDfltMbrCode() {
        return dfltMbrCode;
    }

    /**
     * Sets the value of the dfltMbrCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDfltMbrCode(String value) {
        this.dfltMbrCode = value;
    }

    /**
     * Gets the value of the dfltMbrDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDfltMbrDesc() {
        return dfltMbrDesc;
    }

    /**
     * Sets the value of the dfltMbrDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDfltMbrDesc(String value) {
        this.dfltMbrDesc = value;
    }

    /**
     * Gets the value of the dfltMbrId property.
     * 
     */
    public int getDfltMbrId() {
        return dfltMbrId;
    }

    /**
     * Sets the value of the dfltMbrId property.
     * 
     */
    public void setDfltMbrId(int value) {
        this.dfltMbrId = value;
    }

    /**
     * Gets the value of the dfltMbrName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDfltMbrName() {
        return dfltMbrName;
    }

    /**
     * Sets the value of the dfltMbrName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDfltMbrName(String value) {
        this.dfltMbrName = value;
    }

    /**
     * Gets the value of the dimCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimCode() {
        return dimCode;
    }

    /**
     * Sets the value of the dimCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimCode(String value) {
        this.dimCode = value;
    }

    /**
     * Gets the value of the dimDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimDesc() {
        return dimDesc;
    }

    /**
     * Sets the value of the dimDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimDesc(String value) {
        this.dimDesc = value;
    }

    /**
     * Gets the value of the dimId property.
     * 
     */
    public int getDimId() {
        return dimId;
    }

    /**
     * Sets the value of the dimId property.
     * 
     */
    public void setDimId(int value) {
        this.dimId = value;
    }

    /**
     * Gets the value of the dimName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimName() {
        return dimName;
    }

    /**
     * Sets the value of the dimName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimName(String value) {
        this.dimName = value;
    }

    /**
     * Gets the value of the dimTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimTypeCode() {
        return dimTypeCode;
    }

    /**
     * Sets the value of the dimTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimTypeCode(String value) {
        this.dimTypeCode = value;
    }

    /**
     * Gets the value of the dimTypeDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimTypeDesc() {
        return dimTypeDesc;
    }

    /**
     * Sets the value of the dimTypeDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimTypeDesc(String value) {
        this.dimTypeDesc = value;
    }

    /**
     * Gets the value of the dimTypeId property.
     * 
     */
    public int getDimTypeId() {
        return dimTypeId;
    }

    /**
     * Sets the value of the dimTypeId property.
     * 
     */
    public void setDimTypeId(int value) {
        this.dimTypeId = value;
    }

    /**
     * Gets the value of the dimTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDimTypeName() {
        return dimTypeName;
    }

    /**
     * Sets the value of the dimTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDimTypeName(String value) {
        this.dimTypeName = value;
    }

    /**
     * Gets the value of the dimTypeRole property.
     * 
     */
    public int getDimTypeRole() {
        return dimTypeRole;
    }

    /**
     * Sets the value of the dimTypeRole property.
     * 
     */
    public void setDimTypeRole(int value) {
        this.dimTypeRole = value;
    }

    /**
     * Gets the value of the hidden property.
     * 
     */
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Sets the value of the hidden property.
     * 
     */
    public void setHidden(boolean value) {
        this.hidden = value;
    }

    /**
     * Gets the value of the hierCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHierCode() {
        return hierCode;
    }

    /**
     * Sets the value of the hierCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHierCode(String value) {
        this.hierCode = value;
    }

    /**
     * Gets the value of the hierDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHierDesc() {
        return hierDesc;
    }

    /**
     * Sets the value of the hierDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHierDesc(String value) {
        this.hierDesc = value;
    }

    /**
     * Gets the value of the hierId property.
     * 
     */
    public int getHierId() {
        return hierId;
    }

    /**
     * Sets the value of the hierId property.
     * 
     */
    public void setHierId(int value) {
        this.hierId = value;
    }

    /**
     * Gets the value of the hierName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHierName() {
        return hierName;
    }

    /**
     * Sets the value of the hierName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHierName(String value) {
        this.hierName = value;
    }

    /**
     * Gets the value of the mbrCodes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the mbrCodes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMbrCodes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getMbrCodes() {
        // Lazy creation; the getter never returns null, and the returned list is the one that gets
        // marshalled.
        if (mbrCodes == null) {
            mbrCodes = new ArrayList<String>();
        }
        return this.mbrCodes;
    }

    /**
     * Gets the value of the mbrDescs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the mbrDescs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMbrDescs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getMbrDescs() {
        // Lazy creation, as in getMbrCodes.
        if (mbrDescs == null) {
            mbrDescs = new ArrayList<String>();
        }
        return this.mbrDescs;
    }

    /**
     * Gets the value of the mbrNames property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the mbrNames property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMbrNames().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getMbrNames() {
        // Lazy creation, as in getMbrCodes.
        if (mbrNames == null) {
            mbrNames = new ArrayList<String>();
        }
        return this.mbrNames;
    }

    /**
     * Gets the value of the ordinal property.
     * 
     */
    public int getOrdinal() {
        return ordinal;
    }

    /**
     * Sets the value of the ordinal property.
     * 
     */
    public void setOrdinal(int value) {
        this.ordinal = value;
    }

}
