/*
 * Declares exactly two bean properties of AxisDescriptor: dimTypeIds and compressedMemberIds.
 * Introspection-based tools therefore see the compressed string form of the member ids, not the
 * int-array accessors.
 */
package com.ralnoro.solutions.odcs.client;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class AxisDescriptorBeanInfo extends SimpleBeanInfo {

	private Class beanClass = AxisDescriptor.class;

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();
		try {
			propDescs.add(new PropertyDescriptor("dimTypeIds", beanClass));
			propDescs.add(new PropertyDescriptor("compressedMemberIds", beanClass));
		} catch (IntrospectionException e) {
			// Thrown when a named property lacks the accessors PropertyDescriptor expects; it is
			// rethrown unchecked.
			throw new RuntimeException("Introspection of " + beanClass + " failed.", e);
		}
		PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
		return result;
	}
}
