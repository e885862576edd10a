/*
 * Holds a date-valued element attribute whose type is set to "date" at construction. getValue
 * hands out a new Timestamp so callers cannot change the stored value through it, and copy
 * deep-clones the attribute and points it at another element.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import java.sql.Timestamp;

public class ElementAttributeDate extends AbstractElementAttribute {

	private Timestamp value;

	public ElementAttributeDate() {
		super.setType("date");
	}

	/**
	 * Returns a copy, so changes a caller makes to the result leave the stored value unchanged.
	 * setValue keeps the reference it is given.
	 */
	public Timestamp getValue() {
		if (value != null) {
			return new Timestamp(value.getTime());
		}
		return null;
	}

	public void setValue(Timestamp date) {
		this.value = date;
	}

	/**
	 * Returns null when no value is set; otherwise it uses the Timestamp's JDBC text form,
	 * "yyyy-mm-dd hh:mm:ss.fffffffff".
	 */
	public String getValueDateStr() {
		String ans = null;
		Timestamp val = getValue();
		if (null != val) {
			ans = val.toString();
		}
		return ans;
	}

	public ElementAttributeDate copy(Element element) throws Exception {
		ElementAttributeDate ans = (ElementAttributeDate) deepClone();
		ans.setElementId(element.getId());
		return ans;
	}

}
