/*
 * Wraps a QueryStatValues that holds step timings, fact counters and termination state for this
 * instance, and formats them into info-level lines through a class-wide logger.
 * QuerySecurityFilter also writes to that logger via getLogger. Callers bracket steps with start
 * and end by name. logStats reads fixed step names such as "Total" and "Rollup", so only steps
 * started and ended under those exact strings show a time. setQueryID makes each line carry the ID
 * in brackets.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

/**
 * Collect query statistics
 */
public class QueryStats
{
	/**
	 * Static, so every instance and getLogger share one logger.
	 */
	private static ODCSLogger logger = new ODCSLogger( QueryStats.class.getName() );
	private QueryStatValues values = new QueryStatValues();

	/** Mark start of named step */
	public void start( String name )
	{
		values.start( name );
	}

	/** Mark end of named step */
	public void end( String name )
	{
		values.end( name );
	}

	/** Set query ID for next log */
	public void setQueryID( String id )
	{
		values.setQueryID( id );
	}

	/** Log message prefixed with the query ID */
	public void logWithTransactionAndQueryID( StringBuffer msg )
	{
		StringBuffer buf = new StringBuffer();

		// With no ID set, the message is logged without a prefix.
		if( values.getQueryID() != null )
			buf.append( "[" ).append( values.getQueryID() ).append( "] " );

		buf.append( msg );

		if( logger.isInfoEnabled() )
			logger.info( buf.toString() );
	}

	/** Used to log query stats */
	public void logStats()
	{
		if( logger.isInfoEnabled() )
			{
			StringBuffer buf = new StringBuffer();
			// Steps never timed print as "???" through getElapsed.
			buf.append( " " ).append( "Total" ).append( ": " ).append( getElapsed( "Total" ) );

			buf.append( " " ).append( "Setup" ).append( ": " ).append( getElapsed( "Setup" ) );

			buf.append( " " ).append( "Formula Resolution" ).append( ": " ).append( getElapsed( "Formula Resolution" ) );

			buf.append( " " ).append( "Fact Processing" );
			buf.append( " (total/filtered/excluded/formulaTrapped/relevant) (" );
			buf.append( values.totalFacts ).append( "/" );
			buf.append( values.filteredFacts ).append( "/" );
			buf.append( values.excludedFacts ).append( "/" );
			buf.append( values.formulaTrappedFacts ).append( "/" );
			buf.append( values.relevantFacts ).append( ") " ).append( ": " );
			buf.append( getElapsed( "Fact Processing" ) );

			buf.append( " " ).append( "Rollup" ).append( " (" ).append( values.rollups ).append( ") " ).append( ": " ).append( getElapsed( "Rollup" ) );

			buf.append( " " ).append( "Formula Operand Query" ).append( ": " ).append( getElapsed( "Formula Operand Query" ) );

			buf.append( " " ).append( "Basic Formula Execution" ).append( ": " ).append( getElapsed( "Basic Formula Execution" ) );

			buf.append( " " ).append( "Post Process" ).append( ": " ).append( getElapsed( "Post Process" ) );

			buf.append( " " ).append( "Report Formula Execution" ).append( ": " ).append( getElapsed( "Report Formula Execution" ) );

			// The reason is printed only when terminateQuery supplied a non-null one.
			if( values.queryTerminated )
				{
				buf.append( " Query terminated" );
				if( values.terminatedReason != null )
					buf.append( " due to " ).append( values.terminatedReason );
				}

			// write out the stats log line
			logWithTransactionAndQueryID( buf );

			// optionally write out how fast the facts were processed
			if( values.getElapsedTime( "Total" ) > 1000 )
				{
				buf = new StringBuffer();

				long factsPerSec = (long)((double)values.totalFacts / values.getElapsedTime( "Total" ) * 1000.0);
				buf.append( "Total facts/sec" ).append( ": " ).append( factsPerSec );

				// The processed rate divides the same total fact count by the fact-processing time
				// alone.
				if( values.getElapsedTime( "Fact Processing" ) > 1000 )
					{
					factsPerSec = (long)((double)values.totalFacts / values.getElapsedTime( "Fact Processing" ) * 1000.0);
					buf.append( ", " ).append( "Processed facts/sec" ).append( ": " ).append( factsPerSec );
					}
				logWithTransactionAndQueryID( buf );
				}
			}
	}

	/**
	 * Gets elapsed time string for passed step
	 *
	 * @param stepName step name
	 * @return String formatted elapsed time, or "???" if none was recorded
	 */
	private String getElapsed( String stepName )
	{
		long elapsed = values.getElapsedTime( stepName );
		String elapsedStr = "???";
		// Zero or negative elapsed times print as "???".
		if( elapsed > 0 )
			elapsedStr = QueryLog.timePrint( elapsed );

		return elapsedStr;
	}

	/** flag query termination */
	public void terminateQuery( String whyTerminate )
	{
		// logStats reports both values in the next stats line.
		values.queryTerminated = true;
		values.terminatedReason = whyTerminate;
	}

	public static ODCSLogger getLogger()
	{
		return logger;
	}

	/**
	 * Returns the live object, so changes made through it appear in logStats.
	 */
	public QueryStatValues getValues()
	{
		return values;
	}
}
