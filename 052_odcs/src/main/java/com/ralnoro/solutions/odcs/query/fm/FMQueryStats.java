package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.query.QueryStats;

import org.apache.log4j.Logger;

/**
 * Tracks the QueryStats specific to the FMQuery. These are counters and
 * timings that get logged by logStats.
 */
public class FMQueryStats extends QueryStats {

    /**
     * Public counters are set directly by the query and related classes; they are not
     * synchronized.
     */
    public int iceFactCount =0;
    public int reFactCount = 0;
    public int ctaFactCount = 0;

    //tracking query perf where accounts must be expanded
    public long standardAccountsTime=0;
    public long reProcessingTime=0;
    public long preCTARollupTime=0;
    public long ctaProcessingTime=0;
    public long totalPostProcessingTime =0;
    public int numberREAccounts = 0;
    public int numberCTAAccounts = 0;
    
    private static final Logger logger = Logger.getLogger(FMQueryStats.class);
    public FMQueryStats(String queryStatsID) 
    {
        super(queryStatsID);
    }

    /**
     * Logs the FMQuery specific stats after the base stats
     */
    @Override
    public void logStats() 
    {
        super.logStats();
        // The message is built only when INFO is enabled, after the base stats have been logged.
        if(logger.isInfoEnabled()){
            StringBuffer buf = new StringBuffer();
            buf.append("Total account behavior processing ").append(timePrint(totalPostProcessingTime));
            buf.append(" ICE facts created: ").append(iceFactCount);
            buf.append(" standard account extract took : ").append(timePrint(standardAccountsTime));
            buf.append(" R/E Processed ").append(numberREAccounts);
            // The R/E and CTA parts each give an account count followed by a fact count and a
            // time.
            buf.append(" accounts creating ").append(reFactCount).append(" facts in ").append((timePrint(reProcessingTime)));
            buf.append(" CTA Processed ").append(numberCTAAccounts);
            buf.append(" accounts creating ").append(ctaFactCount).append(" facts in ").append((timePrint(ctaProcessingTime)));
            logWithTransactionAndQueryID(buf);
        }
    }
}
