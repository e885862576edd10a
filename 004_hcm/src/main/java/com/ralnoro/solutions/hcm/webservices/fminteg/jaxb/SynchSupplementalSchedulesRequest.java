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
 *         &lt;element name="scheduleIds" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded"/>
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
@XmlType(name = "", propOrder = { "modelEnv", "scheduleIds", "deleteData",
		"userEnv" })
@XmlRootElement(name = "synchSupplementalSchedulesRequest")
public class SynchSupplementalSchedulesRequest {

	// The order of the fields matters: propOrder fixes the sequence as modelEnv, scheduleIds,
	// deleteData, userEnv.
	@XmlElement(required = true)
	protected SupplementalDataModelEnvironment modelEnv;
	// This field is not marked required, so an empty list produces no scheduleIds elements, even
	// though the schema fragment has minOccurs defaulting to 1.
	@XmlElement(type = Integer.class)
	protected List<Integer> scheduleIds;
	// As a primitive boolean, deleteData is always written and defaults to false when absent.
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
	 * Gets the value of the scheduleIds property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the marshalling object. This is why there is not a
	 * <CODE>set</CODE> method for the scheduleIds property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getScheduleIds().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Integer }
	 * 
	 * 
	 */
	public List<Integer> getScheduleIds() {
		// The list is created on first access so the getter never returns null; an untouched list
		// stays null and marshals as no elements.
		if (scheduleIds == null) {
			scheduleIds = new ArrayList<Integer>();
		}
		return this.scheduleIds;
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
