/*
 * Wraps an int id. Equality, hashCode and ordering all depend only on that int, so separate
 * instances with the same value act as the same key in maps and sorted collections.
 */
package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.util.transforms.TransformInterface;

import java.io.Serializable;

/**
 * Integer identifier of a formula definition.
 */
public final class FormulaId implements Comparable, Serializable {

	/**
	 * Produces the decimal text of the id, and throws ClassCastException for any object that is
	 * not a FormulaId.
	 */
	public static final TransformInterface TO_STRING_TRANSFORM = new TransformInterface() {
		public Object transform(final Object object) {
			return String.valueOf(((FormulaId)object).intValue());
		}
	};

	private int id;

	public FormulaId(int id) {
		this.id = id;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for text that is not an integer.
	 */
	public FormulaId(String id) {
		this.id = Integer.parseInt(id);
	}

	public int intValue() {
		return this.id;
	}
	
	public String toString() {
		return String.valueOf(this.id);
	}
	
	public boolean equals(FormulaId another) {
		return (this.id == another.id);
	}

	public boolean equals(Object object) {
		if (object instanceof FormulaId) {
			return equals((FormulaId)object);
		} else {
			return false;
		}
	}
	
	public int hashCode() {
		return this.id;
	}

	/**
	 * Id 42 gives "Formula42".
	 */
	public String toClassName() {
		return "Formula" + this.id;
	}

	public int compareTo(Object another) {
		return compareTo((FormulaId)another);
	}

	public int compareTo(FormulaId another) {
		if (this.id < another.id) {
			return -1;
		} else if (this.id == another.id) {
			return 0;
		} else {
			return 1;
		}
	}
}
