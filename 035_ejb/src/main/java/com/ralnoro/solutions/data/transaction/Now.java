/*
 * Both methods read the system clock at each call, one as a Date and one as a JDBC Timestamp with
 * millisecond precision.
 */
package com.ralnoro.solutions.data.transaction;

import java.sql.Timestamp;
import java.util.Date;

/**
 * The current date and time of the services.
 */
public class Now {

    public static Date getDateTime() {
        return new Date();
    }

    /** The current time, as stamped on changes and change events. */
    public static Timestamp getTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }
}
