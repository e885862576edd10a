/*
 * Resolves, when the class first loads, the dimension type found under a fixed number at the
 * current timestamp, and exposes its identifier as a static constant. An empty result list makes
 * get(0) throw and class initialisation fail.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class PRateTypeUtil {
    private static final DimensionTypeID dimTypeId;
    
    static {
        Timestamp ts = Now.getTimestamp();
        ArrayList dtList = DimensionTypeFactory.getInstance().find(new Integer(15), ts);
        assert dtList.size() == 1;
        DimensionType dt = (DimensionType) dtList.get(0);
        dimTypeId = new DimensionTypeID(dt.getId());
    }
    
    public static DimensionTypeID getDimTypeId() {
        return dimTypeId;
    }

    private PRateTypeUtil() {
    }
    static Class pRateTypeUtilClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError carrying the original message.
     */
    static Class loadClass(String className) {
        try {
            return  Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
