package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.RateRequest;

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
@XmlType(name = "", propOrder = { "requestList" })
@XmlRootElement(name="getRatesRequest")
public class GetRatesRequest {

	// With field access, JAXB reads and writes this field directly, so the lazy creation in the
	// getter is not run during unmarshalling. A request with no entries may therefore leave it
	// null until the getter is first called.
	protected List<RateRequest> requestList;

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
	 * {@link RateRequest }
	 * 
	 * 
	 */
	public List<RateRequest> getRequestList() {
		// An absent list is created on first access, so callers never see null. The list returned
		// is the live field, so items added to it are sent with the request.
		if (requestList == null) {
			requestList = new ArrayList<RateRequest>();
		}
		return this.requestList;
	}

}
