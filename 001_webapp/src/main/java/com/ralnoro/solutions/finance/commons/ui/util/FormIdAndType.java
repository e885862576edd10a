/*
 * A value key of two strings: equal ids and equal types make equal keys, and the hash combines
 * both, so equal keys hash alike as a HashMap needs.
 */
package com.ralnoro.solutions.finance.commons.ui.util;

import java.io.Serializable;

/** The key of a form in the session's form map: its id and its type's name. */
public class FormIdAndType implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String formId;

	private final String formType;

	/**
	 * Both strings must be non-null, since equals and hashCode call methods on them.
	 */
	public FormIdAndType(String formId, String formType) {
		this.formId = formId;
		this.formType = formType;
	}

	public boolean equals(Object o) {
		if (!(o instanceof FormIdAndType)) {
			return false;
		}
		FormIdAndType other = (FormIdAndType) o;
		return formId.equals(other.formId) && formType.equals(other.formType);
	}

	public int hashCode() {
		return formId.hashCode() * 31 + formType.hashCode();
	}
}
