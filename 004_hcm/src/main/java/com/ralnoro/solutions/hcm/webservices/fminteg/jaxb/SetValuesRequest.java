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
@XmlType(name = "", propOrder = {"modelEnv", "scheduleId", "crossings", "userEnv"})
@XmlRootElement(name = "setValuesRequest")
public class SetValuesRequest {

    // Required in the schema. Like the other request classes, this one takes the model environment
    // first and the user environment last, as set by propOrder.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    // A primitive int, so an unset scheduleId is sent as 0, not left out.
    protected int scheduleId;
    // crossings holds parallel lists of hierarchies and values. Nothing here checks that they
    // match in size or count.
    @XmlElement(required = true)
    protected SupplementalDataCubeCrossings crossings;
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
     * Gets the value of the scheduleId property.
     * 
     */
    public int getScheduleId() {
        return scheduleId;
    }

    /**
     * Sets the value of the scheduleId property.
     * 
     */
    public void setScheduleId(int value) {
        this.scheduleId = value;
    }

    /**
     * Gets the value of the crossings property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataCubeCrossings }
     *     
     */
    public SupplementalDataCubeCrossings getCrossings() {
        return crossings;
    }

    /**
     * Sets the value of the crossings property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataCubeCrossings }
     *     
     */
    public void setCrossings(SupplementalDataCubeCrossings value) {
        this.crossings = value;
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
