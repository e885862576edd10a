/*
 * Collects per-query statistics: named wall-clock timers, plain public counters, and per-node-type
 * tallies for two graphs. Callers bracket a phase by calling start and then end with the same
 * name, and read the span with getElapsedTime. Callers write the counter fields directly, and
 * mergeStatValues adds a subset of another instance's counters into this one. Graph nodes are
 * reported one at a time through addGraphNodeStats or addReportingGraphNodeStats. These feed two
 * separate GraphStats instances, each keyed by a shortened node type name.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class QueryStatValues implements Serializable {
    public final static String QUERY_TOTAL             = "Total";
    public final static String SETUP                   = "Setup";
    public final static String GRAPH_BUILD             = "Graph Build";
    public final static String FACT_MAP_BUILD          = "Fact Map Build";
    public final static String GRAPH_EXECUTE           = "Graph Execution";
    public final static String FACT_PROCESSING         = "Fact Processing";
    public final static String REPORTING_GRAPH_BUILD           = "Reporting Graph Build";
    public final static String TEMPORARY_MEMBER_GRAPH_BUILD    = "Temporary Member Graph Build";
    public final static String REPORTING_GRAPH_EXECUTE         = "Reporting Graph Execution";
    public final static String TEMPORARY_MEMBER_GRAPH_EXECUTE  = "Temporary Member Graph Execution";
    public final static String CACHE_WRITE             = "CellCache Write";
    public final static String CACHE_READ              = "CellCache Read";
    public final static String FORMULA_RESOLUTION      = "Formula Resolution";
    public final static String ROLLUP                  = "Rollup";
    public final static String FORMULA_OPERAND_SUBQUERY= "Formula Operand Query";
    public final static String FORMULA_BASIC_EXECUTION = "Basic Formula Execution";
    public final static String POST_PROCESS            = "Post Process";
    public final static String FINAL_PROCESSING        = "Final Processing";
    public final static String PER_SECOND_TOTAL        = "Total facts/sec";
    public final static String PER_SECOND_PROCESSED    = "Processed facts/sec";
    public final static String PER_SECOND              = " per/sec ";
    public final static String SECURITY                = "Security";
    /**
     * Epoch-millisecond timestamps keyed by counter name; a later start or end for the same name
     * overwrites the earlier one.
     */
    private final HashMap<String,Long> startTimeMap = new HashMap<String,Long>();
    private final HashMap<String,Long> endTimeMap   = new HashMap<String,Long>();

    public int   reportingFormulaTotalOperandCollectionMillis;
    public int   leafFormulaTotalOperandCollectionMillis;

    // counters for postprocessing
    public long  querySize;
    public int   totalFacts;
    public int   relevantFacts;
    public int   iceFacts;
    public int   queryChunks;
    public int   leafFormulas;
    public int   reportingFormulas;
    public long  factMapChunks;
    /**
     * Separate tallies for the main graph and the reporting graph, each fed only by its own add
     * method below.
     */
    GraphStats   graphStats = new GraphStats();
    GraphStats   reportingGraphStats = new GraphStats();
    public int   rollups;
    public int   formulaResolution;
    public int   formulaExecution;
    public int   formulaOperandsFact;
    public int   formulaCount;
    public long  basicFormulaCellCount;
    public boolean queryTerminated;
    public String terminatedReason;
    private String queryID;

    // non-counter stats
    public final static long EMPTY = -1;

    public QueryStatValues() {
        super();
        queryTerminated=false;
    }

    /**
     * Records the current time as this counter's start; any string works as a key, not only the
     * constants above.
     */
    public void start(String counter){
        startTimeMap.put(counter, new Long(System.currentTimeMillis()));
    }

    public void end(String counter){
        endTimeMap.put(counter, new Long(System.currentTimeMillis()));
    }


    public void setQueryID(String id){
        queryID = id;
    }

    public String getQueryID(){
        return queryID;
    }

    /**
     * Returns end minus start, or EMPTY (-1) if either mark is missing; e.g. start at 1000 and end
     * at 1250 gives 250. Calling start again after end, without a later end, gives a negative
     * span.
     */
    public long getElapsedTime(String counter){
        Long endTime = endTimeMap.get(counter);
        Long startTime = startTimeMap.get(counter);
        long elapsed = EMPTY;
        if( endTime != null && startTime != null)
            elapsed = endTime - startTime;
        return elapsed;
    }

    // merges the counters of another
    public void mergeStatValues(QueryStatValues newStats) {
        // Only the counters summed here are merged; iceFacts, leafFormulas, reportingFormulas,
        // factMapChunks, the termination fields, the timers and both graph tallies keep this
        // object's values.
        querySize += newStats.querySize;
        queryChunks += newStats.queryChunks;
        totalFacts += newStats.totalFacts;
        relevantFacts += newStats.relevantFacts;
        rollups += newStats.rollups;
        formulaResolution += newStats.formulaResolution;
        formulaExecution+=newStats.formulaExecution;

        formulaOperandsFact +=  newStats.formulaOperandsFact;
        formulaCount+= newStats.formulaCount;
        basicFormulaCellCount+= newStats.basicFormulaCellCount;
    }

    // get the total facts read from db and the
    // number of processed (not skipped) facts
    public int[] getFactCounts() {
        // A new array is built on each call, so callers can keep or change it without touching
        // these fields.
        int[] factCounts = new int[2];
        factCounts[0] = totalFacts;
        factCounts[1] = relevantFacts;
        return factCounts;
    }

    public  void addGraphNodeStats(String nodeName, long cellCount) {
        graphStats.addNodeStats(nodeName, cellCount);
    }

    public  void addReportingGraphNodeStats(String nodeName, long cellCount) {
        reportingGraphStats.addNodeStats(nodeName, cellCount);
    }

    public int getGraphNodeCount(){
        return graphStats.graphNodeCount;
    }

    public long getGraphCellCount(){
        return graphStats.graphCellCount;
    }

    /**
     * The name is trimmed the same way as on insert, so a full class name and its short form find
     * the same entry; an unknown type gives 0.
     */
    public int getNodeCountInGraph(String nodeName) {
        return graphStats.getNodeCount(nodeName);
    }

    public long getCellCountInGraph(String nodeName){
        return graphStats.getCellCount(nodeName);
    }

    public String getGraphStatsDump(){
        return graphStats.toString();
    }

    public int getReportingGraphNodeCount(){
        return reportingGraphStats.graphNodeCount;
    }

    public long getReportingGraphCellCount(){
        return reportingGraphStats.graphCellCount;
    }

    public int getNodeCountInReportingGraph(String nodeName) {
        return reportingGraphStats.getNodeCount(nodeName);
    }

    public long getCellCountInReportingGraph(String nodeName){
        return reportingGraphStats.getCellCount(nodeName);
    }

    public String getReportingGraphStatsDump(){
        return reportingGraphStats.toString();
    }


    /**
     * Class to hold node/cell counts by node type.
     * The hash key for the nodeMap hash table is
     * the node type.
     * 
     */
    static class GraphStats implements Serializable {
        // overall statistics
        int  graphNodeCount;
        /**
         * Sum of cellCount over every addNodeStats call, including calls whose names collide after
         * trimming.
         */
        long graphCellCount;

        // map with node type as key, NodeStats as value
        TreeMap<String, NodeStats> nodeMap = new TreeMap<String, NodeStats>();

        public int size(){
            return nodeMap.size();
        }

        // strip out stuff not really needed in concrete class name
        private String trimName(String nodeName){
            // Example: 'com.x.FormulaNodeImpl' becomes 'FormulaNodeImpl' after the last dot, then
            // 'Formula' before the first 'Node'; a name without 'Node' keeps its whole simple
            // name, and one starting with 'Node' becomes empty.
            int idx = nodeName.lastIndexOf('.');
            if( idx != -1) {
                nodeName = nodeName.substring(idx + 1);
            }
            idx = nodeName.indexOf("Node");
            if ( idx != -1){
                nodeName = nodeName.substring(0,idx);
            }
            return nodeName;
        }

        void addNodeStats(String nodeName, long cellCount) {
            // Overall totals are bumped before trimming, so each call counts once in the totals
            // and once under its trimmed type.
            graphNodeCount++;
            graphCellCount += cellCount;

            nodeName = trimName(nodeName);

            // check nodeMap for this node, add/update as necessary
            NodeStats stats  = nodeMap.get(nodeName);
            // The first sighting of a type creates its entry with zero counts, which the two lines
            // below then raise.
            if (stats == null) {
                stats = new NodeStats();
                nodeMap.put(nodeName, stats);
            }
            stats.nodeCount++;
            stats.cellCount += cellCount;
        }


        int getNodeCount(String nodeName) {
            NodeStats stats = nodeMap.get(trimName(nodeName));
            return (stats == null ? 0 : stats.nodeCount);
        }

        long getCellCount(String nodeName) {
            NodeStats stats = nodeMap.get(trimName(nodeName));
            return (stats == null ? 0 : stats.cellCount);
        }

        @Override
        public String toString(){
            StringBuffer sb = new StringBuffer();
            // Output looks like '(3 nodes/120 cells): Formula 2/100, Rollup 1/20', with types in
            // the TreeMap's sorted key order.
            sb.append("(").append(graphNodeCount).append(" nodes/");
            sb.append(graphCellCount).append(" cells): ");
            Iterator<Map.Entry<String,NodeStats>> iter = nodeMap.entrySet().iterator();
            // The loop runs nodeMap.size() times over one iterator, and a comma goes before every
            // entry except the first.
            for(int i=0; i< nodeMap.size(); i++){
                if( i != 0)
                    sb.append(", ");
                Map.Entry<String,NodeStats> entry = iter.next();
                sb.append(entry.getKey()).append(" ");
                NodeStats stats = entry.getValue();
                sb.append(stats.nodeCount).append("/");
                sb.append(stats.cellCount);
            }
            return sb.toString();
        }
        
    }
    
    /**
     * Per-type counts, changed in place by addNodeStats after the map lookup.
     */
    static class NodeStats implements Serializable{
        int  nodeCount;
        long cellCount;
    }
}
