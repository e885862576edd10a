/*
 * Mutable persistent holder for one parameter of a link: the owning link's id, a position number,
 * a name and a value, read and written through plain accessors with no checks.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.link;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * A named parameter of a link, in its order.
 */
public class LinkParameter extends PersistentObject {

	private static final long serialVersionUID = 1L;


	private String linkId;
	private int orderNum;
	private String name;
	private String value;

	public LinkParameter() {
	}

	/**
	 * Sets every field as given. Nothing is validated, so null ids, names or values and any order
	 * number, negative ones included, are stored unchanged.
	 */
	public LinkParameter(String linkId, int orderNum, String name, String value) {
		this.linkId = linkId;
		this.orderNum = orderNum;
		this.name = name;
		this.value = value;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
