/*
 * Reads one named property of a member as its raw value, for use as a transform. Any input that is
 * not a member, and any property read that fails, yields an empty string instead of an exception.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.transforms.TransformInterface;

import org.apache.log4j.Logger;

class MC_CustomMemberPropertyValueTransform implements TransformInterface {
	private String _propertyName;

	/**
	 * Constructor
	 * 
	 * @param propertyName
	 *            the property name
	 */
	public MC_CustomMemberPropertyValueTransform(final String propertyName) {
		_propertyName = propertyName;
	}

	/*
	 * @see com.ralnoro.util.transforms.TransformInterface#transform(java.lang.Object)
	 */
	public Object transform(final Object object) {
		if (object instanceof MemberInterface) {
			MemberInterface member = (MemberInterface) object;
			try {
				return PropertyUtilities.getRawPropertyValue(member,
						_propertyName);
			} catch (OLAPException ex) {
				// A failed read is only logged as a warning, so the caller gets the same empty
				// string as for a non-member input.
				Logger.getLogger(getClass()).warn(
						"An error occurred accessing property: "
								+ _propertyName, ex);
				return "";
			}
		}
		return "";
	}
}
