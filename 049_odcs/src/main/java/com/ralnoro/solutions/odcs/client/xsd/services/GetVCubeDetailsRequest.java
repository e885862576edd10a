package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.VCubeDetailRequest;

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
@XmlType(name = "", propOrder = { "requestList", "localeIdList" })
@XmlRootElement(name="getVCubeDetailsRequest")
public class GetVCubeDetailsRequest {

	// Both lists are bound by field and created lazily. requestList comes before localeIdList in
	// propOrder, and that fixes the order of the XML elements.
	protected List<VCubeDetailRequest> requestList;
	// type = Integer.class binds each list item as an Integer element. This matches the int item
	// type in the schema.
	@XmlElement(type = Integer.class)
	protected List<Integer> localeIdList;

	/**
	 * Gets the value of the requestList property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the requestList property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRequestList().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link VCubeDetailRequest }
	 * 
	 * 
	 */
	public List<VCubeDetailRequest> getRequestList() {
		// The list is created on first use, so callers can add to it without a null check. Items
		// added are written in the order they were added.
		if (requestList == null) {
			requestList = new ArrayList<VCubeDetailRequest>();
		}
		return this.requestList;
	}

	/**
	 * Gets the value of the localeIdList property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the localeIdList property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLocaleIdList().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Integer }
	 * 
	 * 
	 */
	public List<Integer> getLocaleIdList() {
		// An empty locale list is sent as no elements at all. The getter still returns an empty
		// list rather than null.
		if (localeIdList == null) {
			localeIdList = new ArrayList<Integer>();
		}
		return this.localeIdList;
	}

}
