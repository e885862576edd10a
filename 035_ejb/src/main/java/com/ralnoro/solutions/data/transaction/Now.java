package com.ralnoro.solutions.data.transaction;

import java.util.Date;

/**
 * The current date and time of the services.
 */
public class Now {

    public static Date getDateTime() {
        return new Date();
    }
}
