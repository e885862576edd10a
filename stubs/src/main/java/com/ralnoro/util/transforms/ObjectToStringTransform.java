// Stand-in for the platform's com.ralnoro.util.transforms.ObjectToStringTransform (not served by any registry).
package com.ralnoro.util.transforms;

import java.text.NumberFormat;
import java.util.Date;
import java.text.DateFormat;
import java.util.Locale;

/**
 * Turns a value into its text: numbers and dates in the given locale, anything else by toString.
 */
public class ObjectToStringTransform implements TransformInterface {
    public static final ObjectToStringTransform defaultInstance = new ObjectToStringTransform();

    private final Locale locale;

    public ObjectToStringTransform() {
        this(Locale.getDefault());
    }

    public ObjectToStringTransform(Locale locale) {
        this.locale = locale;
    }

    public Object transform(Object value) {
        if (value == null)
            return null;
        if (value instanceof Number)
            return NumberFormat.getInstance(locale).format(value);
        if (value instanceof Date)
            return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format((Date) value);
        return value.toString();
    }
}
