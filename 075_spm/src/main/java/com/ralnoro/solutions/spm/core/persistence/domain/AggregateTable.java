package com.ralnoro.solutions.spm.core.persistence.domain;

import java.util.List;

/**
 * Plain holder; elements and linkId start null and nothing here checks them.
 */
public class AggregateTable {

	/**
	 * @return Returns the elements.
	 */
	public List getElements() {
		return elements;
	}
	/**
	 * @param elements The elements to set.
	 */
	public void setElements(List elements) {
		this.elements = elements;
	}
	/**
	 * @return Returns the linkId.
	 */
	public String getLinkId() {
		return linkId;
	}
	/**
	 * @param linkId The linkId to set.
	 */
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	
	private List elements;

	private String linkId;

}
