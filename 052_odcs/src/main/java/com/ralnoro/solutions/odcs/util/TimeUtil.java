package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Static Time-related functions.
 */
public final class TimeUtil
{
    private static final DimensionTypeID dimTypeId; 
    static
    {
        // Look up the time dimension type (id 11)
        Timestamp now = Now.getTimestamp();
        // The lookup runs once, at class load, against the current time, so later changes are not
        // seen.
        ArrayList dts = DimensionTypeFactory.getInstance().find(new Integer(11), now);
        // When assertions are disabled, an empty result fails at get(0) instead, and extra matches
        // take the first.
        assert ( dts.size() == 1 );
        DimensionType dt = (DimensionType) dts.get(0);
        dimTypeId = new DimensionTypeID ( dt.getId() );
    }
    
    public static DimensionTypeID getDimTypeId( )
    {
        return dimTypeId;
    }
    
    /** Private Constructor to prevent Instantiation of this Utility Class
     */
    private TimeUtil()
    {
    }
}
