/*
 * Describes QueryResult's bean properties for introspection. Nine read-write properties are found
 * by getter and setter naming, and three read-only ones are named by their getters. As a result,
 * value positions and known cell type positions are exposed only as compressed strings, and the
 * full cell types string is not exposed.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * BeanInfo for {@link QueryResult}.
 */
public class QueryResultBeanInfo extends SimpleBeanInfo {


    private Class beanClass = QueryResult.class;

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {

        List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();

        try {
            // Each name needs a matching getter (is-prefixed for the boolean compressed) and
            // setter in QueryResult; if either is missing, the descriptor constructor throws
            // IntrospectionException.
            String propNames[] = {
                "axes",
                "cardinalities",
                "compressed",
                "errorCodes",
                "executionTime",
                "log",
                "multipliers",
                "scope",
                "values"
            };
            addProperties(propDescs, propNames);
            // A null write method name makes the property read-only, since QueryResult has no
            // setter for these three.
            addProperty(propDescs, "knownCellTypes", "getKnownCellTypes", null);
            addProperty(propDescs, "compressedKnownCellTypesIndices", "getCompressedKnownCellTypesIndices", null);
            addProperty(propDescs, "compressedValuesIndices", "getCompressedValuesIndices", null);

        } catch (IntrospectionException e) {
            // Wrapping the checked exception means a renamed QueryResult accessor fails every call
            // of this method at runtime.
            throw new RuntimeException("Introspection of " + beanClass + " failed.", e);
        }

        PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
        return result;
    }

    private void addProperties(
        List<PropertyDescriptor> propDescs,
        String[] propNames)
        throws IntrospectionException {
        for (String propName : propNames) {
            propDescs.add(new PropertyDescriptor(propName, beanClass));
        }
    }

    private PropertyDescriptor addProperty(
        List<PropertyDescriptor> propDescs,
        String propName,
        String readMethodName,
        String writeMethodName)
        throws IntrospectionException {

        PropertyDescriptor propDesc = new PropertyDescriptor(propName, beanClass, readMethodName, writeMethodName);
        propDescs.add(propDesc);

        return propDesc;
    }

}
