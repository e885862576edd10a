package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.rcp.commons.core.IValidator;

/**
 * An {@link IValidator} to validate dimension codes.
 */
public class DimensionCodeValidator implements IValidator
{
    /**
     * Creates an instance.
     */
    public DimensionCodeValidator()
    {
        super();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.commons.core.IValidator#isValid(java.lang.Object)
     */
    public boolean isValid(final Object element)
    {
        // The cast fails with ClassCastException for non-String elements.
        return DimensionDTO.isValidCode((String)element);
    }
}
