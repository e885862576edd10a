/*
 * Holds the ID of the frequency dimension type, looked up once when the class loads and then
 * returned by getDimTypeId.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class FrequencyUtil {
    private static final DimensionTypeID dimTypeId;

    /**
	 * Prevents instantiation
     */
    private FrequencyUtil() {
     }

    /**
     * Returns the ID of the dimension type for frequency
     * @return DimensionTypeID
     */
    public static DimensionTypeID getDimTypeId() {
        return dimTypeId;
    }

    static {
        Timestamp now = Now.getTimestamp();
        // Finds type 18 as of now. The assert runs only with assertions enabled. An empty list
        // makes get(0) throw, so class initialization fails.
        ArrayList list = DimensionTypeFactory.getInstance().find(new Integer(18),now);
        assert (list.size())==1;
        DimensionType dimtype = (DimensionType)list.get( 0);
        dimTypeId = new DimensionTypeID(dimtype.getId() );
    }
}
