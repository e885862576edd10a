/*
 * Gathers statistics for one query: timings keyed by marker names, public counters that callers
 * update directly, and node and cell tallies for a main graph and a reporting graph. A timing is
 * taken by calling start and then end with the same marker, and getElapsedTime subtracts the two
 * stored timestamps. Graph tallies go through GraphStats, which files each node under a shortened
 * name so that full names and short names reach the same bucket. mergeStatValues adds another
 * instance's counters into this one, but it leaves timings and graph tallies untouched.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class QueryStatValues implements Serializable {
    
    public static final String QUERY_TOTAL = "Total";

    // Time markers
    public static final String SETUP = "Setup";
    public static final String GRAPH_BUILD = "Graph Build";
    public static final String FACT_MAP_BUILD = "Fact Map Build";
    public static final String GRAPH_EXECUTE = "Graph Execution";
    public static final String FACT_PROCESSING = "Fact Processing";
    public static final String REPORTING_GRAPH_BUILD = "Reporting Graph Build";
    public static final String REPORTING_GRAPH_EXECUTE = "Reporting Graph Execution";
    public static final String CACHE_WRITE = "CellCache Write";
    public static final String CACHE_READ = "CellCache Read";
    public static final String FORMULA_RESOLUTION = "Formula Resolution";
    public static final String ROLLUP = "Rollup";
    public static final String FORMULA_OPERAND_SUBQUERY = "Formula Operand Query";
    public static final String FORMULA_BASIC_EXECUTION = "Basic Formula Execution";
    public static final String POST_PROCESS = "Post Process";
    public static final String FINAL_PROCESSING = "Final Processing";


    public static final String PER_SECOND_TOTAL = "Total facts/sec";
    public static final String PER_SECOND_PROCESSED = "Processed facts/sec";

    public static final String PER_SECOND = " per/sec ";
    public static final String SECURITY = "Security";

    /**
     * Start and end times are kept in separate maps keyed by marker. Calling start or end again
     * for a marker overwrites the earlier timestamp, so only the latest pair is measured.
     */
    private final HashMap startTimeMap = new HashMap();    
    private final HashMap endTimeMap = new HashMap();    

    public int reportingFormulaTotalOperandCollectionMillis;
    public int leafFormulaTotalOperandCollectionMillis;
    public long querySize;
    public int totalFacts;
    public int relevantFacts;
    public int iceFacts;
    public int queryChunks;
    public int leafFormulas;
    public int reportingFormulas;
    public long factMapChunks;
    /**
     * Two independent tallies: the addGraph and getGraph methods use the first, and the reporting
     * methods use the second, so their counts never mix.
     */
    GraphStats graphStats = new GraphStats(); 
    GraphStats reportingGraphStats = new GraphStats(); 
    public int rollups;
    public int formulaResolution;
    public int formulaExecution;
    public int formulaOperandsFact;
    public int formulaCount;
    public long basicFormulaCellCount; 
    //Signals that the query has terminated abnormally
    public boolean queryTerminated = false;
    public String terminatedReason; 
    private String queryID;
    

    /**
     * Returned by getElapsedTime when a marker has no start or no end time recorded.
     */
    public static final long EMPTY = -1;

    HashMap nodeCounts = new HashMap();
    
    static class NodeStats implements Serializable {
        int nodeCount;
        long cellCount;
    }
    
    /**
     * Tally for one graph: totals across all nodes, plus a breakdown per trimmed name. The
     * breakdown is a TreeMap, so toString lists the names in sorted order.
     */
    static class GraphStats implements Serializable {
        
        int graphNodeCount; //total nodes in graph
        long graphCellCount; //total cells in graph
        TreeMap nodeMap = new TreeMap();
        
        public int size() {
            return nodeMap.size();
        }
        
        /**
         * Example: "a.b.FormulaNodeImpl" becomes "FormulaNodeImpl" after the last dot, then
         * "Formula" once "Node" and everything after it are cut. A name with neither a dot nor
         * "Node" is returned unchanged.
         */
        private String trimName(String nodeName) {
            //trim name after last dot
            int idx = nodeName.lastIndexOf('.');
            if (idx != -1) { nodeName = nodeName.substring(idx + 1); }
            //remove 'Node' and what follows it
            idx = nodeName.indexOf("Node");
            if (idx != -1) { nodeName = nodeName.substring(0, idx); }
            return nodeName;
        }
        
        /**
         * Each call counts one node and adds its cells to the graph totals and to the bucket for
         * the trimmed name, creating the bucket on first use. For example, "x.RollupNode" added
         * twice with 10 and then 5 cells gives bucket Rollup with 2 nodes and 15 cells.
         */
        void addNodeStats(String nodeName, long cellCount) {
            graphNodeCount++;
            graphCellCount += cellCount;
            nodeName = trimName(nodeName);
            NodeStats stats = (NodeStats)nodeMap.get(nodeName);
            if (stats == null) {
                stats = new NodeStats();
                nodeMap.put(nodeName, stats);
            }
            stats.nodeCount++;
            stats.cellCount += cellCount;
        }  
        
        /**
         * Lookups trim the name the same way as addNodeStats, so a full or short name finds the
         * same bucket; a name never added yields 0.
         */
        int getNodeCount(String nodeName) {
            NodeStats stats = (NodeStats)nodeMap.get(trimName(nodeName));  
            return stats == null ? 0 : stats.nodeCount;
        }
        
        long getCellCount(String nodeName) {
            NodeStats stats = (NodeStats)nodeMap.get(trimName(nodeName));  
            return stats == null ? 0 : stats.cellCount;
        }
        
        /**
         * Example output: "(3 nodes/40 cells): Formula 1/25, Rollup 2/15". The loop is bounded by
         * the map size and advances the iterator in step, putting a comma before every entry
         * except the first.
         */
        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("(").append(graphNodeCount).append(" nodes/");
            sb.append(graphCellCount).append(" cells): ");
            
            Iterator iter = nodeMap.entrySet().iterator();
            for (int i = 0; i < nodeMap.size(); i++) {
                if (i != 0) { sb.append(", "); }
                Map.Entry entry = (Map.Entry)iter.next();
                sb.append(entry.getKey()).append(" ");
                NodeStats stats = (NodeStats)entry.getValue();
                sb.append(stats.nodeCount).append("/");
                sb.append(stats.cellCount);
            }
            return sb.toString();
        } 
    } 
    
    public void start(String counter) {
        startTimeMap.put(counter, new Long(System.currentTimeMillis()));
    }
    
    public void end(String counter) {
        endTimeMap.put(counter, new Long(System.currentTimeMillis()));
    }

    public void setQueryID(String id) {
        queryID = id;
    }

    public String getQueryID() {
        return queryID;
    }
    
    /**
     * Elapsed time is end minus start in milliseconds; a start of 1000 and an end of 1250 gives
     * 250. If either timestamp is missing, EMPTY is returned.
     */
    public long getElapsedTime(String counter) {
        Long endTime = (Long)endTimeMap.get(counter);
        Long startTime = (Long)startTimeMap.get(counter);
        
        long elapsed = EMPTY;
        if (endTime != null && startTime != null)
            elapsed = endTime.longValue() - startTime.longValue();

        return elapsed;
    }
    
    /**
     * Only the ten counters below are summed. Fields such as iceFacts, leafFormulas,
     * reportingFormulas and factMapChunks, along with the timing maps and graph stats, keep this
     * instance's values.
     */
    public void mergeStatValues(QueryStatValues newStats) {
        querySize += newStats.querySize;
        queryChunks += newStats.queryChunks; 
        totalFacts += newStats.totalFacts;
        relevantFacts += newStats.relevantFacts;
        rollups += newStats.rollups;
        formulaResolution += newStats.formulaResolution;
        formulaExecution += newStats.formulaExecution;
        formulaOperandsFact += newStats.formulaOperandsFact; 
        formulaCount += newStats.formulaCount;
        basicFormulaCellCount += newStats.basicFormulaCellCount;
    }

    /**
     * Index 0 holds the total fact count and index 1 the relevant fact count.
     */
    public int []getFactCounts() {
        return new int[] {totalFacts, relevantFacts};
    }
    
    //
    //Graph stats manipulation
    //

    public void addGraphNodeStats(String nodeName, long cellCount) {
        // Node names are trimmed inside GraphStats, so callers can pass full names here.
        graphStats.addNodeStats(nodeName, cellCount);
    }
    
    public void addReportingGraphNodeStats(String nodeName, long cellCount) {
        reportingGraphStats.addNodeStats(nodeName, cellCount);
    }
    
    public int getGraphNodeCount() {
        return graphStats.graphNodeCount;
    }
    
    public long getGraphCellCount() {
        return graphStats.graphCellCount;
    }
    
    public int getNodeCountInGraph(String nodeName) {
        return graphStats.getNodeCount(nodeName);
    } 
    
    public long getCellCountInGraph(String nodeName) {
        return graphStats.getCellCount(nodeName);
    } 
 
    public String getGraphStatsDump() {
        return graphStats.toString();
    } 
    
    
    //
    //Reporting graph stats manipulation
    //
    
    public int getReportingGraphNodeCount() {
        // These reporting-graph readers mirror the main-graph ones above, but they read
        // reportingGraphStats, which only addReportingGraphNodeStats fills.
        return reportingGraphStats.graphNodeCount;
    }
    
    public long getReportingGraphCellCount() {
        return reportingGraphStats.graphCellCount;
    }
    
    public int getNodeCountInReportingGraph(String nodeName) {
        return reportingGraphStats.getNodeCount(nodeName);
    } 
    
    public long getCellCountInReportingGraph(String nodeName) {
        return reportingGraphStats.getCellCount(nodeName);
    } 
 
    public String getReportingGraphStatsDump() {
        return reportingGraphStats.toString();
    } 

}
