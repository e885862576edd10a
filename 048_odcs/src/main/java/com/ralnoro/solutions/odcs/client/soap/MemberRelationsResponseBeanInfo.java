/*
 * Declares the bean properties of MemberRelationsResponse for java.beans introspection: the five
 * counts as read/write properties and the five compressed id strings as read-only ones. The int
 * array getters are not listed, so anything driven by these descriptors sees member ids only in
 * compressed form.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class MemberRelationsResponseBeanInfo extends SimpleBeanInfo {

  private Class beanClass = MemberRelationsResponse.class;

  public PropertyDescriptor[] getPropertyDescriptors() {
    List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();

    try {
      propDescs.add(new PropertyDescriptor("ancestorCount", beanClass));
      propDescs.add(new PropertyDescriptor("ancestorCaterpillarCount",
          beanClass));
      propDescs.add(new PropertyDescriptor("siblingCount", beanClass));
      propDescs.add(new PropertyDescriptor("descendentCount", beanClass));
      propDescs.add(new PropertyDescriptor("leafDescendentCount", beanClass));

      PropertyDescriptor propDesc;

      // A null write method makes the property read-only; the getter name must match
      // MemberRelationsResponse exactly, such as getCompressedAncestorIds, or an
      // IntrospectionException is raised and rethrown unchecked below.
      propDesc = new PropertyDescriptor("compressedAncestorIds", beanClass,
          "getCompressedAncestorIds", null);
      propDescs.add(propDesc);

      propDesc = new PropertyDescriptor("compressedAncestorCaterpillarIds",
          beanClass, "getCompressedAncestorCaterpillarIds", null);
      propDescs.add(propDesc);

      propDesc = new PropertyDescriptor("compressedDescendentIds", beanClass,
          "getCompressedDescendentIds", null);
      propDescs.add(propDesc);

      propDesc = new PropertyDescriptor("compressedLeafDescendentIds",
          beanClass, "getCompressedLeafDescendentIds", null);
      propDescs.add(propDesc);

      propDesc = new PropertyDescriptor("compressedSiblingIds", beanClass,
          "getCompressedSiblingIds", null);
      propDescs.add(propDesc);

    } catch (IntrospectionException e) {
      throw new RuntimeException("Introspection of " + beanClass + " failed.",
          e);
    }

    PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
    return result;
  }
}
