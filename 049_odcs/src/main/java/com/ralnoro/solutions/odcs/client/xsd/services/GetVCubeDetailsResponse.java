package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.VCubeResponse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "responseList" })
@XmlRootElement(name="getVCubeDetailsResponse")
public class GetVCubeDetailsResponse {

	// Field access binds this list directly, so it may be null until the getter is first called.
	protected List<VCubeResponse> responseList;

	/**
	 * Gets the value of the responseList property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the responseList property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getResponseList().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link VCubeResponse }
	 * 
	 * 
	 */
	public List<VCubeResponse> getResponseList() {
		// A reply with no entries reads as an empty list. The returned list is the live field, not
		// a copy.
		if (responseList == null) {
			responseList = new ArrayList<VCubeResponse>();
		}
		return this.responseList;
	}

}
