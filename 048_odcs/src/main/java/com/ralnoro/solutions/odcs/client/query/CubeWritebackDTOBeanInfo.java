/*
 * Gives JavaBeans introspection a fixed property list for CubeWritebackDTO. It has six read/write
 * properties, four write-only setters for the compressed id strings, and then all properties the
 * Introspector finds on AbstractWritebackDTO. The uncompressed member, read member, excluded
 * member and currency arrays are therefore not bean properties. They reach the object only in
 * compressed form and are decoded lazily by their getters.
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

public class CubeWritebackDTOBeanInfo
	extends SimpleBeanInfo
{
	private Class beanClass = CubeWritebackDTO.class;
	
	@Override
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();
		
		try {
			// The two-argument constructor needs a getX/setX pair, so "crossingCount" binds to
			// getCrossingCount/setCrossingCount and not to the field numCrossings. Renaming either
			// accessor makes this throw IntrospectionException.
			propDescs.add(new PropertyDescriptor("crossingCount", beanClass));
			propDescs.add(new PropertyDescriptor("dimensionIds", beanClass));
			propDescs.add(new PropertyDescriptor("excludedDimensionIds", beanClass));
			propDescs.add(new PropertyDescriptor("newValues", beanClass));
			propDescs.add(new PropertyDescriptor("oldValues", beanClass));
			propDescs.add(new PropertyDescriptor("tableId", beanClass));
			
			// A null read method leaves each compressed property write-only. Setting one clears
			// the matching decoded array, so the next getter call decompresses it.
			PropertyDescriptor propDesc = new PropertyDescriptor("compressedCurrencyIds", beanClass, null, "setCompressedCurrencyIds");
			propDescs.add(propDesc);
			propDesc = new PropertyDescriptor("compressedMemberIds", beanClass, null, "setCompressedMemberIds");
			propDescs.add(propDesc);
			propDesc = new PropertyDescriptor("compressedExcludedMemberIds", beanClass, null, "setCompressedExcludedMemberIds");
			propDescs.add(propDesc);
			propDesc = new PropertyDescriptor("compressedReadMemberIds", beanClass, null, "setCompressedReadMemberIds");
			propDescs.add(propDesc);
			
			// import bean info of super bean
			BeanInfo superBeanInfo = Introspector.getBeanInfo(AbstractWritebackDTO.class);
			// The inherited descriptors also include the "class" property that Object's getClass
			// contributes.
			propDescs.addAll(Arrays.asList(superBeanInfo.getPropertyDescriptors()));
		} catch (IntrospectionException e) {
			throw new RuntimeException("Introspection of " + beanClass + " failed.",e);
		}
		
			// The class's own descriptors come first, followed by the inherited ones.
			PropertyDescriptor[] result = new PropertyDescriptor[propDescs.size()];
			return propDescs.toArray(result);
	}
}
