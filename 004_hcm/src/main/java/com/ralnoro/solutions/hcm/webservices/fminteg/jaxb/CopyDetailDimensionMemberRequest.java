package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "modelEnv",
    "detailDimension",
    "targetParentMemberCode",
    "slicers",
    "detailMemberToCopy",
    "userEnv"
})
@XmlRootElement(name = "copyDetailDimensionMemberRequest")
public class CopyDetailDimensionMemberRequest {

    // Required per the schema only. Setters accept null, and null fields are omitted when written.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    @XmlElement(required = true)
    protected SupplementalDataHierarchy detailDimension;
    @XmlElement(required = true)
    protected String targetParentMemberCode;
    // Repeated slicers elements map onto this list. It stays null until read through getSlicers,
    // or until JAXB fills it during unmarshalling.
    @XmlElement(required = true)
    protected List<SupplementalDataTuple> slicers;
    // Holds a single member only. To copy several members, send one request per member.
    @XmlElement(required = true)
    protected SupplementalDataDetailMember detailMemberToCopy;
    // Field names must stay in step with propOrder, or the JAXB context fails to build.
    @XmlElement(required = true)
    protected SupplementalDataUserEnvironment userEnv;

    /**
     * Gets the value of the modelEnv property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataModelEnvironment }
     *     
     */
    public SupplementalDataModelEnvironment getModelEnv() {
        return modelEnv;
    }

    /**
     * Sets the value of the modelEnv property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataModelEnvironment }
     *     
     */
    public void setModelEnv(SupplementalDataModelEnvironment value) {
        this.modelEnv = value;
    }

    /**
     * Gets the value of the detailDimension property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataHierarchy }
     *     
     */
    public SupplementalDataHierarchy getDetailDimension() {
        return detailDimension;
    }

    /**
     * Sets the value of the detailDimension property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataHierarchy }
     *     
     */
    public void setDetailDimension(SupplementalDataHierarchy value) {
        this.detailDimension = value;
    }

    /**
     * Gets the value of the targetParentMemberCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetParentMemberCode() {
        return targetParentMemberCode;
    }

    /**
     * Sets the value of the targetParentMemberCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetParentMemberCode(String value) {
        this.targetParentMemberCode = value;
    }

    /**
     * Gets the value of the slicers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the slicers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSlicers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataTuple }
     * 
     * 
     */
    public List<SupplementalDataTuple> getSlicers() {
        // Created lazily, so an absent list and an empty list look the same to callers. There is
        // no setter: replace contents through the returned live list.
        if (slicers == null) {
            slicers = new ArrayList<SupplementalDataTuple>();
        }
        return this.slicers;
    }

    /**
     * Gets the value of the detailMemberToCopy property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataDetailMember }
     *     
     */
    public SupplementalDataDetailMember getDetailMemberToCopy() {
        return detailMemberToCopy;
    }

    /**
     * Sets the value of the detailMemberToCopy property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataDetailMember }
     *     
     */
    public void setDetailMemberToCopy(SupplementalDataDetailMember value) {
        this.detailMemberToCopy = value;
    }

    /**
     * Gets the value of the userEnv property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataUserEnvironment }
     *     
     */
    public SupplementalDataUserEnvironment getUserEnv() {
        return userEnv;
    }

    /**
     * Sets the value of the userEnv property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataUserEnvironment }
     *     
     */
    public void setUserEnv(SupplementalDataUserEnvironment value) {
        this.userEnv = value;
    }

}
