package com.ralnoro.solutions.odcs.client;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * this class's only purpose in life is to provide performance measurements for ODCS.
 * Elapsed times are reported with millis.
 */
/*
 * methods emulating a javascript timer:
 * void reset() to clear total
 * void restart() to re-establish a start check point
 * long stop() to both stop timing and give the total
 */
public class PerfTimer
{
    /**
     * Formats elapsed millis as minutes, seconds and millis, so durations of an hour or more wrap
     * around in the output.
     */
    static SimpleDateFormat tf =  new SimpleDateFormat("mm:ss.SSS");
    /**
     * Shared by every instance; toString sets this UTC zone on the formatter so elapsed millis are
     * not shifted by the local zone.
     */
    static TimeZone tz = TimeZone.getTimeZone("UTC");
    private String name = "";
    private long lastCheck = 0;
    private long total = 0;
    private boolean running = false;

    public PerfTimer()
    {
        this("");
    }

    public PerfTimer(String name)
    {
        this.name = name;
        // Timing begins at construction, so no separate start call is needed.
        start();
    }
    
    public void reset()
    {
       total = 0;
       lastCheck = 0;
       // Clears the total and begins timing again at once.
       start();
    }	
    
    public void start()
    {
        running = true;
        lastCheck = timeNow();
    }
    
    public void restart()
    {
        start();
    }    
        
    /**
     * Call to stop timing, also stops check accumulation
     * gets accumulated value of last check
     */
    public long stop()
    {
        // Adds the interval since the last check before clearing running, so check then returns
        // the total without adding more.
        total += timeNow()-lastCheck;
        running = false;
        return check();
    }
    
    public String stopString()
    {
        return toString(stop());
    }
    
    /**
     * Call every time you want to report the accumulated-total-elapsed time for the
     * duration of the current session. If you want to low a time-stamp for each step
     * the use sinceCheckString().
     * gets accumulated value
     */
    public long check()
    {
        // While stopped the total is frozen and returned unchanged.
        if (running)
        {
            long timeNow = timeNow();
            total += timeNow-lastCheck;
            lastCheck = timeNow;    
        }
        return total;
    }
    
    public String checkString()
    {
        return toString(check());
    }
    
    /**
     * Call to get elapsed time since last check occurred.  Gets difference between 
     * current value and last check.
     */
    public long sinceCheck()
    {
        long sinceLast = 0;
        // Returns 0 while stopped; while running it also adds the interval to total and moves the
        // checkpoint.
        if (running)
        {
            long timeNow = timeNow();
            sinceLast   = timeNow-lastCheck;
            total += sinceLast;
            lastCheck = timeNow;
        }
        return sinceLast;
    }
    
    public String sinceCheckString()
    {
        return toString(sinceCheck());
    }
        
    public String toString(long toReport)
    {
        // Not synchronized; concurrent calls on the shared formatter can interfere.
        tf.setTimeZone(tz);
        String time = tf.format(new Date(toReport));
        return new StringBuffer().append(name).append(": ").append(time).toString();
    }
    
    public String toString()
    {
        return toString(total);
    }
    
    private long timeNow()
    {
        return System.currentTimeMillis();
    }
}
