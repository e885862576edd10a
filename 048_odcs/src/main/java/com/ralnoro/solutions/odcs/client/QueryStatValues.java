/*
 * Collects timing and counting statistics for a query run. A phase is timed by calling start and
 * then end with the same counter name, usually one of the string constants, and getElapsedTime
 * subtracts the two stored wall-clock readings. Callers fill the public counters directly, and
 * mergeStatValues adds part of another instance's counters into this one. Two GraphStats instances
 * count nodes and cells for the leaf graph and the reporting graph, grouped under a shortened node
 * name.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class QueryStatValues
   implements Serializable
{
   public static final String QUERY_TOTAL                 = "Total";  
   public static final String SETUP                       = "Setup";  
   public static final String GRAPH_BUILD                 = "Graph Build";  
   public static final String FACT_MAP_BUILD              = "Fact Map Build";
   public static final String GRAPH_EXECUTE               = "Graph Execution";  
   public static final String FACT_PROCESSING             = "Fact Processing"; 
   public static final String REPORTING_GRAPH_BUILD       = "Reporting Graph Build";  
   public static final String TEMPORARY_MEMBER_GRAPH_BUILD= "Temporary Member Graph Build";
   public static final String REPORTING_GRAPH_EXECUTE     = "Reporting Graph Execution";  
   public static final String TEMPORARY_MEMBER_GRAPH_EXECUTE= "Temporary Member Graph Execution";
   public static final String CACHE_WRITE                 = "CellCache Write";  
   public static final String CACHE_READ                  = "CellCache Read";  
   public static final String FORMULA_RESOLUTION          = "Formula Resolution";  
   public static final String ROLLUP                      = "Rollup";  
   public static final String FORMULA_OPERAND_SUBQUERY    = "Formula Operand Query";
   public static final String FORMULA_BASIC_EXECUTION     = "Basic Formula Execution";  
   public static final String POST_PROCESS                = "Post Process";
   public static final String FINAL_PROCESSING            = "Final Processing";
   public static final String PER_SECOND_TOTAL            = "Total facts/sec";  
   public static final String PER_SECOND_PROCESSED        = "Processed facts/sec";  
   public static final String PER_SECOND                  = " per/sec ";  
   public static final String SECURITY                    = "Security";  

   /**
    * Both maps are keyed by counter name with Long millisecond values. Calling start or end again
    * overwrites the earlier reading, so only the latest pair counts.
    */
   private final HashMap startTimeMap = new HashMap();
   private final HashMap endTimeMap = new HashMap();

   public int          reportingFormulaTotalOperandCollectionMillis;
   public int	       leafFormulaTotalOperandCollectionMillis;
   public long         querySize;
   public int          totalFacts;
   public int          relevantFacts;
   public int          iceFacts;
   public int          queryChunks; 
   public int 	       leafFormulas;
   public int 	       reportingFormulas;
   public long         factMapChunks;
   /**
    * Package-private; callers reach these through the add and get methods, which route to the leaf
    * or reporting instance.
    */
   GraphStats          graphStats = new GraphStats();
   GraphStats          reportingGraphStats = new GraphStats();
   public int          rollups;
   public int          formulaResolution;
   public int          formulaExecution;
   public int          formulaOperandsFact;
   public int          formulaCount;
   public long         basicFormulaCellCount;
   public boolean		 queryTerminated=false;
   public String			terminatedReason; // time out ...
   private String 	 queryID;

   /**
    * Returned by getElapsedTime when either reading is missing.
    */
   public static final long   EMPTY = -1;

   public void start(String counter) {
      startTimeMap.put(counter, new Long(System.currentTimeMillis()));
   }
   public void end(String counter) {
      endTimeMap.put(counter, new Long(System.currentTimeMillis()));
   }
   
   public void setQueryID(String id) {
   	queryID=id;	  
   }
   
   public String getQueryID() {
   	return queryID;
   }

   /**
    * Example: start at 1000 ms and end at 1250 ms gives 250. If end was never called, the result
    * is -1. If start is called again after end, the result is negative.
    */
   public long getElapsedTime(String counter) {
      Long endTime = (Long)endTimeMap.get(counter);
      Long startTime = (Long)startTimeMap.get(counter);
      long elapsed = EMPTY;
      if (endTime != null && startTime != null) {
         elapsed = endTime.longValue() - startTime.longValue();
      }
      return elapsed;
   }
   /**
    * Adds exactly ten counters, with int sums able to overflow. Timings, iceFacts, leafFormulas,
    * reportingFormulas, factMapChunks, the operand-collection millis, both graph stats, the
    * termination fields and queryID are left as they are in this instance.
    */
   public void mergeStatValues(QueryStatValues newStats)
   {
      this.querySize += newStats.querySize;
      this.queryChunks += newStats.queryChunks;
      this.totalFacts += newStats.totalFacts;
      this.relevantFacts += newStats.relevantFacts;
      this.rollups += newStats.rollups;
      this.formulaResolution += newStats.formulaResolution;
      this.formulaExecution += newStats.formulaExecution;
      this.formulaOperandsFact += newStats.formulaOperandsFact;
      this.formulaCount += newStats.formulaCount;
      this.basicFormulaCellCount += newStats.basicFormulaCellCount;
   }
   /**
    * A new array on each call, ordered total facts then relevant facts.
    */
   public int[] getFactCounts() {
      return new int[] {totalFacts, relevantFacts};
   }

   public void addGraphNodeStats(String nodeName, long cellCount) {
      graphStats.addNodeStats(nodeName, cellCount);
   }
   public void addReportingGraphNodeStats(String nodeName, long cellCount) {
      reportingGraphStats.addNodeStats(nodeName, cellCount);
   }

   //
   // Leaf Graph Stats
   //
   public int getGraphNodeCount() {
      return graphStats.graphNodeCount;
   }
   public long getGraphCellCount() {
      return graphStats.graphCellCount;
   }
   /**
    * The lookup trims the name the same way addNodeStats does, so a qualified class name and its
    * short form find the same entry; an unknown name gives 0.
    */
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
   // Reporting Graph Stats
   //
   public int getReportingGraphNodeCount() {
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

   HashMap nodeCounts = new HashMap();
   
   // Holds node name and cell count for all nodes of one graph
   static class GraphStats
   implements Serializable
   {
      /**
       * graphNodeCount and graphCellCount total every addNodeStats call across all names. nodeMap
       * is a TreeMap keyed by trimmed name, so the dump lists node kinds alphabetically.
       */
      int graphNodeCount;
      long graphCellCount;
      TreeMap nodeMap = new TreeMap();

      public int size() {
         return nodeMap.size();
      }

      /**
       * Keeps the text after the last dot, then cuts at the first "Node". For example,
       * "a.b.SliceNode" becomes "Slice" and "FactNodeImpl" becomes "Fact", while a name with
       * neither part is unchanged. A null name throws NullPointerException.
       */
      private String trimName(String nodeName) {
         int idx = nodeName.lastIndexOf('.');
         if(idx != -1)
            nodeName = nodeName.substring(idx+1);
         idx = nodeName.indexOf("Node");
         if(idx != -1)
            nodeName = nodeName.substring(0,idx);
         return nodeName;
      }

      void addNodeStats(String nodeName, long cellCount) {
         graphNodeCount++;
         graphCellCount += cellCount;
         nodeName = trimName(nodeName);
         // The NodeStats entry is created on first sight of a name and then updated in place, so
         // it never needs to be put back into the map.
         NodeStats stats = (NodeStats)nodeMap.get(nodeName);
         if(stats == null) {
            stats = new NodeStats();
            nodeMap.put(nodeName, stats);
         }
         stats.nodeCount++;
         stats.cellCount += cellCount;
      }
      int getNodeCount(String nodeName) {
         NodeStats stats = (NodeStats)nodeMap.get(trimName(nodeName));
         return (stats == null) ? 0 : stats.nodeCount;
      }
      long getCellCount(String nodeName) {
         NodeStats stats = (NodeStats)nodeMap.get(trimName(nodeName));
         return (stats == null) ? 0 : stats.cellCount;
      }
      /**
       * Returns string representation of nodes/cells in form of:
       * (149 nodes/8607708 cells): Fact 9/0, ApplyAssociativePruning 14/8606808, Zeros 9/0, Slice 9/0, AxisUnion 52/50, FormulaResolution 29/0, Formula 10/50, FormulaInvalid 1/0, Security 9/900, PerfectSlice 6/0
       */
      @Override
      public String toString() {
         StringBuffer sb = new StringBuffer();
         sb.append("(").append(graphNodeCount).append(" nodes/");
         sb.append(graphCellCount).append(" cells): ");
         Iterator iter = this.nodeMap.entrySet().iterator();
         // The index only decides where separators go, a comma before every entry but the first,
         // while the iterator supplies the entries in key order.
         for(int i=0; i<nodeMap.size(); i++) {
            if(i != 0) sb.append(", ");
            Map.Entry entry = (Map.Entry)iter.next();
            sb.append(entry.getKey()).append(" ");
            NodeStats stats = (NodeStats)entry.getValue();
            sb.append(stats.nodeCount).append("/");
            sb.append(stats.cellCount);
         }
         return sb.toString();
      }
   }
   //
   // Container class for all node-specific stats 
   //
   static class NodeStats
   implements Serializable
   {
      /**
       * Number of nodes added under one trimmed name and the sum of their cell counts.
       */
      int nodeCount;
      long cellCount;
   }

}
