/*
 * Supplies hand-written bean metadata for MemberRelationsRequest, which the java.beans
 * Introspector picks up by the BeanInfo naming convention in place of reflection. Four ordinary
 * read/write properties come first, then four compressed properties registered with a setter only,
 * so anything driven by these descriptors can fill the compressed values but never read them back.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class MemberRelationsRequestBeanInfo extends SimpleBeanInfo {

  private Class beanClass = MemberRelationsRequest.class;

  public PropertyDescriptor[] getPropertyDescriptors() {
    List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();

    try {
      propDescs.add(new PropertyDescriptor("dimTypeId", beanClass));
      propDescs.add(new PropertyDescriptor("vcubeId", beanClass));
      propDescs.add(new PropertyDescriptor("countOnly", beanClass));
      propDescs.add(new PropertyDescriptor("options", beanClass));

      // A null read method makes the property write-only; the named setter must exist on the bean
      // or the constructor throws IntrospectionException, which is rethrown unchecked below.
      PropertyDescriptor propDesc = new PropertyDescriptor(
          "compressedMemberIds", beanClass, null, "setCompressedMemberIds");
      propDescs.add(propDesc);

      propDesc = new PropertyDescriptor("compressedRootMemberIds", beanClass,
          null, "setCompressedRootMemberIds");
      propDescs.add(propDesc);

      propDesc = new PropertyDescriptor("compressedDescRelativeDepth",
          beanClass, null, "setCompressedDescRelativeDepth");
      propDescs.add(propDesc);

      propDesc = new PropertyDescriptor("compressedLeafDescRelativeDepth",
          beanClass, null, "setCompressedLeafDescRelativeDepth");
      propDescs.add(propDesc);

    } catch (IntrospectionException e) {
      throw new RuntimeException("Introspection of " + beanClass + " failed.", e);
    }

    PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
    return result;
  }
}
