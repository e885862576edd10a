package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * the values needed to report query stats (separate this from stats 
 * object so that change to stats is more easily done (move on to expand
 * or make more detailed).
 */
public class QueryStatValues implements Serializable
{
    private Map startTimeMap = new HashMap();
    private Map endTimeMap = new HashMap();
    // Event names used as keys for start/end times
    public static final String QUERY_TOTAL = "Total";
    public static final String SETUP = "Setup";
    public static final String FORMULA_RESOLUTION = "Formula Resolution";
    public static final String FACT_PROCESSING = "Fact Processing";
    public static final String ROLLUP = "Rollup";
    public static final String FORMULA_OPERAND_SUBQUERY = "Formula Operand Query";
    public static final String FORMULA_BASIC_EXECUTION = "Basic Formula Execution";
    public static final String POST_PROCESS = "Post Process";
    public static final String FORMULA_REPORT_EXECUTION = "Report Formula Execution";
    public static final String PER_SECOND_TOTAL = "Total facts/sec"; 
    public static final String PER_SECOND_PROCESSED = "Processed facts/sec";

    /**
     * Counters are public and updated directly by callers; only start, end and getElapsedTime
     * maintain the timing maps.
     */
    public int totalFacts = 0; // number of facts sent to facteval
    public int filteredFacts = 0; // prior status in facteval - fact was filtered on load
    public int relevantFacts = 0; // how many facts were fetched relevant to the calculation
    public int excludedFacts = 0; // dropped because they are outside the axis
    public int formulaTrappedFacts =0;
    public int rollups = 0;
    public int formulaResolution = 0; // number of facts from formula operands
    public int formulaExecution = 0; // total number of cells populated by all formulas
    public int formulaOperandsFact = 0;
    public int formulaCount = 0;  // number of formulas
    public long basicFormulaCellCount = 0; // number of leaf cells populated by basic formulas
    public long reportingFormulaCellCount = 0; // number of cells populated by reporting formulas

    public boolean queryTerminated = false;
    public String terminatedReason;
    public String queryID;
    
    public void start(String eventName)
    {
        // A repeated start for the same name replaces the earlier time.
        startTimeMap.put(eventName, new Long(System.currentTimeMillis()));
    }

    public void end(String eventName)
    {
        endTimeMap.put(eventName, new Long(System.currentTimeMillis()));
    }
    
    public void setQueryID(String thisQueryID)
    {
        queryID = thisQueryID;
    }
    
    public String getQueryID()
    {
        return queryID;
    }

    public long getElapsedTime(String eventName)
    {
        Long endTime = (Long) endTimeMap.get(eventName);
        Long startTime = (Long) startTimeMap.get(eventName);

        // Returns -1 when either the start or end of the event was never recorded.
        long result = -1;
        if (endTime != null && startTime != null)
        {
            // E.g. start at 1000 and end at 1250 gives 250 millis; an end recorded before a later
            // start gives a negative value.
            result = endTime.longValue() - startTime.longValue();
        }
        return result;
    }
}
