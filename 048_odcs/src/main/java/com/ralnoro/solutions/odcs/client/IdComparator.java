/*
 * A stateless singleton comparator, reached through getInstance because the constructor is
 * private.
 */
package com.ralnoro.solutions.odcs.client;

import java.util.Comparator;

/**
 * Orders HasId instances by id.
 */
public final class IdComparator implements Comparator<Object> {
	private static final IdComparator INSTANCE = new IdComparator();

	private IdComparator() {
	}

	public static IdComparator getInstance() {
		return INSTANCE;
	}

	/**
	 * Integer.compare avoids the overflow that subtracting the ids could cause; an argument that
	 * is not a HasId fails with ClassCastException.
	 */
	public int compare(Object a, Object b) {
		return Integer.compare(((HasId) a).getId(), ((HasId) b).getId());
	}
}
