/*
 * Limits introspection of HierarchyMemberPropertyValueResponse to propertyValues plus read-only
 * compressed member ids and indexes. The raw int arrays are therefore not exposed as properties.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class HierarchyMemberPropertyValueResponseBeanInfo extends SimpleBeanInfo 
{
    private Class beanClass = HierarchyMemberPropertyValueResponse.class;

    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();
        PropertyDescriptor propDesc;
        try
        {
            propDescs.add(new PropertyDescriptor("propertyValues", this.beanClass));
            // Read-only descriptor; reading it runs the lazy compression in the named getter.
            propDesc = new PropertyDescriptor("compressedMemberIds", this.beanClass, "getCompressedMemberIds", null);
            propDescs.add(propDesc);
            propDesc = new PropertyDescriptor("compressedIndexes", this.beanClass, "getCompressedIndexes", null);
            propDescs.add(propDesc);
        }
        catch (IntrospectionException e) 
        {
            throw new RuntimeException("Introspection of " + this.beanClass + " failed.", e);
        }
        PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
        return result;
    }

}
