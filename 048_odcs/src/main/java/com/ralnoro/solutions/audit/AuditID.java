/*
 * An immutable int key of an audit record, compared by value.
 */
package com.ralnoro.solutions.audit;

import java.io.Serializable;

/** The id of an audit record; the record's entries carry the id of the record they belong to. */
public class AuditID implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int _id;

	public AuditID(int id) {
		_id = id;
	}

	public int getId() {
		return _id;
	}

	/**
	 * Equal only to another AuditID with the same int; hashCode returns that int, so equal ids
	 * hash alike.
	 */
	public boolean equals(Object o) {
		return o instanceof AuditID && ((AuditID) o)._id == _id;
	}

	public int hashCode() {
		return _id;
	}

	public String toString() {
		return String.valueOf(_id);
	}
}
