package com.ralnoro.util.transforms;

import java.beans.FeatureDescriptor;

/**
 * FeatureDescriptorToNameTransform transforms a FeatureDescriptor object to its
 * name.
 * Returns the transformed object as an object containing the feature's name from the input.
 * 
 * FeatureDescriptor is a base class for PropertyDescriptor, ParameterDescriptor and EventSetDescriptor.
 */
public class FeatureDescriptorToNameTransform implements TransformInterface
{

    /**
     * No argument constructor.
     */
    public FeatureDescriptorToNameTransform()
    {
    }

	public static final FeatureDescriptorToNameTransform defaultInstance = new FeatureDescriptorToNameTransform();
    /**
     * Transform FeatureDescriptor to name
     * @param object the FeatureDescriptor to be transformed
     *
     *  @return name of the feature given in the argument
     */
    public Object transform(Object object) {
        // Throws ClassCastException for any input that is not a FeatureDescriptor, including a
        // null-safe caller's null.
        return ((FeatureDescriptor)object).getName();    
    }
}
