/*
 * QueryStats collects per-query timings and fact counters in a QueryStatValues and writes them to
 * log4j at info level. Callers bracket each named phase with start and end, may call
 * terminateQuery, and then call logStats. logStats turns each phase timer into an HH:mm:ss.SSS
 * string, or "???" when the timer has no value. It logs one line tagged with the query ID, plus a
 * throughput line when the total time exceeds 500 ms.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.QueryStatValues;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Logs stats about an individual query.
 * 
 */
public class QueryStats {
	private static final Logger logger = Logger.getLogger(QueryStats.class);
	public static final boolean LOG_FORMULA_STATS = true;
	public static final boolean DONT_LOG_FORMULA_STATS = false;
	/**
	 * logStats compares strings against this marker by reference, which works because getElapsed
	 * returns this exact constant whenever a timer is missing.
	 */
	private static final String UNKNOWN = "???";

	/**
	 * getValues exposes this object, so callers can update the fact and rollup counters that
	 * logStats reads directly.
	 */
	private QueryStatValues values = new QueryStatValues();

	/**
	 * Create an empty QueryStats
	 * 
	 * @param queryID
	 *          the id of the query these stats belong to
	 */
	public QueryStats(final String queryID) {
		values.setQueryID(queryID);
	}

	/**
	 * Start timer
	 */
	public void start(final String timer) {
		values.start(timer);
	}

	/**
	 * End timer
	 */
	public void end(final String timer) {
		values.end(timer);
	}

	/**
	 * The "[queryID] " prefix is added only when an ID was set, so a null ID gives an untagged
	 * line.
	 */
	public void logWithTransactionAndQueryID(final StringBuffer sb) {
		final StringBuffer info = new StringBuffer();
		if (values.getQueryID() != null) {
			info.append("[").append(values.getQueryID()).append("] ");
		}
		info.append(sb);
		if (logger.isInfoEnabled()) {
			logger.info(info.toString());
		}
	}

	/**
	 * Log all stats
	 */
	public void logStats() {
		logStats(null, true);
	}

	/**
	 * Log all stats
	 */
	
	public void logStats(final String comment, final boolean logFormulaStats) {
		// When info logging is off, no string is built and neither line is written.
		if (logger.isInfoEnabled()) {
			final StringBuffer sb = new StringBuffer();
			if (comment != null) {
				sb.append(comment).append(": ");
			}
			sb.append(" ").append("Total").append(": ").append(getElapsed("Total"));
			sb.append(" ").append("CellCache Read").append(": ").append(
						getElapsed("CellCache Read"));
			sb.append(" ").append("Setup").append(": ").append(
						getElapsed("Setup"));
			sb.append(" ").append("Formula Resolution").append(": ").append(
						getElapsed("Formula Resolution"));
			sb.append(" ").append("Fact Processing");
			sb.append(" (total/filtered/excluded/invalid/trapped/relevant) (");
			sb.append(values.totalFacts).append("/");
			sb.append(values.filteredFacts).append("/");
			sb.append(values.excludedFacts).append("/");
			sb.append(values.invalidFacts).append("/");
			sb.append(values.formulaTrappedFacts).append("/");
			sb.append(values.relevantFacts).append(") ").append(": ");
			sb.append(getElapsed("Fact Processing"));
			sb.append(" ").append("Rollup").append(" (").append(values.rollups).append(") ").append(": ").append(
						getElapsed("Rollup"));
			// These optional phases appear only when their timer was recorded, while the fixed
			// phases always print and show "???" when missing.
			if (logFormulaStats) {
				final String formulaOperandQueryTime = getElapsed("Formula Operand Query");
				if (formulaOperandQueryTime != UNKNOWN) {
					sb.append(" ").append("Formula Operand Query").append(": ");
					sb.append(formulaOperandQueryTime);
				}
				final String formulaTime = getElapsed("Basic Formula Execution");
				if (formulaTime != UNKNOWN) {
					sb.append(" ").append("Basic Formula Execution").append(": ");
					sb.append(formulaTime);
				}

				final String postProcessTime = getElapsed("Post Process");
				if (postProcessTime != UNKNOWN) {
					sb.append(" ").append("Post Process").append(": ");
					sb.append(postProcessTime);
				}
				if (LOG_FORMULA_STATS) {
					final String reportFormulaTime = getElapsed("Report Formula Execution");
					if (reportFormulaTime != UNKNOWN) {
						sb.append(" ").append("Report Formula Execution").append(": ");
						sb.append(reportFormulaTime);
					}
				}
			}
			sb.append(" ").append("Final Processing").append(": ").append(
						getElapsed("Final Processing"));
			sb.append(" ").append("CellCache Write").append(": ").append(
						getElapsed("CellCache Write"));
			sb.append(" ").append("Security").append(": ").append(getElapsed("Security"));
			// terminateQuery sets these fields, so the reason shows only if it was called before
			// logging.
			if (values.queryTerminated) {
				sb.append(" Query terminated");
				if (values.terminatedReason != null) {
					sb.append(" due to ").append(values.terminatedReason);
				}
			}
			logWithTransactionAndQueryID(sb);
			// Rates are per second from millisecond timers, for example 2,000 facts over 800 ms
			// gives 2000 / 800 * 1000 = 2,500.
			if (values.getElapsedTime("Total") > 500) {
				final StringBuffer sb2 = new StringBuffer();
				double elapsedTime = values.getElapsedTime("Total");
				long factsPerSecond = (long) (((double) values.totalFacts / elapsedTime) * 1000);
				sb2.append("Total facts/sec").append(": ").append(factsPerSecond);
				elapsedTime = values.getElapsedTime("Fact Processing");
				// The 100 ms floor excludes a missing timer (-1) and very short phases whose rate
				// would be misleading.
				if (elapsedTime > 100) {
					final long factsProcPerSecond = (long) (((double) values.totalFacts / elapsedTime) * 1000);
					sb2.append(", ").append("Processed facts/sec").append(": ").append(factsProcPerSecond);
				}
				if (logFormulaStats && values.getElapsedTime("Basic Formula Execution") > 100) {
					// This rate uses basicFormulaCellCount, not fact counts, divided by the
					// formula execution time.
					final long cellsPerSecond = (long) (((double) values.basicFormulaCellCount / values.getElapsedTime("Basic Formula Execution")) * 1000);
					sb2.append(", ").append("Basic Formula Execution").append(" per/sec ").append(": ").append(
								cellsPerSecond);
				}
				logWithTransactionAndQueryID(sb2);
			}
		}
	}

	private String getElapsed(final String code) {
		final long elapsed = values.getElapsedTime(code);
		// A value of -1 from QueryStatValues means no measurement and maps to UNKNOWN.
		return (elapsed != -1) ? timePrint(elapsed) : UNKNOWN;
	}

	public void terminateQuery(final String reason) {
		values.queryTerminated = true;
		values.terminatedReason = reason;
	}

	/**
	 * Get the logger
	 * 
	 * @return the logger used for query stats
	 */
	public static Logger getLogger() {
		return logger;
	}

	public QueryStatValues getValues() {
		return values;
	}

	/**
	 * The elapsed milliseconds are read as a time of day, so 83,456 ms prints as 00:01:23.456 and
	 * the hour field covers only 0 to 23.
	 */
	protected String timePrint(final long elapsedTime) {
		final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
		// Uses UTC so a duration is not shifted by the local time zone.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return dateFormat.format(new Date(elapsedTime));
	}
}
