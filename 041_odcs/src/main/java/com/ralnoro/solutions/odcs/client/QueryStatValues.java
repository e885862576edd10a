/*
 * Collects timing and count statistics for one query. start and end store wall-clock milliseconds
 * per phase name, usually one of the constants below, and getElapsedTime subtracts the two, so
 * both calls must happen before a duration exists. Public counter fields are filled in directly by
 * callers, and mergeStatValues sums many of them from another instance. Two GraphStats instances
 * tally nodes and cells per shortened node name, one for the main graph and one for the reporting
 * graph, and the wrapper methods route each call to one of them.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class is used to keep track of
 * the various performance stats we gather
 * on a query.
 */
public final class QueryStatValues implements Serializable {

    /**
     * These phase names are keys into startTimeMap and endTimeMap; start and end accept any
     * string, so a caller must pass the same text to both for getElapsedTime to find a pair.
     */
    public static final String
        QUERY_TOTAL = "Total",
        SETUP = "Setup",
        GRAPH_BUILD = "Graph Build",
        FACT_MAP_BUILD = "Fact Map Build",
        GRAPH_EXECUTE = "Graph Execution",
        FACT_PROCESSING = "Fact Processing",
        REPORTING_GRAPH_BUILD = "Reporting Graph Build",
        REPORTING_GRAPH_EXECUTE = "Reporting Graph Execution",
        CACHE_WRITE = "CellCache Write",
        CACHE_READ = "CellCache Read",
        FORMULA_RESOLUTION = "Formula Resolution",
        ROLLUP = "Rollup",
        FORMULA_OPERAND_SUBQUERY = "Formula Operand Query",
        FORMULA_BASIC_EXECUTION = "Basic Formula Execution",
        POST_PROCESS = "Post Process",
        FINAL_PROCESSING = "Final Processing",

        // note: these are not real timers,
        // and just some nice names since we use this
        // as a global way to keep track of all
        // stats for a query
        PER_SECOND_TOTAL = "Total facts/sec",
        PER_SECOND_PROCESSED = "Processed facts/sec",
        PER_SECOND = " per/sec ",
        SECURITY = "Security";



    // timers
    private final HashMap startTimeMap = new HashMap();
    /**
     * Keyed the same way as startTimeMap; calling start or end again for a name overwrites the
     * earlier time, so only the latest interval per name is kept.
     */
    private final HashMap endTimeMap = new HashMap();

    /**
     * Neither this field nor leafFormulaTotalOperandCollectionMillis is added up by
     * mergeStatValues.
     */
    public int reportingFormulaTotalOperandCollectionMillis;
    // This number is the total time spent collecting
    // operands for each reporting formula
    public int leafFormulaTotalOperandCollectionMillis;

    /**
     * Summed across instances by mergeStatValues, together with queryChunks and the fact and
     * formula counters listed there.
     */
    public long querySize;


    // counts
    public int totalFacts;
    public int relevantFacts;
    public int excludedFacts;
    public int invalidFacts;
    /**
     * iceFacts is not summed by mergeStatValues and is not part of getFactCounts.
     */
    public int iceFacts;
    public int queryChunks;
    public int leafFormulas;
        // Formulas that compute by
        // taking data from within the cube
        // rather than from formula results.
    public int reportingFormulas;
        // Formulas that compute by
        // reporting or rolling up from
        // the leaf formulas results.
    public long factMapChunks;     // number of chunks in the fact map
    /**
     * filteredFacts is the second slot of the getFactCounts array, after totalFacts.
     */
    public int filteredFacts;
    public int formulaTrappedFacts;
    public int rollups;
    public int formulaResolution;
    public int formulaExecution;
    public int formulaOperandsFact;
    public int formulaCount;
    public long basicFormulaCellCount;

    /**
     * Filled through addGraphNodeStats; reportingGraphStats below is filled through
     * addReportingGraphNodeStats; mergeStatValues combines neither.
     */
    GraphStats graphStats = new GraphStats();
    GraphStats reportingGraphStats = new GraphStats();

    public boolean queryTerminated = false;
    public String terminatedReason;

    private String queryID;

    /**
     * Sentinel that getElapsedTime returns when a phase lacks a start time or an end time.
     */
    public static final long
        EMPTY = -1;

    HashMap nodeCounts = new HashMap();

    public void start(String s) {
        this.startTimeMap.put(s,
                new Long(System.currentTimeMillis()));
    }

    public void end(String s) {
        this.endTimeMap.put(s,
                new Long(System.currentTimeMillis()));
    }

    public void setQueryID(String queryID) {
        this.queryID = queryID;
    }

    public String getQueryID() {
        return queryID;
    }

    /**
     * Returns end minus start for the name; for example, a start at 1000 and an end at 1250 give
     * 250, while a name with only an end recorded gives EMPTY.
     */
    public long getElapsedTime(String s) {

        Long end = (Long) this.endTimeMap.get(s);
        Long start = (Long) this.startTimeMap.get(s);
        long d = EMPTY;

        if ( end != null && start != null ) {
            d = end.longValue() - start.longValue();
        }

        return d;
    }

    /**
     * Adds the other instance's counters into this one; timers, graph stats, termination fields,
     * queryID and the fields not listed here stay unchanged, and that must not be null.
     */
    public void mergeStatValues(QueryStatValues that) {
        this.querySize += that.querySize;
        this.queryChunks += that.queryChunks;
        this.totalFacts += that.totalFacts;
        this.filteredFacts += that.filteredFacts;
        this.relevantFacts += that.relevantFacts;
        this.excludedFacts += that.excludedFacts;
        this.invalidFacts += that.invalidFacts;
        this.formulaTrappedFacts += that.formulaTrappedFacts;
        this.rollups += that.rollups;
        this.formulaResolution += that.formulaResolution;
        this.formulaExecution += that.formulaExecution;
        this.formulaOperandsFact += that.formulaOperandsFact;
        this.formulaCount += that.formulaCount;
        this.basicFormulaCellCount += that.basicFormulaCellCount;
    }

    /**
     * Callers read the result by position: total, filtered, relevant, excluded, invalid, then
     * formula-trapped facts.
     */
    public int[] getFactCounts() {
        return new int[] {
                this.totalFacts,
                this.filteredFacts,
                this.relevantFacts,
                this.excludedFacts,
                this.invalidFacts,
                this.formulaTrappedFacts
        };
    }

    /**
     * The name is shortened by GraphStats.trimName before it is used as a key, so a full class
     * name and its short form share one entry.
     */
    public void addGraphNodeStats(String name, long cellCount) {
        this.graphStats.addNodeStats(name, cellCount);
    }

    public void addReportingGraphNodeStats(String name, long cellCount) {
        this.reportingGraphStats.addNodeStats(name, cellCount);
    }

    public int getGraphNodeCount() {
        return this.graphStats.graphNodeCount;
    }

    public long getGraphCellCount() {
        return this.graphStats.graphCellCount;
    }

    public int getNodeCountInGraph(String nodeName) {
        return this.graphStats.getNodeCount(nodeName);
    }

    public long getCellCountInGraph(String nodeName) {
        return this.graphStats.getCellCount(nodeName);
    }

    public String getGraphStatsDump() {
        return this.graphStats.toString();
    }

    public int getReportingGraphNodeCount() {
        return this.reportingGraphStats.graphNodeCount;
    }

    public long getReportingGraphCellCount() {
        return this.reportingGraphStats.graphCellCount;
    }

    public int getNodeCountInReportingGraph(String nodeName) {
        return this.reportingGraphStats.getNodeCount(nodeName);
    }

    public long getCellCountInReportingGraph(String nodeName) {
        return this.reportingGraphStats.getCellCount(nodeName);
    }

    public String getReportingGraphStatsDump() {
        return this.reportingGraphStats.toString();
    }

    /**
     * Keeps running totals over every added node plus one NodeStats per shortened name; the
     * TreeMap keeps names sorted, which fixes the order in toString.
     */
    static class GraphStats implements Serializable {

        int graphNodeCount;
        long graphCellCount;
        TreeMap nodeMap = new TreeMap();

        public int size() {
            return this.nodeMap.size();
        }

        /**
         * Keeps the text after the last dot, then cuts at the first "Node" in what remains; for
         * example, "a.b.SumNode" becomes "SumNode" and then "Sum", and a name containing neither a
         * dot nor "Node" comes back unchanged.
         */
        private String trimName(String name) {
            int i = name.lastIndexOf('.');
            if (i!= -1) {
                name = name.substring(i+1);
            }
            i = name.indexOf("Node");
            if (i != -1) {
                name = name.substring(0, i);
            }
            return name;
        }

        /**
         * Each call counts as one node, both in the graph totals and in the entry for its
         * shortened name, and adds cellCount to both totals.
         */
        void addNodeStats(String nodeName, long cellCount) {
            nodeName = trimName(nodeName);
            this.graphNodeCount++;
            this.graphCellCount += cellCount;

            NodeStats ns = (NodeStats)this.nodeMap.get(nodeName);
            if (ns == null) {
                ns = new NodeStats();
                nodeMap.put(nodeName, ns);
            }
            ns.nodeCount++;
            ns.cellCount += cellCount;
        }

        /**
         * Trims the name the same way as addNodeStats so lookups match; a name never added gives
         * 0.
         */
        int getNodeCount(String nodeName) {
            nodeName = trimName(nodeName);
            NodeStats ns = (NodeStats)this.nodeMap.get(nodeName);
            return (ns == null ? 0 : ns.nodeCount);
        }

        long getCellCount(String nodeName) {
            nodeName = trimName(nodeName);
            NodeStats ns = (NodeStats)this.nodeMap.get(nodeName);
            return (ns == null ? 0 : ns.cellCount);
        }

        /**
         * Produces text such as "(3 nodes/30 cells): Join 1/10, Sum 2/20", with a comma before
         * every entry but the first.
         */
        public String toString() {
            int i;

            StringBuffer sb = new StringBuffer();
            sb.append("(").append(this.graphNodeCount).append(" nodes/");
            sb.append(this.graphCellCount).append(" cells): ");

            Map.Entry m;
            Iterator itr = this.nodeMap.entrySet().iterator();
            for (i = 0; i < this.nodeMap.size(); i++) {
                if (i != 0) sb.append(", ");
                m = (Map.Entry)itr.next();
                sb.append(m.getKey()).append(" ");
                NodeStats ns = (NodeStats)m.getValue();
                sb.append(ns.nodeCount).append("/");
                sb.append(ns.cellCount);
            }
            return sb.toString();
        }
    }

    /**
     * Per-name tally: how many nodes were added under the name and the sum of their cell counts.
     */
    static class NodeStats implements Serializable {

        int nodeCount;
        long cellCount;

    }
}
