/*
 * Copies formula targets from one internal dimension id to another, and collects the dimension
 * type ids of a query cube. Both public copy overloads look up existing FormulaTarget records
 * through the FormulaTargetFactory singleton. One takes every record for the source id as of a
 * timestamp, the other only those for the given members. Each then hands the list to the private
 * copy, which clones every record, points it at the target id and creates all the clones in one
 * call.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helper class for common functions related to formulas.
 */
public final class FormulaUtil {

    public static final int               ALL_FORMULA          = 0;
    public static final int               LEAF_DISTRIB         = 1;
    public static final int               LEAF_NON_DISTRIB     = 2;
    public static final int               PRUNABLE_LEAF        = 3;

    /**
     * Copies original formulas to the target intDimId
     * @param srcIntDimId
     * @param tgtIntDimId
     * @param asOf
     */
    public static final void copy(Integer srcIntDimId, Integer tgtIntDimId,
        Timestamp asOf) {
        FormulaTarget[] oldfts = FormulaTargetFactory.getInstance().find(
            srcIntDimId, asOf);
        copy(Arrays.asList(oldfts), tgtIntDimId);
    }

    public static final void copy(Integer srcIntDimId,
        Collection<Member> mbrs, Integer tgtIntDimId, Timestamp asOf) {
        // Member ids are gathered in the collection's iteration order into an array sized to it,
        // so an empty collection gives an empty id array for the lookup.
        int[] memberIds = new int[mbrs.size()];
        int pos = 0;
        for (Member mbr : mbrs) {
            memberIds[pos++] = mbr.getId();
        }
        List<FormulaTarget> oldfts = FormulaTargetFactory.getInstance().find(
            srcIntDimId, memberIds, asOf);
        copy(oldfts, tgtIntDimId);
    }

    private static final void copy(List<FormulaTarget> oldfts,
        Integer tgtIntDimId) {
        /**
         * Clone each old target, point the clone at the target intDimId and
         * keep its formula, then persist the clones.
         */
        FormulaTarget[] newfts = new FormulaTarget[oldfts.size()];
        int i = 0;
        for (FormulaTarget oldTarget : oldfts) {
            newfts[i] = new FormulaTarget(oldTarget);
            newfts[i].setTargetDimInternalId(tgtIntDimId);
            newfts[i].setFormulaId(oldTarget.getFormulaId());
            i++;
        }
        // Unboxing a null tgtIntDimId throws NullPointerException here; an empty source list leads
        // to a create call with an empty array.
        FormulaTargetFactory.getInstance().create(
            tgtIntDimId.intValue(), newfts);
    }

    /**
     * Returns the distinct dimension type ids of the cube as boxed integers; duplicates in the
     * cube's id array collapse into one entry.
     */
    public static final Set<Integer> getRequiredDimTypes(QueryCube queryCube) {
        Set<Integer> requiredDimTypes = new HashSet<Integer>();

        int[] dimTypeIds = queryCube.getDimTypeIds();
        // Only the first getDimTypeCount() entries of the id array are read, so any entries beyond
        // that count are ignored.
        for (int i = 0; i < queryCube.getDimTypeCount(); i++) {
            requiredDimTypes.add(new Integer(dimTypeIds[i]));
        }

        return requiredDimTypes;
    }
}
