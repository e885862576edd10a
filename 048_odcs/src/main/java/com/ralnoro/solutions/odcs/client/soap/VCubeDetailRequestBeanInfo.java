/*
 * Declares VCubeDetailRequest's bean properties for introspection: vcubeId, dimTypeIds and options
 * as read/write, and compressedMemberIds as write-only through setCompressedMemberIds. The raw
 * memberIds matrix is not listed, so descriptor-driven callers supply member ids only in
 * compressed form, which getMemberIds later decodes.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class VCubeDetailRequestBeanInfo extends SimpleBeanInfo {

  private Class beanClass = VCubeDetailRequest.class;

  public PropertyDescriptor[] getPropertyDescriptors() {
    List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();

    try {
      propDescs.add(new PropertyDescriptor("vcubeId", beanClass));
      propDescs.add(new PropertyDescriptor("dimTypeIds", beanClass));
      propDescs.add(new PropertyDescriptor("options", beanClass));

      PropertyDescriptor propDesc = new PropertyDescriptor(
          "compressedMemberIds", beanClass, null, "setCompressedMemberIds");
      propDescs.add(propDesc);

    } catch (IntrospectionException e) {
      throw new RuntimeException("Introspection of " + beanClass + " failed.", e);
    }

    PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
    return result;
  }
}
