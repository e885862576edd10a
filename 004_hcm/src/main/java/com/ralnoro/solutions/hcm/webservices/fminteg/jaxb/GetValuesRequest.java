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
@XmlType(name = "", propOrder = {"modelEnv", "scheduleId", "axes", "userEnv"})
@XmlRootElement(name = "getValuesRequest")
public class GetValuesRequest {

    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    // As a primitive int, scheduleId is always written out and defaults to 0 when never set. There
    // is no way to leave it out or mark it absent.
    protected int scheduleId;
    // Required in the schema. Each SupplementalDataCubeAxis is written as its own axes element, in
    // list order, between scheduleId and userEnv as propOrder sets.
    @XmlElement(required = true)
    protected List<SupplementalDataCubeAxis> axes;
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
     * Gets the value of the axes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the axes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAxes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataCubeAxis }
     * 
     * 
     */
    public List<SupplementalDataCubeAxis> getAxes() {
        // The list is created lazily, so getAxes().add(...) works on a new request without any
        // setter.
        if (axes == null) {
            axes = new ArrayList<SupplementalDataCubeAxis>();
        }
        return this.axes;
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
