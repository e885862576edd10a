package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.xsd.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.xsd.soap.SliceDescriptor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataProtectionQuery", "sliceDescriptor",
		"navigableSlicerList" })
@XmlRootElement(name="getValidSliceRequest")
public class GetValidSliceRequest {

	// Both single-value fields are marked required in the binding. The setters take null without
	// any check, so the caller must set both before sending.
	@XmlElement(required = true)
	protected DataProtectionQuery dataProtectionQuery;
	@XmlElement(required = true)
	protected SliceDescriptor sliceDescriptor;
	// This list is optional and created lazily. Its place last in propOrder sets its position in
	// the XML sequence.
	protected List<SingleDimAxis> navigableSlicerList;

	/**
	 * Gets the value of the dataProtectionQuery property.
	 *
	 */
	public DataProtectionQuery getDataProtectionQuery() {
		return dataProtectionQuery;
	}

	/**
	 * Sets the value of the dataProtectionQuery property.
	 *
	 */
	public void setDataProtectionQuery(DataProtectionQuery value) {
		this.dataProtectionQuery = value;
	}

	/**
	 * Gets the value of the sliceDescriptor property.
	 * 
	 * @return possible object is {@link SliceDescriptor }
	 * 
	 */
	public SliceDescriptor getSliceDescriptor() {
		return sliceDescriptor;
	}

	/**
	 * Sets the value of the sliceDescriptor property.
	 * 
	 * @param value
	 *            allowed object is {@link SliceDescriptor }
	 * 
	 */
	public void setSliceDescriptor(SliceDescriptor value) {
		this.sliceDescriptor = value;
	}

	/**
	 * Gets the value of the navigableSlicerList property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the navigableSlicerList property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNavigableSlicerList().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SingleDimAxis }
	 * 
	 * 
	 */
	public List<SingleDimAxis> getNavigableSlicerList() {
		// Callers can add slicer axes straight away without a null check. An untouched list is
		// sent as no elements.
		if (navigableSlicerList == null) {
			navigableSlicerList = new ArrayList<SingleDimAxis>();
		}
		return this.navigableSlicerList;
	}

}
