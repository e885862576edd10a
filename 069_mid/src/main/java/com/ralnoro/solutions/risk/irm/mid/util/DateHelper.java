/*
 * Gives the server's current time as a new Date from one place.
 */
package com.ralnoro.solutions.risk.irm.mid.util;

import java.util.Date;

/**
 * Date helpers of the mid-tier.
 */
public final class DateHelper
{
    private DateHelper()
    {
    }

    /**
     * @return the current time of the server
     */
    public static Date getNow()
    {
        return new Date();
    }
}
