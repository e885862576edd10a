/*
 * Declares WritebackOrderRequest's bean properties for introspection: VCube and dimensionIds as
 * read/write, and compressedMemberIds as write-only.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class WritebackOrderRequestBeanInfo extends SimpleBeanInfo {

  private Class beanClass = WritebackOrderRequest.class;

  public PropertyDescriptor[] getPropertyDescriptors() {
    List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();

    try {
      // The two-argument constructor derives accessor names by capitalising the property name, so
      // VCube resolves to getVCube and setVCube on WritebackOrderRequest.
      propDescs.add(new PropertyDescriptor("VCube", beanClass));
      propDescs.add(new PropertyDescriptor("dimensionIds", beanClass));

      // No read method is given, matching the request's lack of a getCompressedMemberIds method.
      PropertyDescriptor propDesc = new PropertyDescriptor(
          "compressedMemberIds", beanClass, null, "setCompressedMemberIds");
      propDescs.add(propDesc);

    } catch (IntrospectionException e) {
      throw new RuntimeException("Introspection of " + beanClass + " failed.",
          e);
    }

    PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
    return result;
  }
}
