/*
 * Groups plan measures by the table their values are read from, so the caller gets one list of
 * measures per table name.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg;

import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.UsedPlanMeasure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Final class with a private constructor, so it offers static helpers only and is never
 * instantiated.
 */
public final class MeasureUtils {

    private MeasureUtils() {

    }

    /**
     * Builds a new map on every call. For example, with plan table "PV" and measures A (source
     * "T1"), B (no source) and C (source "T1", prompt type 2), the result is {"T1": [A], "PV": [B,
     * C]}. Within each list, measures keep the iteration order of the input collection, and a null
     * collection throws NullPointerException.
     */
    public static HashMap<String, List<UsedPlanMeasure>> getMeasuresBySourceTable(
            Collection<UsedPlanMeasure> measures, String planValueTableName) {

        HashMap<String, List<UsedPlanMeasure>> measuresByTable = new HashMap<String, List<UsedPlanMeasure>>();

        for (UsedPlanMeasure measure : measures) {
            String tableName = measure.getSourceTableName();
            // measures without a source table, or of prompt type 2, are read from the plan value table
            if (Utils.isNullOrEmpty(tableName) || measure.getPromptType() == 2) {
                tableName = planValueTableName;
            }

            // Creates each table's list the first time that table name appears, so a repeated name
            // keeps adding to the same list.
            List<UsedPlanMeasure> measuresForTable = measuresByTable
                    .get(tableName);
            if (measuresForTable == null) {
                measuresForTable = new ArrayList<UsedPlanMeasure>();
                measuresByTable.put(tableName, measuresForTable);
            }

            measuresForTable.add(measure);

        }

        return measuresByTable;
    }

}
