package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.query.base.QueryLog;
import com.ralnoro.solutions.odcs.query.base.QueryStats;

/**
 * Records statistics for an FMS query execution.
 *
 */
public class FMSQueryStats extends QueryStats {
	/**
	 * # ICE facts Created triggered by rep/ent.
	 */
	public int iceFactCount = 0;
	/**
	 * # Rep/Ent related facts created.
	 */
	public int reFactCount = 0;	
	/**
	 * # CTA related facts created.
	 */
	public int ctaFactCount = 0;
	
	
	/**
	 * Time to process all Rep/Ent related account behavior.
	 */
	public long reProcessingTime = 0;
	/**
	 * Time to process all CTA related account behavior.
	 */
	public long ctaProcessingTime = 0;
	/**
	 * Total post-processing time. This typically includes
	 * all ICE/CTA/R&E with a measure.
	 */
	public long totalPostProcessingTime = 0;
	
	/**
	 * Counters of ICE, R/E and CTA items processed, as opposed to the facts they created above.
	 */
	public int reCount = 0;
	public int ctaCount = 0;
	
	public int iceCount = 0;

    /**
     * Logs run stats to the logger.
     */
	public void logStats() {
		super.logStats();
		// The message is built only when info logging is on, after the base class has logged its
		// own stats.
		if (getLogger().isInfoEnabled()) {
			StringBuffer sb = new StringBuffer();
			// Log account behavior processing stats.
			sb.append("Total account behavior processing ").append(QueryLog.timePrint(totalPostProcessingTime));
			sb.append(" ICE processed: ").append(iceCount);
			sb.append(" ICE facts created: ").append(iceFactCount);
			sb.append(" R/E Processed ").append(reCount);
			sb.append(" accounts creating ").append(reFactCount).append(" facts in ");
			sb.append(QueryLog.timePrint(reProcessingTime));
			sb.append(" CTA Processed ").append(ctaCount);
			sb.append(" accounts creating ").append(ctaFactCount).append(" facts in ");
			sb.append(QueryLog.timePrint(ctaProcessingTime));
			logWithTransactionAndQueryID(sb);
		}
	 }
}
