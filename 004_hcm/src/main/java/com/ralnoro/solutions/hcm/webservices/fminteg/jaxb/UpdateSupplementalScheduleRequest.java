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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="modelEnv" type="SupplementalDataModelEnvironment"/>
 *         &lt;element name="scheduleId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="measureMembers" type="SupplementalDataMeasureMember" maxOccurs="unbounded"/>
 *         &lt;element name="deleteData" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="userEnv" type="SupplementalDataUserEnvironment"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "modelEnv", "scheduleId", "measureMembers",
		"deleteData", "userEnv" })
@XmlRootElement(name = "updateSupplementalScheduleRequest")
public class UpdateSupplementalScheduleRequest {

	// The field order must match propOrder: modelEnv, scheduleId, measureMembers, deleteData,
	// userEnv.
	@XmlElement(required = true)
	protected SupplementalDataModelEnvironment modelEnv;
	// As a primitive int, scheduleId defaults to 0 if never set, and 0 is indistinguishable from a
	// missing id.
	protected int scheduleId;
	// The schema requires at least one measure member, but an empty list still marshals to no
	// elements.
	@XmlElement(required = true)
	protected List<SupplementalDataMeasureMember> measureMembers;
	// deleteData defaults to false and is always written.
	protected boolean deleteData;
	@XmlElement(required = true)
	protected SupplementalDataUserEnvironment userEnv;

	/**
	 * Gets the value of the modelEnv property.
	 * 
	 * @return possible object is {@link SupplementalDataModelEnvironment }
	 * 
	 */
	public SupplementalDataModelEnvironment getModelEnv() {
		return modelEnv;
	}

	/**
	 * Sets the value of the modelEnv property.
	 * 
	 * @param value
	 *            allowed object is {@link SupplementalDataModelEnvironment }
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
	 * Gets the value of the measureMembers property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the marshalling object. This is why there is not a
	 * <CODE>set</CODE> method for the measureMembers property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMeasureMembers().add(newItem);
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
		// The list is created lazily, so the getter never returns null.
		if (measureMembers == null) {
			measureMembers = new ArrayList<SupplementalDataMeasureMember>();
		}
		return this.measureMembers;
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
	 * @return possible object is {@link SupplementalDataUserEnvironment }
	 * 
	 */
	public SupplementalDataUserEnvironment getUserEnv() {
		return userEnv;
	}

	/**
	 * Sets the value of the userEnv property.
	 * 
	 * @param value
	 *            allowed object is {@link SupplementalDataUserEnvironment }
	 * 
	 */
	public void setUserEnv(SupplementalDataUserEnvironment value) {
		this.userEnv = value;
	}

}
