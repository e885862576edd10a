/*
 * Resolves the currency dimension type ID, key 5, once when the class loads, and builds a
 * CompressedIndexTree over every member of a given dimension type at a given time.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class CurrencyUtil {
    private static final DimensionTypeID dimTypeId;
    static {
        // Timestamped Currency DimensionType initialized here
        Timestamp now = Now.getTimestamp();
        DimensionTypeFactory dFactory = DimensionTypeFactory.getInstance();
        // Exactly one match is asserted, checked only when assertions are enabled.
        ArrayList dims = dFactory.find(new Integer(5), now);
        assert (dims.size() == 1);
        DimensionType dt = (DimensionType) dims.get(0);
        dimTypeId = new DimensionTypeID(dt.getId());
    }
    /* no instantiation */
    private CurrencyUtil() {
    }

    // accessor for the Currency DimensionTypeID
    public static DimensionTypeID getDimTypeId() {
        return dimTypeId;
    }

    // Builds a flat tree over all members of the given dimension type
    public static CompressedIndexTree getAllMbrsTree(Integer dimTypeId,
            Timestamp time) {

        MemberFactory mf = MemberFactory.getInstance();
        // Members are read sorted by ID, so position i in the tree's input matches position i in
        // allMbrArr.
        Member[] allMbrArr = mf.find(dimTypeId, time).getAllSortedById();

        HierarchyMember[] hiermbrs = new HierarchyMember[allMbrArr.length];
        for (int i = 0; i < allMbrArr.length; i++) {
            // Each wrapper carries the member's ID and its sorted position i; the other arguments
            // are the same for every member.
            hiermbrs[i] = new HierarchyMember(-1, allMbrArr[i].getId(),
                    0, i, 1);
        }

        return new CompressedIndexTree(hiermbrs, allMbrArr, false);
    }
}
