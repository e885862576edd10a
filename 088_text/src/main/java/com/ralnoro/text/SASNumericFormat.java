/*
 * Adapts numeric SAS formats to java.text.Format, with subclasses supplying informat(String) to a
 * double and format(double) to text. parseObject boxes the informatted double and marks the whole
 * source as consumed. format(Object, ...) lets SASFormat try the value first, then accepts only
 * Number values. Finite numbers go through format(double), and NaN or infinite values print as a
 * padded ".". asteriskArray gives the overflow fill for the format's width. A static registry
 * merges the pattern, exp and Conversion formats for the default locale and keeps a
 * FormatDescription view of it with the same order.
 */
package com.ralnoro.text;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * The base class for all numeric formats. This class subclasses SASFormat, and
 * is the superclass of all number formats.
 * <p>
 */
public abstract class SASNumericFormat extends SASFormat {
    /**
     * The same object as formatInfo, typed as SASFormatInfo; it is set by init.
     */
    protected SASFormatInfo info;
    /**
     * Pattern formats come first, then exp formats, then Conversion formats; descriptions has the
     * same length and order.
     */
    private static Object[] numericFormats;
    private static FormatDescription[] descriptions;

    protected SASNumericFormat() {
    }

    protected void init() {
        // A formatInfo of any other type throws ClassCastException here. asteriskArray reads info,
        // so init must run before it is called.
        info = (SASFormatInfo) formatInfo;
    }

    /**
     * Informats the String source by assuming that source is a valid
     * String representation of a SAS numeric object.
     * <p>
     * The index of parsePosition is set past the last character of
     * <code>source</code>.
     * <p>
     * 
     * @param source
     *            A String specifying a string representation of a SAS numeric.
     * @param parsePosition
     *            An object whose index is updated by this method.
     * @return A Double containing the numeric value of <code>source</code>.
     */
    public Object parseObject(String source, ParsePosition parsePosition) {
        // The index is set past the last character, so the whole source counts as consumed.
        parsePosition.setIndex(source.length());
        // new Double always yields an object, so this never returns null, even when informat
        // returns NaN.
        return new Double(informat(source));
    }

    /**
     * Informats a String representation of a numeric value into it's numeric
     * value.
     * <p>
     * 
     * @param source
     *            the String representation of a numeric value.
     * @return the numeric value represented by <code>source</code>.
     */
    public abstract double informat(String source);

    /**
     * Formats the Object number into a String by using the formatting rules
     * of the current SASFormat.
     * <p>
     * Missing values are formatted as missing; NaN and infinite numbers are
     * formatted as ".".
     * <p>
     * 
     * @param obj
     *            the Object to be formatted by this format.
     * @return <code>toAppendTo</code> with the formatted value appended.
     * @throws IllegalArgumentException
     *             if obj is neither a missing value nor a Number.
     */
    public StringBuffer format(Object obj, StringBuffer toAppendTo,
            FieldPosition pos) {
        // A non-null result means the superclass has already written a missing value or NaN to
        // toAppendTo.
        if (super.format(obj, toAppendTo, pos) != null)
            return toAppendTo;
        // A null obj that the superclass did not handle fails this test and ends in
        // IllegalArgumentException.
        if (!(obj instanceof Number))
            throw new IllegalArgumentException("Cannot format given Object");
        // Every Number is widened to double, so a long above 2^53 can lose precision before it is
        // formatted.
        double number = ((Number) obj).doubleValue();
        // Infinite values print as a padded "." just like NaN.
        if (!Double.isNaN(number) && !Double.isInfinite(number))
            toAppendTo.append(format(number));
        else {
            StringBuffer sb = new StringBuffer(".");
            // Only this placeholder is padded here; finite values are appended exactly as
            // format(double) returns them.
            insertLeadingBlanks(sb);
            toAppendTo.append(sb);
        }
        return toAppendTo;
    }

    public abstract StringBuffer format(double d);

    /**
     * Returns a buffer filled with asterisks, as wide as this format.
     * <p>
     * 
     * @return A StringBuffer filled up with asterisks.
     */
    protected StringBuffer asteriskArray() {
        // The buffer has exactly the format's width, so a value that does not fit can be shown as
        // asterisks without changing the layout.
        StringBuffer array = new StringBuffer(info.getWidth());
        // A width of zero or less yields an empty buffer.
        for (int i = 0; i < info.getWidth(); i++)
            array.append('*');
        return array;
    }

    /**
     * Collects all the numeric formats supported for the default Locale.
     * 
     * @return An Array filled with all the supported formats for that Locale.
     */
    static Object[] getSupportedFormats() {
        Locale locale = Locale.getDefault();
        Object[] patternFormats = NumericValue.getDefinedFormats(locale);
        Object[] expFormats = exp.getDefinedFormats();
        Object[] conversionFormats = Conversion.getDefinedFormats();
        // For example, 10 pattern, 2 exp and 3 conversion formats give 15 slots, with exp entries
        // starting at index 10 and conversion entries at 12.
        int length = patternFormats.length + expFormats.length
                + conversionFormats.length;
        // Overwrites the static caches on every call, so after loading several locales they hold
        // only the last locale's formats.
        numericFormats = new Object[length];
        System.arraycopy(patternFormats, 0, numericFormats, 0,
                patternFormats.length);
        System.arraycopy(expFormats, 0, numericFormats, patternFormats.length,
                expFormats.length);
        System.arraycopy(conversionFormats, 0, numericFormats,
                patternFormats.length + expFormats.length,
                conversionFormats.length);
        // cache the formats as format descriptions
        descriptions = new FormatDescription[numericFormats.length];
        // Each entry must be a FormatDescription, or the cast throws partway through the loop
        // after numericFormats has already been replaced.
        for (int i = 0; i < numericFormats.length; i++)
            descriptions[i] = (FormatDescription) numericFormats[i];
        return numericFormats;
    }

    /**
     * This returns a reference for the cached array of descriptions, so it can
     * be used directly without having to copy the array elements. The cache is
     * filled by the last call to getSupportedFormats.
     * <p>
     * 
     * @return the cached array of numeric format descriptions.
     */
    public static FormatDescription[] getDescriptions() {
        // Returns null if getSupportedFormats has never run.
        return descriptions;
    }
}
