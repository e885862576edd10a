/*
 * Limits introspection of HierarchyMemberPropertyValueRequest to five properties. Member ids are
 * reachable only through the compressed setter, so the int-array accessors are left out of the
 * property list.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class HierarchyMemberPropertyValueRequestBeanInfo extends SimpleBeanInfo 
{
    private Class beanClass = HierarchyMemberPropertyValueRequest.class;

    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();
        PropertyDescriptor propDesc;
        try
        {
            propDescs.add(new PropertyDescriptor("dimTypeId", this.beanClass));
            propDescs.add(new PropertyDescriptor("hierarchyId", this.beanClass));
            propDescs.add(new PropertyDescriptor("asof", this.beanClass));
            propDescs.add(new PropertyDescriptor("propertyId", this.beanClass));
            // A null read method makes compressedMemberIds write-only. Introspection-based callers
            // can set the ids as a string but never see a memberIds property.
            propDesc = new PropertyDescriptor("compressedMemberIds", this.beanClass, null, "setCompressedMemberIds");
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
