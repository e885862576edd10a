package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Utility that provides getters to access ODCS time dimension
 * related M objects.  For now, only provides access to the
 * Time dimension type.
 */
public final class TimeUtil
{
    private static final DimensionTypeID dimTypeId;
    
    static
    {
        // Runs once at class load; a failure here makes the class unusable for the life of the
        // class loader.
        Timestamp now = Now.getTimestamp();
        DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();
        // Exactly one dimension type is expected for key 11 at the current time; with assertions
        // off, an empty result throws and extra ones are ignored.
        ArrayList dts = dtFactory.find(new Integer(11), now);
        assert dts.size() == 1;
        DimensionType dt = (DimensionType)dts.get(0);
        dimTypeId = new DimensionTypeID(dt.getId());
    }
    
    private TimeUtil()
    {
    }
    
    public static DimensionTypeID getDimTypeId()
    {
        return dimTypeId;
    }
}
