package com.ralnoro.solutions.odcs.data;

import org.apache.log4j.Logger;

/**
 * SQL logging statistics. This class is NOT thread-safe.
 */
public final class SQLStats {

    private static final Logger logger = Logger.getLogger(SQLStats.class);

    /** Is logging enabled for the "com.ralnoro.solutions.odcs.data.SQLStats" log? */
    private final boolean enabled = logger.isInfoEnabled();

    /** The SQL statement of interest, or {@code null} */
    private String sql;

    /** The starting timestamp, the result of a call to {@link System#currentTimeMillis()}. */
    private long start;

    /** The timestamp when object load starts, the result of a call to {@link System#currentTimeMillis()}. */
    private long load;

    /** The result row count, 0 if unknown. */
    private int rowCount;

    /** Comma-separated list of parameters, or the empty string if none. */
    private StringBuffer params;

    /**
     * Constructs a SQL logging object for the sql statement supplied.
     * @param sql  the sql statement that was executed, no attempt is made to parse or verify this parameter
     */
    SQLStats(final String sql) {
        // When logging is off, sql and params stay null, so every method that touches params must
        // check enabled first or it fails on the null buffer.
        if (this.enabled) {
            this.sql = sql;
            this.params = new StringBuffer(512);
        }
    }


    /**
     * Records the starting time stamp.
     */
    void start() {
        if (this.enabled) {
            this.start = System.currentTimeMillis();
        }
    }

    /**
     * Records the time stamp when object load starts.
     */
    void load() {
        if (this.enabled) {
            this.load = System.currentTimeMillis();
        }
    }

    /**
     * Stop timing the execution of the SQL statement and log the statistics.
     */
    void stop() {
        stop(null);
    }

    /**
     * Clears all member variables and reverts to the constructed state.
     */
    void clear() {
        if (this.enabled) {
            this.start = 0L;
            this.load = 0L;
            this.params.setLength(0);
            this.rowCount = 0;
        }
    }

    /**
     * Clears all member variables and reverts to the constructed state, then sets the SQL statement.
     * @param sql  the sql statement that was executed, no attempt is made to parse or verify this parameter
     */
    void reset(final String sql) {
        // Assigned even when logging is off; clear() itself does nothing in that case.
        this.sql = sql;
        clear();
    }

    /**
     * Sets the row count statistic to the value supplied.
     * @param rowCount  the new value of this record count statistic
     */
    void setRowCount(final int rowCount) {
        // Stored whether or not logging is enabled; only stop() reads it, and only when enabled.
        this.rowCount = rowCount;
    }


    /**
     * Sets the SQL statement for this statistics collection.
     * @param sql  the sql statement that was executed, no attempt is made to parse or verify this parameter
     */
    void setSQL(final String sql) {
        this.sql = sql;
    }

    /**
     * Adds a separator character between the sql and the parameters.
     * @param buffer  the buffer to append the separator to
     */
    private void appendSeparator(final StringBuffer buffer) {
        buffer.append(" : "); //$NON-NLS-1$
    }

    /**
     * Adds a separator character between parameters.
     */
    private void appendCommaToParams() {
        if (this.params.length() > 0) {
            this.params.append(',');
        }
    }

    /**
     * Adds the parameters to the current list of parameters.
     * @param parameters  the list of objects to log as a comma-separated list, non-numbers are enclosed in quotes
     */
    void addParams(final Object[] parameters) {
        if (this.enabled) {
            // Does not call appendCommaToParams, so earlier params run into the first new value
            // with no comma between them; parameters[0] also throws on an empty array.
            appendValue(this.params, parameters[0]);
            for (int i = 1; i < parameters.length; i++) {
                this.params.append(',');
                appendValue(this.params, parameters[i]);
            }
        }
    }

    /**
     * Adds the parameter to the current list of parameters, strings are enclosed in quotes.
     * @param parameter  the object to log
     */
    void addParam(final Object parameter) {
        if (this.enabled) {
            appendCommaToParams();
            appendValue(this.params, parameter);
        }
    }

    /**
     * Adds the parameter to the current list of parameters.
     * @param parameter  the integer to log
     */
    void addParam(final int parameter) {
        if (this.enabled) {
            appendCommaToParams();
            this.params.append(parameter);
        }
    }

    /**
     * Adds the parameter to the current list of parameters.
     * @param parameter  the number to log
     */
    void addParam(final double parameter) {
        if (this.enabled) {
            appendCommaToParams();
            this.params.append(parameter);
        }
    }

    /**
     * Adds the parameter to the current list of parameters.
     * @param parameter  the boolean to log
     */
    void addParam(final boolean parameter) {
        if (this.enabled) {
            appendCommaToParams();
            this.params.append(parameter);
        }
    }

    /**
     * Adds the parameter to the current list of parameters.
     * @param parameter  the long to log
     */
    void addParam(final long parameter) {
        if (this.enabled) {
            appendCommaToParams();
            this.params.append(parameter);
        }
    }

    /**
     * Stop timing the execution of the SQL statement and log the statistics.
     * @param message  a message to log instead of the timing statistics, or {@code null}
     */
    void stop(final String message) {
        if (!this.enabled) {
            return;
        }

        long stop = System.currentTimeMillis();

        // The 128 allows for the fixed text and the numbers so the buffer rarely has to grow.
        int estimatedSize = this.params.length() + 128;
        if (this.sql != null) {
            estimatedSize += this.sql.length();
        }
        if (message != null) {
            estimatedSize += message.length();
        }

        final StringBuffer buffer = new StringBuffer(estimatedSize);

        // Append the sql statement and parameters combined
        buffer.append(this.sql);
        if (this.params.length() > 0) {
            appendSeparator(buffer);
            buffer.append(this.params);
        }


        // Append the elapsed time in ms, or the message
        appendSeparator(buffer);
        if (message == null) {
            // If start() was never called, start is 0 and elapsed is the whole epoch time.
            long elapsed = stop - this.start;

            buffer.append(this.rowCount).append(" row(s), "); //$NON-NLS-1$
            buffer.append(elapsed).append("ms"); //$NON-NLS-1$

            // The db/load split is shown only when load() was called; elapsed 0 means nothing
            // useful to split.
            if (this.load != 0 && elapsed != 0) {
                buffer.append(" (db: ").append(this.load - this.start); //$NON-NLS-1$
                buffer.append("ms, load: ").append(stop - this.load).append("ms)"); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // The rate is reported only past one second, to avoid wild figures from tiny times;
            // for example 5000 rows in 2500 ms gives 2000 rows/sec.
            if (this.rowCount > 0 && elapsed > 1000) {
                elapsed = (long) ( ( (double) this.rowCount / elapsed) * 1000);
                buffer.append(", ").append(elapsed).append(" rows/sec"); //$NON-NLS-1$ //$NON-NLS-2$
            }

        } else {
            buffer.append(message);
        }

        logger.info(buffer);
    }

    /**
     * Appends the value to the buffer unquoted if the value is a {@link Number} or {@code null}.
     * Other values are quoted with ticks ({@code '}).
     * @param buffer  the buffer to append the formatted object to
     * @param value  the object to convert to a string and append to the buffer
     */
    private static void appendValue(final StringBuffer buffer, final Object value) {
        // Numbers and null are written bare, so a null shows as null rather than 'null'.
        if (value instanceof Number || value == null) {
            buffer.append(value);
        } else {
            buffer.append('\'').append(value).append('\'');
        }
    }

    /**
     * Looks up a class by name, turning the checked ClassNotFoundException into
     * NoClassDefFoundError.
     */
    static Class class$(final String class_) {
        try {
            return Class.forName(class_);
        } catch (final java.lang.ClassNotFoundException x) {
            throw (NoClassDefFoundError) new NoClassDefFoundError(x.getMessage());
        }
    }

}
