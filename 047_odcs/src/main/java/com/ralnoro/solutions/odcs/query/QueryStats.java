/*
 * Wraps a QueryStatValues holder to time named sections of one query and turn the recorded timings
 * and counters into log lines. Callers bracket each section with start and end under a section
 * name, and the reporting methods later read elapsed times back by that exact name, so a spelling
 * mismatch shows up as "???" or as a missing entry. toString builds a one-line chunk summary plus
 * graph dumps, logged by logChunkStats. logStats builds a summary line prefixed with the query id
 * and, for runs over 500 ms, a second line of throughput rates. terminateQuery sets flags that
 * logStats reports at the end of its first line.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.QueryStatValues;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Keeps track of stats for a compute.
 */
public class
QueryStats
{

  /**
   * Static and shared by every instance; getLogger hands the same logger to other code.
   */
  private static final Logger logger = Logger.getLogger(QueryStats.class);

  /**
   * Named values for the logFormulaStats argument of logStats.
   */
  public static final boolean LOG_FORMULA_STATS = true;
  public static final boolean DONT_LOG_FORMULA_STATS = false;

  /**
   * Shown when getElapsedTime returns -1; logStats compares against this exact instance with !=,
   * which matches because getElapsed returns the constant itself.
   */
  private static final String UNKNOWN = "???";

  private QueryStatValues values;

	public
	QueryStats(String queryId) {
	  // A fresh holder carries only the query id until sections are started and ended.
	  values = new QueryStatValues();
    values.setQueryID(queryId);
	}

  public
  QueryStats(QueryStatValues statsValues) {
      // The given holder is used directly, so start, end and terminateQuery update that same
      // object.
      values = statsValues;
  }
	
	public void
	start(String section)
	{
    values.start(section);
	}
	
	
	public void
	end(String section)
	{
    values.end(section);
	}

	
	/**
	 * Logs a message + query id (if available) to the logger
	 * @param info the message to log
	 */
	public void
	logWithTransactionAndQueryID(StringBuffer info)
	{
    StringBuffer sb = new StringBuffer();
    // The "[id] " prefix is added only when an id is set; otherwise the text is logged as given.
    if (values.getQueryID() != null) {
      sb.append("[").append(values.getQueryID()).append("] ");
    }	  
    sb.append(info);
    
    if (logger.isInfoEnabled()) {
        logger.info(sb.toString());
    }
	}
	

	public void
	logStats()
	{
	  // No tag, with formula sections and the formula rate included.
	  logStats(null, LOG_FORMULA_STATS);
	}
	
	//Report a trace time, suppressing it if not more than 5 millis.
	private void addToStats(StringBuffer sb, String name) {
		// Sections of 5 ms or less are left out entirely, so short or unrecorded steps add nothing
		// to the summary.
		long elapsed = values.getElapsedTime(name);
		if (elapsed > 5)
		  sb.append(", ").append(name).append(": ").append(elapsed != -1 ? timePrint(elapsed) : UNKNOWN);
	}

  public void logChunkStats() {
      if (logger.isInfoEnabled()) {
          // Unlike logStats, this output carries no query-id prefix.
          logger.info(toString());
      }
  }
  
  public String
  toString() {
      //Total (46520 cells): 00:14.134, Setup: 00:00.073, 
      StringBuffer sb = new StringBuffer();
      //Print Total
      sb.append("Total").append(": ").append(getElapsed("Total"));
      // The chunk count appears only when it differs from 1, for example "(46520 cells in 3)"; a
      // single chunk prints "(46520 cells)".
      sb.append(" (").append(values.querySize).append(" cells");
      if (values.queryChunks != 1) {
          sb.append(" in ").append(values.queryChunks);
      }
      sb.append(")");
      addToStats(sb, "CellCache Read");
      addToStats(sb, "Setup");

      //Print Fact Map build info
      //Fact Map Build (17 chunks): 00:03.097
      sb.append(", " + "Fact Map Build" + " (");
      sb.append(values.factMapChunks).append(" chunks): ");
      sb.append(getElapsed("Fact Map Build"));
      
      // Leaf operand collection time is printed only when it is positive.
      if (values.leafFormulaTotalOperandCollectionMillis > 0) {
      	sb.append(", Leaf Operand Collection: ");
      	sb.append(timePrint(values.leafFormulaTotalOperandCollectionMillis));
      }

      //Print Graph build and run info
      sb.append(", " + "Graph Build");
      sb.append(": ").append(getElapsed("Graph Build"));
      sb.append(", " + "Graph Execution");
      sb.append(": ").append(getElapsed("Graph Execution"));

      // The reporting block is written only when there are reporting formulas or reporting graph
      // nodes.
      if (values.reportingFormulas > 0 || values.getReportingGraphNodeCount() > 0) {
        if (values.reportingFormulaTotalOperandCollectionMillis > 0) {
            sb.append(", Reporting Operand Collection: ");
            sb.append(values.reportingFormulaTotalOperandCollectionMillis);
        }
        sb.append(", " + "Reporting Graph Build");
        sb.append(": ").append(getElapsed("Reporting Graph Build"));
        sb.append(", " + "Reporting Graph Execution");
        sb.append(": ").append(getElapsed("Reporting Graph Execution"));
      }
      // Fact processing
      //Fact Processing (tot/ice/rel) (2145373/130197/93221): 00:13.565

      sb.append(", " + "Fact Processing");
      sb.append(" (tot/ice/rel) (");
      sb.append(values.totalFacts).append("/");
      sb.append(values.iceFacts).append("/");
      sb.append(values.relevantFacts);
      sb.append("): ").append(getElapsed("Fact Processing"));
      addToStats(sb, "CellCache Write");

      // Each graph dump starts on its own line, and the reporting graph dump appears only when
      // that graph has nodes.
      sb.append("\n").append("Graph ").append(values.getGraphStatsDump());
      if (values.getReportingGraphNodeCount() > 0) {
          sb.append("\n").append("Reporting Graph ").append(values.getReportingGraphStatsDump());
      }
      return sb.toString();
  }
  
	public void
	logStats(String tag, boolean logFormulaStats)
	{
	  // Only do this if logging is enabled
	  if (logger.isInfoEnabled()) {

  		// The tag, when given, leads the line; every label is preceded by a space.
  		StringBuffer sb = new StringBuffer();
  		if (tag != null) {
  		  sb.append(tag).append(": ");
  		}
  
  		sb.append(" ").append("Total").append(": ").append(getElapsed("Total"));
  		sb.append(" ").append("CellCache Read").append(": ").append(getElapsed("CellCache Read"));
  		sb.append(" ").append("Setup").append(": ").append(getElapsed("Setup"));
  		sb.append(" ").append("Formula Resolution").append(": ").append(getElapsed("Formula Resolution"));
      sb.append(" ").append("Fact Processing");
      sb.append(" (total/relevant) (");
      sb.append(values.totalFacts).append("/");
      sb.append(values.relevantFacts);
      sb.append(") ").append(": ").append(getElapsed("Fact Processing"));
      sb.append(" ").append("Rollup").append(" (").append(values.rollups).append(") ").append(": ").append(getElapsed("Rollup"));

      // Formula sections are appended only when they were recorded.
      if (logFormulaStats) {
        String x = getElapsed("Formula Operand Query");
        if (x != UNKNOWN) {
          sb.append(" ").append("Formula Operand Query").append(": ");
          sb.append(x);
        }
        x = getElapsed("Basic Formula Execution");
        if (x != UNKNOWN) {
          sb.append(" ").append("Basic Formula Execution").append(": ");
          sb.append(x);
        }
        x = getElapsed("Post Process");
        if (x != UNKNOWN) {
          sb.append(" ").append("Post Process").append(": ");
          sb.append(x);
        }
      }
      sb.append(" ").append("Final Processing").append(": ").append(getElapsed("Final Processing"));
      sb.append(" ").append("CellCache Write").append(": ").append(getElapsed("CellCache Write"));
      sb.append(" ").append("Security").append(": ").append(getElapsed("Security"));

      //Output that compute was terminated
      if (values.queryTerminated) {
        //append termination reason for terminated queries
        sb.append(" Query terminated");
        // A terminated query without a reason prints just "Query terminated".
        if(values.terminatedReason != null)
          sb.append(" due to " + values.terminatedReason);
      }

  		// First log line; the rates line below is logged separately with its own id prefix.
  		logWithTransactionAndQueryID(sb);

      // Rates are computed only for runs over 500 ms; they are facts per millisecond times 1000.
      // For example, 1,000,000 facts over 2,000 ms gives 500,000 facts/sec.
      double total = values.getElapsedTime("Total");
      if (total > 500) {
        sb = new StringBuffer();
        long factsPerSec = (long)(((double)values.totalFacts)/total * 1000);
        sb.append("Total facts/sec").append(": ").append(factsPerSec);
        double factAggs = values.getElapsedTime("Fact Processing");
        // Each rate needs its own section to exceed 100 ms, so a tiny or unrecorded time cannot
        // produce a huge rate.
        if (factAggs > 100) {
          long factAggsPerSec = (long)(((double)values.totalFacts)/factAggs * 1000);
          sb.append(", ").append("Processed facts/sec").append(": ").append(factAggsPerSec);         
        }
        if (logFormulaStats) {
          double formulaProc = values.getElapsedTime("Basic Formula Execution");
          if (formulaProc > 100) {
            // Uses the basic formula cell count rather than the fact count.
            long formulaProcPerSec = (long)(((double)values.basicFormulaCellCount)/formulaProc * 1000);
            sb.append(", ").append("Basic Formula Execution").append(" per/sec ").append(": ").append(formulaProcPerSec);         
          }
        }
        logWithTransactionAndQueryID(sb);
      }
	  } //is logging enabled
	}

	private String getElapsed(String section) {
	  long elapsed = values.getElapsedTime(section);
	  // Turns -1 into "???"; any other value is formatted by timePrint.
	  String value = elapsed != -1 ? timePrint(elapsed) : UNKNOWN;
	  return value;

	}
	
	public void terminateQuery(String reason)
	{
	  // Picked up by the next logStats call, which appends the reason when it is non-null.
	  values.queryTerminated = true;
	  values.terminatedReason = reason;
	}

	public static Logger getLogger() {
	  return logger;
	}
	
	public QueryStatValues getValues()
	{
	  return values;
	}
	
	protected String
	timePrint(long ms)
	{
	  // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
	  // shared between callers.
	  SimpleDateFormat tf = new SimpleDateFormat("HH:mm:ss.SSS");
	  // Uses UTC so the elapsed milliseconds print as a duration, not as a local clock time. For
	  // example, 14134 ms prints "00:00:14.134", trimmed to "00:14.134".
	  tf.setTimeZone(TimeZone.getTimeZone("UTC"));

	  Date d = new Date(ms);
	  String s = tf.format(d);
	  
	  //take out leading 00: for hours if none.
	  if (s.indexOf("00:") == 0) {
	    // Only a leading "00:" is removed, so durations of an hour or more keep their hours field.
	    s = s.substring(3);
	  }
	  
	  return s;
	}
	
}
