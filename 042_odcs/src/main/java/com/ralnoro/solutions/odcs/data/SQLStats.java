package com.ralnoro.solutions.odcs.data;

import org.apache.log4j.Logger;

/**
 * Provides a convenient mechanism for gathering timing stats on SQL calls and logging them at
 * debug level. It can be used to record either a batch of SQL insert calls, or all of the
 * statements on a single OpCon execute.
 */
public final class SQLStats
{
    private static  final Logger logger = Logger.getLogger(SQLStats.class);
    /**
     * Sampled once per instance; if the log level changes later, this instance keeps its original
     * setting.
     */
    private final   boolean     enabled = logger.isDebugEnabled();
    private         String      sql;
    private         long        start;
    private         long        load;
    private         int         rowCount;
    private         StringBuffer params;

    /**
     * Creates a new instance of SQLStats and stores the sql statement to track when debugging
     * is turned on.
     * @param sql The sql statement to track
     */
    SQLStats(String sql)
    {
        // When debugging is off, sql and params stay null, so every method that touches params
        // must check enabled first.
        if (enabled) {
            this.sql = sql;
            params   = new StringBuffer(512);
        }
    }

    /** Records the start time after verifying that debugging is turned on. */
    void start()
    {
        if (enabled)    start = System.currentTimeMillis();
    }

    /** Records the load time after verifying that debugging is turned on. */
    void load()
    {
        if (enabled)    load = System.currentTimeMillis();
    }

    /** Calls {@link #stop(String)} with a null argument to indicate no error case. */
    void stop()
    {
        stop(null);
    }

    /** Clears all instance information as if no operation had yet been recorded. */
    void clear()
    {
        if (enabled) {
            start    = 0L;
            load     = 0L;
            params.setLength(0);
            rowCount = 0;
        }
    }

    /**
     * Clears all instance information as if no operation had yet been recorded and updates
     * the value of the sql statement to be logged with this instance.
     * @param stmt The new sql statement to track
     */
    void reset(String stmt)
    {
        // This assignment happens even when debugging is off, unlike the constructor's.
        sql = stmt;
        clear();
    }

    /**
     * Indicates the value to be recorded as the row count.
     * @param rowCount The number of rows in the current result set
     */
    void setRowCount(int rowCount)
    {
        // This is stored even when debugging is off; it is only read by stop().
        this.rowCount = rowCount;
    }

    /**
     * Allows one to explicitly define the SQL statement being tracked.
     * @param sql The sql statement to track
     */
    void setSQL(String sql)
    {
            this.sql = sql;
    }

    /** Appends the record separator (a colon surrounded by spaces) to the Stringbuffer. */
    private void appendSeparator(StringBuffer sb)
    {
        sb.append(" : ");
    }

    private void appendCommaToParams()
    {
        // A comma is added only between values, so the first parameter is never preceded by one.
        if (params.length() > 0)    params.append(',');
    }

    /**
     * The first value is written without a leading comma, so an empty array throws
     * ArrayIndexOutOfBoundsException when enabled. Values already in params get no separating
     * comma before vals[0].
     */
    void addParams(Object[] vals)
    {
        if (enabled) {
            appendValue(params, vals[0]);
            for (int i = 1; i < vals.length; i++) {
                params.append(',');
                appendValue(params, vals[i]);
            }
        }
    }

    void addParam(Object val)
    {
        if (enabled) {
            appendCommaToParams();
            appendValue(params, val);
        }
    }

    void addParam(int val)
    {
        if (enabled) {
            appendCommaToParams();
            params.append(val);
        }
    }

    void addParam(double val)
    {
        if (enabled) {
            appendCommaToParams();
            params.append(val);
        }
    }

    void addParam(boolean val)
    {
        if (enabled) {
            appendCommaToParams();
            params.append(val);
        }
    }

    void addParam(long val)
    {
        if (enabled) {
            appendCommaToParams();
            params.append(val);
        }
    }

    /**
     * Stops the current timer for this instance and logs the SQL statement and its parameters,
     * followed either by the timing data or, if the error argument is not null, by the error.
     * <br/>
     * <br/>
     * Without an error the following information is output:
     * <ol>
     * <li>The number of rows retrieved (as supplied via {@link #setRowCount(int)}) and the
     * complete elapsed time (in milliseconds) from a start call to a stop call.</li>
     * <li>If load has also been called, the time spent in the database and the time required to
     * load the results.</li>
     * <li>If rows were retrieved and the call took more than a second, the rows/sec measure.</li>
     * </ol>
     * Any error argument results in the timing data being discarded, so don't use this call to
     * specify errors when you really want performance information.
     * @param error An optional error to record
     */
    void stop(String error)
    {
        if (!enabled)   return;

        long stop = System.currentTimeMillis();
        // The 128 leaves room for the separators and timing text, so the buffer rarely grows.
        int len = (128 + params.length());
        if (sql != null)    len += sql.length();
        if (error != null)  len += error.length();
        StringBuffer sb = new StringBuffer(len);
        // A null sql is written as the text "null".
        sb.append(sql);

        if (params.length() > 0) {
            appendSeparator(sb);
            sb.append(params);
        }
        appendSeparator(sb);

        if (error == null) {
            long total = (stop - start);
            sb.append(rowCount).append(" row(s), ");
            sb.append(total).append("ms");
            // The db/load split is shown only if load() was called since the last clear; a zero
            // total leaves it out.
            if (load != 0L && total != 0L) {
                sb.append(" (db: ").append(load - start);
                sb.append("ms, load: ").append((stop - load)).append("ms)");
            }
            // For example, 5000 rows in 2500ms gives (5000 / 2500) * 1000 = 2000 rows/sec. Calls
            // of a second or less are skipped so short runs don't give noisy rates.
            if (rowCount > 0 && total > 1000L) {
                long rowsPerSec = (long)(((double)rowCount / (double)total) * 1000.0D);
                sb.append(", ").append(rowsPerSec).append(" rows/sec");
            }
        } else {
            sb.append(error);
        }
        logger.debug(sb);
    }

    private static void appendValue(StringBuffer sb, Object v)
    {
        // Numbers and null go in bare; everything else, including Booleans and Dates, is wrapped
        // in single quotes.
        if (v instanceof Number || v == null) {
            sb.append(v);
        } else {
            sb.append('\'').append(v).append('\'');
        }
    }
}
