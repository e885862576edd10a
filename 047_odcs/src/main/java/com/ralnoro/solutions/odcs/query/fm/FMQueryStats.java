/*
 * Adds financial-management counters and timings (ICE, R/E and CTA facts and accounts, and
 * processing times) to the base query statistics, all public, starting at zero and only read here,
 * and logs them as one info line after the base stats.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.query.QueryStats;

import org.apache.log4j.Logger;

public class FMQueryStats extends QueryStats {
    private static final Logger logger = Logger.getLogger(FMQueryStats.class);

    public int iceFactCount = 0;
    public int reFactCount = 0;
    public int ctaFactCount = 0;
    public long standardAccountsTime = 0;
    public long reProcessingTime = 0;
    public long preCTARollupTime = 0;
    public long ctaProcessingTime = 0;
    public long totalPostProcessingTime = 0;
    public int numberREAccounts = 0;
    public int numberCTAAccounts = 0;

    public FMQueryStats(String queryID) {
        super(queryID);
    }

    public void logStats() {
        super.logStats();
        // The message is built only when info logging is enabled, so a disabled logger costs no
        // string work.
        if (logger.isInfoEnabled()) {
        StringBuffer sb = new StringBuffer();
        sb.append("Total account behavior processing ").append(timePrint(totalPostProcessingTime));
        sb.append(" ICE facts created: ").append(iceFactCount);
        sb.append(" standard account extract took : ").append(timePrint(standardAccountsTime));
        sb.append(" R/E Processed ").append(numberREAccounts);
        // Each R/E or CTA clause continues the account count appended just before it, then gives
        // the facts created and the elapsed time.
        sb.append(" accounts creating ").append(reFactCount).append(" facts in ").append(timePrint(reProcessingTime));
        sb.append(" CTA Processed ").append(numberCTAAccounts);
        sb.append(" accounts creating ").append(ctaFactCount).append(" facts in ").append(timePrint(ctaProcessingTime));
        logWithTransactionAndQueryID(sb);
    	}
    }
}
