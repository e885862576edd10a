/*
 * A column whose value is the element's identity hash code in hex, so 255 becomes "ff"; a null
 * element gives null.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.core.ITransform;

/**
 * Debugging column: the identity hash code of each row's element.
 */
public class IdentityHashcodeColumn extends ColumnDescriptor {

	public IdentityHashcodeColumn() {
		super("IdentityHashcode", "Identity Hashcode");
		setCellValueTransform(new ITransform() {
			public Object transform(Object object) {
				return object == null ? null : Integer.toHexString(System.identityHashCode(object));
			}
		});
	}
}
