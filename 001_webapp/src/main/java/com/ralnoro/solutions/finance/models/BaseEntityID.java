/*
 * Wraps an Integer id; equality needs the exact same subclass, so a FormID and a FormSetID that
 * both hold 5 are not equal.
 */
package com.ralnoro.solutions.finance.models;

import java.io.Serializable;

/** The id of a stored finance entity; ids of one class are equal when their numbers are. */
public abstract class BaseEntityID implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Integer id;

	protected BaseEntityID(Integer id) {
		this.id = id;
	}

	public Integer getUntypedID() {
		return id;
	}

	public int intValue() {
		// Unboxes the id, so it needs a non-null id.
		return id.intValue();
	}

	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && id.equals(((BaseEntityID) o).id);
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return id.toString();
	}
}
