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
    "measureDimension",
    "measureMembers",
    "slicerDimensions",
    "userEnv"
})
@XmlRootElement(name = "createSupplementalScheduleRequest")
public class CreateSupplementalScheduleRequest {

    // Required in the schema but not checked here. A null value is dropped from the output.
    @XmlElement(required = true)
    protected SupplementalDataModelEnvironment modelEnv;
    @XmlElement(required = true)
    protected SupplementalDataHierarchy detailDimension;
    // Has the same type as detailDimension. Only the element name and its position in propOrder
    // tell the two apart on the wire.
    @XmlElement(required = true)
    protected SupplementalDataHierarchy measureDimension;
    // Written as repeated measureMembers elements in list order. An empty list writes nothing.
    @XmlElement(required = true)
    protected List<SupplementalDataMeasureMember> measureMembers;
    // Each hierarchy in this list becomes its own slicerDimensions element.
    @XmlElement(required = true)
    protected List<SupplementalDataHierarchy> slicerDimensions;
    // Comes last in propOrder, so it is written after every list element.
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
     * Gets the value of the measureMembers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the measureMembers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMeasureMembers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataMeasureMember }
     * 
     * 
     */
    public List<SupplementalDataMeasureMember> getMeasureMembers() {
        // Created lazily so getMeasureMembers().add works without a setter. Changes to the
        // returned list change this request.
        if (measureMembers == null) {
            measureMembers = new ArrayList<SupplementalDataMeasureMember>();
        }
        return this.measureMembers;
    }

    /**
     * Gets the value of the slicerDimensions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the slicerDimensions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSlicerDimensions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupplementalDataHierarchy }
     * 
     * 
     */
    public List<SupplementalDataHierarchy> getSlicerDimensions() {
        // Same live-list rule: the returned list is the field itself, not a copy.
        if (slicerDimensions == null) {
            slicerDimensions = new ArrayList<SupplementalDataHierarchy>();
        }
        return this.slicerDimensions;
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
