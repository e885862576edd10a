/*
 * Supplies JavaBeans metadata for AllocationCubeWritebackDTO. It lists the allocation index
 * property and a write-only compressed source member property, then appends every descriptor the
 * Introspector reports for CubeWritebackDTO.
 */
package com.ralnoro.solutions.odcs.client.query;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllocationCubeWritebackDTOBeanInfo
	extends SimpleBeanInfo
{
	private Class beanClass = AllocationCubeWritebackDTO.class;
	
	@Override
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();
		
		try {
			propDescs.add(new PropertyDescriptor("allocationDimensionIndex", beanClass));
			// The null read method makes this property write-only. Bean tools can set the
			// compressed string, and the values are read back decoded through getSourceMemberIds.
			PropertyDescriptor propDesc = new PropertyDescriptor("compressedSourceMemberIds", beanClass, null, "setCompressedSourceMemberIds");
			propDescs.add(propDesc);
			
			// import bean info of super bean
			BeanInfo superBeanInfo = Introspector.getBeanInfo(CubeWritebackDTO.class);
			// The Introspector looks up CubeWritebackDTOBeanInfo by name, so these inherited
			// descriptors are the list that class builds.
			propDescs.addAll(Arrays.asList(superBeanInfo.getPropertyDescriptors()));
		} catch (IntrospectionException e) {
			// getPropertyDescriptors cannot declare a checked exception, so a failure is rethrown
			// unchecked.
			throw new RuntimeException("Introspection of " + beanClass + " failed.",e);
		}
		
			PropertyDescriptor[] result = new PropertyDescriptor[propDescs.size()];
			return propDescs.toArray(result);
	}
}
