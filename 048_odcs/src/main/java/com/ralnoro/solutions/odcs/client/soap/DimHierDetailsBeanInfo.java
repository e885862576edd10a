/*
 * Supplies JavaBeans introspection with a fixed property list for DimHierDetails, instead of
 * letting the Introspector derive one from its methods. getPropertyDescriptors first builds
 * read/write descriptors for a list of plain names through addProperties. It then adds read-only
 * descriptors for the compressed properties through addProperty. Any IntrospectionException
 * becomes a RuntimeException, so callers never see a checked failure.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class DimHierDetailsBeanInfo extends SimpleBeanInfo 
{
    /**
     * Every descriptor is resolved against this class, so each name given here must match
     * accessors that actually exist on it, or construction throws.
     */
    private Class beanClass = DimHierDetails.class;

    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        List<PropertyDescriptor> propDescs = new ArrayList<PropertyDescriptor>();
        String[] propNames;
        try
        {
        	// Each name needs both a getter (get or is prefix) and a setter on DimHierDetails,
        	// because the two-argument PropertyDescriptor constructor looks up both.
        	propNames = new String[] {
        			"hidden", "ordinal", "asof", "dfltMbrId", "dfltMbrCode", "dfltMbrDesc",
        			"dfltMbrName", "dimTypeId", "dimTypeCode", "dimTypeDesc", "dimTypeName",
        			"dimTypeRole", "dimId", "dimCode", "dimDesc", "dimName", 
        			"hierId", "hierCode", "hierDesc", "hierName", 
                    "mbrCodes", "mbrDescs", "mbrNames" 
            };
            this.addProperties(propDescs, propNames);
	            
	        // Passing null as the write method makes these properties read-only, so only the named
	        // getter has to exist.
	        this.addProperty(propDescs, "compressedLeafs", "getCompressedLeafs", null);
	        this.addProperty(propDescs, "compressedMbrIds", "getCompressedMbrIds", null);
	        this.addProperty(propDescs, "compressedDebits", "getCompressedDebits", null);
	        this.addProperty(propDescs, "compressedStatAcctMbrIds", "getCompressedStatAcctMbrIds", null);
	        this.addProperty(propDescs, "compressedUserReadableMbrIds", "getCompressedUserReadableMbrIds", null);
	        this.addProperty(propDescs, "compressedParentMbrIds", "getCompressedParentMbrIds", null);
	        this.addProperty(propDescs, "compressedChildOrdinals", "getCompressedChildOrdinals", null);
	
        }
        catch (IntrospectionException e) 
        {
            throw new RuntimeException("Introspection of " + beanClass + " failed.", e);
        }
        // The array keeps insertion order: the plain names come first, then the compressed
        // properties in the order they were added.
        PropertyDescriptor[] result = propDescs.toArray(new PropertyDescriptor[0]);
        return result;
    }

    private void addProperties(List<PropertyDescriptor> propDescs, String[] propNames) 
        throws IntrospectionException
    {
        for (String propName : propNames)
        {
            propDescs.add(new PropertyDescriptor(propName, this.beanClass));
        }
    }
    
    private PropertyDescriptor addProperty(List<PropertyDescriptor> propDescs,
    		String propName, String readMethodName, String writeMethodName)
    	throws IntrospectionException
    {
        PropertyDescriptor propDesc =
        	new PropertyDescriptor(propName, this.beanClass, readMethodName, writeMethodName);
        propDescs.add(propDesc);
        return propDesc;
    }
    
}
