package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.rcp.commons.core.ITransform;

/**
 * <p>
 * This class implements the {@link ITransform} interface for the purpose of
 * transforming domain-specific objects to their {@link DimensionType}
 * </p>
 * 
 */
public class ObjectToDimensionTypeTransform implements ITransform {

    /**
     * @see com.ralnoro.solutions.rcp.commons.core.ITransform#transform(java.lang.Object)
     */
    public Object transform(Object object) {

        // The mapping from object to dimension type is done entirely by
        // DimensionCoreUtils.getDimensionType.
        return DimensionCoreUtils.getDimensionType(object);
    }

}
