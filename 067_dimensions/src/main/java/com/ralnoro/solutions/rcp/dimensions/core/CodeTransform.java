package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.rcp.commons.core.ITransform;

/**
 * An {@link ITransform} to return an object's code.
 */
public class CodeTransform implements ITransform
{
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.commons.core.ITransform#transform(java.lang.Object)
     */
    public Object transform(final Object object)
    {
        // Any object type is passed through; its handling is left to DimensionCoreUtils.
        return DimensionCoreUtils.getCode(object);
    }
}
