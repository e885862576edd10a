/*
 * Keeps the IDs of the referencing fact sets next to the exception so callers can list them;
 * constructors without IDs leave an empty array.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;

/**
 * Signals that a fact set is still referenced by other fact sets.
 */
public class FactSetReferenceException extends ODCSException
{
    private FactSetID[] factSetRIDs = new FactSetID[0];

    public FactSetReferenceException()
    {
        super();
    }

    public FactSetReferenceException(final String message)
    {
        super(message);
    }

    public FactSetReferenceException(final Throwable cause)
    {
        super(cause);
    }

    /**
     * Builds its message from the dimension and the ID list, then stores the array as given,
     * without the null-to-empty replacement that setFactSetIds applies.
     */
    public FactSetReferenceException(DimensionID dimensionId, FactSetID[] factSetRIDs)
    {
        super("Fact set for dimension " + dimensionId + " still referenced: "
            + Utils.toString(Utils.intValues(factSetRIDs)));
        this.factSetRIDs = factSetRIDs;
    }

    public FactSetID[] getFactSetIds()
    {
        return factSetRIDs;
    }

    /**
     * Null becomes an empty array so callers of getFactSetIds can iterate without a null check.
     */
    public void setFactSetIds(FactSetID[] factSetRIDs)
    {
        this.factSetRIDs = (factSetRIDs != null) ? factSetRIDs : new FactSetID[0];
    }
}
