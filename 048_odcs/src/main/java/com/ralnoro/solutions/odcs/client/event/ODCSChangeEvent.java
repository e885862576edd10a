/*
 * Holds the change type code shared by all events and exposes equality tests against the three
 * constants.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

// supertype of the change event classes
public class ODCSChangeEvent implements Serializable {

	public static final int TYPE_CREATE = 1;
	public static final int TYPE_UPDATE = 2;
	public static final int TYPE_DELETE = 3;

	/**
	 * The code is not range-checked: a value other than 1, 2 or 3 makes isCreate, isUpdate and
	 * isDelete all return false.
	 */
	protected ODCSChangeEvent(int type) {
		this.type = type;
	}

	public final int getType() {
		return type;
	}

	public final boolean isDelete() {
		return type == TYPE_DELETE;
	}

	public final boolean isCreate() {
		return type == TYPE_CREATE;
	}

	public final boolean isUpdate() {
		return type == TYPE_UPDATE;
	}

	private int type;

	/**
	 * Subclasses that have no toString of their own render through ObjectUtil.dump.
	 */
	public String toString() {
		return ObjectUtil.dump(this).toString();
	}
}
