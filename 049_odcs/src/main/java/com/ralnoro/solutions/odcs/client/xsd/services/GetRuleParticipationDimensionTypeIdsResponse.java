package com.ralnoro.solutions.odcs.client.xsd.services;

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
@XmlType(name = "", propOrder = { "compressedDimTypeIdList" })
@XmlRootElement(name="getRuleParticipationDimensionTypeIdsResponse")
public class GetRuleParticipationDimensionTypeIdsResponse {

	// The list is bound by field, so it stays null until a getter call or unmarshalled content
	// fills it.
	protected List<String> compressedDimTypeIdList;

	/**
	 * Gets the value of the compressedDimTypeIdList property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the compressedDimTypeIdList property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCompressedDimTypeIdList().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getCompressedDimTypeIdList() {
		// Callers get an empty list rather than null when the reply held no ids. Each entry is
		// kept as the String the reply carried.
		if (compressedDimTypeIdList == null) {
			compressedDimTypeIdList = new ArrayList<String>();
		}
		return this.compressedDimTypeIdList;
	}

}
