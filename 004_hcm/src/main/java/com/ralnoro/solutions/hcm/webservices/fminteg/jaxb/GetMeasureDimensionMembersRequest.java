package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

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
    "measureDimension",
    "detailDimension",
    "userEnv"
})
@XmlRootElement(name = "getMeasureDimensionMembersRequest")
public class GetMeasureDimensionMembersRequest {

    // Required in the schema but not validated here.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    // Shares its type with detailDimension, so the two are told apart only by element name.
    @XmlElement(required = true)
    protected SupplementalDataHierarchy measureDimension;
    // Comes after measureDimension in propOrder. Reordering these fields without updating
    // propOrder breaks the context.
    @XmlElement(required = true)
    protected SupplementalDataHierarchy detailDimension;
    // Null is accepted by the setter and omitted on output.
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
     * Gets the value of the measureDimension property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataHierarchy }
     *     
     */
    public SupplementalDataHierarchy getMeasureDimension() {
        return measureDimension;
    }

    /**
     * Sets the value of the measureDimension property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataHierarchy }
     *     
     */
    public void setMeasureDimension(SupplementalDataHierarchy value) {
        this.measureDimension = value;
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
