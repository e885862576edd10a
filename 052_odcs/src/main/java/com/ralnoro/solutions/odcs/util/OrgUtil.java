/*
 * Finds the organisation dimension type once, when the class first loads. It looks up a fixed type
 * number at the current timestamp and keeps both the type's identifier and its internal integer id
 * in static fields. The ALL and EXT member lookups reuse that internal id; each resolves its
 * member on first request and caches it. If the factory returns an empty list, get(0) throws and
 * class initialisation fails.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class OrgUtil {
    private static final DimensionTypeID dimTypeId;
    private static final Integer intDimTypeId;
    private static MemberID allMbrId = null;
    private static MemberID extMbrId = null;
    
    static {
        Timestamp ts = Now.getTimestamp();
        // The lookup is pinned to the time of first class use, so the type kept is the one valid
        // at that moment.
        ArrayList dtList = DimensionTypeFactory.getInstance().find(new Integer(7), ts);
        assert dtList.size() == 1;
        DimensionType dt = (DimensionType) dtList.get(0);
        dimTypeId = new DimensionTypeID(dt.getId());
        intDimTypeId = new Integer(dt.getIntDimTypeId());
    }
    
    public static DimensionTypeID getDimTypeId() {
        return dimTypeId;
    }

    /**
     * Synchronized so concurrent first calls do not both query the factory; if the lookup yields
     * null the field stays null and the next call queries again.
     */
    public static synchronized MemberID getALLMemberId() { 
        if (allMbrId == null) {
            allMbrId = MemberFactory.getInstance().findMemberId(intDimTypeId, "ALL");
        }
        return allMbrId;
    }

    public static synchronized MemberID getEXTMemberId() { 
        if (extMbrId == null) {
            extMbrId = MemberFactory.getInstance().findMemberId(intDimTypeId, "EXT");
        }
        return extMbrId;
    }

    private OrgUtil() {
    }
    static Class orgUtilClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * static field initialisers can call it.
     */
    static Class loadClass(String className) {
        try {
            return  Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
