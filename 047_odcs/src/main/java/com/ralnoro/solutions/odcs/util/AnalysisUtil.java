package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * <p>This is a static utility class for dealing with Analysis dimension
 * information and properties.
 */
public final class AnalysisUtil {

    //========================================================================
    // Static class variables
    //========================================================================

    /** {@link DimensionType} ID for 'Analysis' dimension, looked up once */
    private static final DimensionTypeID dimTypeId;

    static {
        DimensionType dt;
        DimensionTypeFactory dtFactory;
        ArrayList dts;
        Timestamp  now = Now.getTimestamp();

        dtFactory = DimensionTypeFactory.getInstance();

        // Same one-match lookup as in AccountUtil but with key 3; an empty result fails class
        // initialization through get(0).
        dts = dtFactory.find(new Integer(3), now);
        assert dts.size() == 1;
        dt = (DimensionType) dts.get(0);

        dimTypeId = new DimensionTypeID(dt.getId());
    }

    //========================================================================
    // Public static methods.
    //========================================================================

    /**
     * @return The dimension type ID for 'Analysis'
     */
    public static DimensionTypeID getDimTypeId() { return dimTypeId; }

    //========================================================================
    // Constructors
    //========================================================================

    /** Prevent instantiation */
    private AnalysisUtil() { super(); }
}
