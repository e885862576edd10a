// Stand-in for the platform's date prompt value (a point in time).
package com.ralnoro.util;

import java.util.Date;

public class DatePeriod extends Date {
    private static final long serialVersionUID = 1L;

    public DatePeriod(long time) {
        super(time);
    }
}
