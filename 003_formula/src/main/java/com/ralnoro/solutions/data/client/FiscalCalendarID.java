/*
 * Immutable, serializable wrapper of an int calendar id; equality, hash and text all come from
 * that int, so two ids of 7 are equal, hash to 7 and print "7".
 */
package com.ralnoro.solutions.data.client;

import java.io.Serializable;

/**
 * The id of a fiscal calendar.
 */
public final class FiscalCalendarID implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int id;

	public FiscalCalendarID(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof FiscalCalendarID && ((FiscalCalendarID) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return String.valueOf(id);
	}
}
