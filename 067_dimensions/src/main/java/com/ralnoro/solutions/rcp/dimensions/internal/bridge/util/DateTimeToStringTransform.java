package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.rcp.commons.ui.Formats;
import com.ralnoro.util.transforms.TransformInterface;

import java.text.DateFormat;
import java.util.Date;

/**
 * A <code>TransformInterface</code> for turning a java.util.Date object into
 * a String.
 */
public final class DateTimeToStringTransform implements TransformInterface {

    /**
     * Transform for converting a Date object to a date string.
     */
    public static final DateTimeToStringTransform DATE = new DateTimeToStringTransform(Formats.DATE);
    
    /**
     * Transform for converting a Date object to a date and time string.
     */
    public static final DateTimeToStringTransform DATE_TIME = new DateTimeToStringTransform(Formats.DATE_TIME);
    
    /**
     * Cell renderer which displays a Date object as a date string.
     */
    public static final DefaultTableCellRenderer DATE_CELL = new DefaultTableCellRenderer(null, DATE);
    
    /**
     * Cell renderer which displays a Date object as a date and time string.
     */
    public static final DefaultTableCellRenderer DATE_TIME_CELL = new DefaultTableCellRenderer(null, DATE_TIME);

    /**
     * Shared by every caller of the static instances; DateFormat is not thread-safe.
     */
    private DateFormat _dateFormat;
    
    /**
     * Constructor.
     */
    private DateTimeToStringTransform(DateFormat dateFormat) {
        super();
        _dateFormat = dateFormat;
    }
        
    /**
     * {@inheritDoc}
     */
    public Object transform(Object obj) {
        // Anything that is not a Date, including null, becomes null, unlike the audit transforms,
        // which return their input.
        if (obj instanceof Date) {
            return transform((Date) obj);
        }
        return null;
    }

    /**
     * A null date gives null instead of being formatted.
     */
    public String transform(Date date) {
        if (date == null) {
            return null;
        }
        return _dateFormat.format(date);
    }

}
