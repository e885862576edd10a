/*
 * Lists SingleDimAxis bean properties for introspection: the dimension and hierarchy IDs, and the
 * member selections only as compressed strings, leaving out the int array accessors.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * BeanInfo for SingleDimAxis. 
 */
public class SingleDimAxisBeanInfo extends SimpleBeanInfo {


    private Class beanClass = SingleDimAxis.class;

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {

        List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();

        try {
            propDescs.add(new PropertyDescriptor("dimensionID", beanClass));
            propDescs.add(new PropertyDescriptor("hierarchyID", beanClass));
            // Resolves to getCompressedMemberIDs and setCompressedMemberIDs; that setter clears
            // the cached array, so getMemberIDs decompresses it on next use.
            propDescs.add(new PropertyDescriptor("compressedMemberIDs", beanClass));
            propDescs.add(new PropertyDescriptor("compressedExcludedMemberIDs", beanClass));
        } catch (IntrospectionException e) {
            throw new RuntimeException("Introspection of " + beanClass + " failed.", e);
        }

        PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
        return result;
    }
}
