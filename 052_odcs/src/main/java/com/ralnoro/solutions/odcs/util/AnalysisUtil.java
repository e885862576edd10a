/*
 * Looks up the analysis dimension type, key 3, as of the class-load timestamp and keeps its ID for
 * the static accessor. Exactly one match is expected, checked by an assertion only when assertions
 * are enabled, and the class cannot be instantiated.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class AnalysisUtil {
    private static final DimensionTypeID dimTypeId;
    static {
        // Timestamped Analysis DimensionType initialized here
        Timestamp now = Now.getTimestamp();
        DimensionTypeFactory dFactory = DimensionTypeFactory.getInstance();
        // With assertions off, a missing match fails at get(0) instead.
        ArrayList dims = dFactory.find(new Integer(3), now);
        assert (dims.size() == 1);
        DimensionType dt = (DimensionType) dims.get(0);
        dimTypeId = new DimensionTypeID(dt.getId());
    }
    /* no instantiation */
    private AnalysisUtil() {
    }

    // accessor for the Analysis DimensionTypeID
    public static DimensionTypeID getDimTypeId() {
        return dimTypeId;
    }

}
