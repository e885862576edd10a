package com.ralnoro.solutions.risk.irm.server.jobflowexec;

import com.ralnoro.solutions.risk.irm.server.taskexec.InjectProperty;

import org.apache.logging.log4j.Logger;

/**
 * Busy-waits for a random duration and logs on entry and exit; the logger arrives through property
 * injection, so it must be set before run is called.
 */
public class SimpleJavaTaskImpl implements Runnable {

    @InjectProperty(name = "Logger")
    public Logger logger;
    
    /**
     * Ranges from 0 to just under 5000 ms; the logs use integer division, so 4999 ms shows as 4s.
     */
    long duration = (long) ( Math.random() * 1000 * 5 );
    
    public void run() {
        logger.info("  Running SimpleJavaTaskImpl (" + this.hashCode() + ") with duration of " + duration/1000 + "s");
        long start = System.currentTimeMillis();
        long current = 0;
        do {
            current = System.currentTimeMillis();
        } while ( current - start <= duration );
        logger.info("  Leaving SimpleJavaTaskImpl (" + this.hashCode() + ") with duration of " + duration/1000 + "s");
    }
}
