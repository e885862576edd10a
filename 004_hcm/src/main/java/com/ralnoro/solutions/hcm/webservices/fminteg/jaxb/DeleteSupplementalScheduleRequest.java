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
    "scheduleId",
    "deleteData",
    "userEnv"
})
@XmlRootElement(name = "deleteSupplementalScheduleRequest")
public class DeleteSupplementalScheduleRequest {

    // Required in the schema. A null value is omitted rather than rejected.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    // A primitive, so it is always written. It defaults to 0 if never set.
    protected int scheduleId;
    // A primitive, so it is always written. It defaults to false when the setter is never called.
    protected boolean deleteData;
    // Must stay in step with the position of userEnv in propOrder.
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
     * Gets the value of the deleteData property.
     * 
     */
    public boolean isDeleteData() {
        return deleteData;
    }

    /**
     * Sets the value of the deleteData property.
     * 
     */
    public void setDeleteData(boolean value) {
        this.deleteData = value;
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
