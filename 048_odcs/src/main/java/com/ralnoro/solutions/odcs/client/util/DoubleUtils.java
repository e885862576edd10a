package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.util.NaNConstants;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * This class provides helper methods for writing doubles to the database, for sending doubles over http, for formatting
 * double values, and for comparing double values.
 * <p>
 * Of particular note is the number of multiple different NaNs floating point values that are not equal.
 * <p>
 * Doubles are written and read as long bit patterns in big-endian order, see {@link java.io.DataInput} and
 * {@link java.io.DataOutput}.
 */
public final class DoubleUtils {
    /**
     * Number of consecutive NaN bit patterns, counted from the base pattern, that map to distinct
     * reserved values.
     */
    private static final int NAN_MAX_DELTA = 20;

    /**
     * Spacing of the reserved values: NaN offset k is stored as (k+1) * 1.0E-306, so offset 0
     * becomes 1.0E-306 and offset 19 becomes 2.0E-305.
     */
    private static final double MIN_DB_DOUBLE = 1.0E-306;

    /**
     * Bit patters between {@value #MIN_DB_DOUBLE} and this number, a positive number near the smallest representable positive
     * double value, are reserved for use by the solutions software.
     * One component of the double value is used as an index.
     */
    public static final double MAX_DB_DOUBLE = 2e-305;

    /** Precomputed, for speed. */
    private static final double INVERSE_MIN_DB_DOUBLE = 1E306;

    /**
     * Create a NumberFormat which displays infinity properly i.e. as "Inf" instead of "\u221E".
     * 
     * @return an "all-purpose" and NaN-useful NumberFormat.
     */
    public static NumberFormat getNumberFormat() {
        NumberFormat formatter = NumberFormat.getInstance();

        try {
            DecimalFormat df = (DecimalFormat) formatter;
            DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
            symbols.setInfinity("Inf");
            df.setDecimalFormatSymbols(symbols);
        } catch (ClassCastException x) {
            // must not be decimal format
        }

        return formatter;
    }

    /**
     * @param d
     * @return whether the double is a negative zero
     */
    public static boolean isNegativeZero(double d) {
        // Negative zero equals zero under ==, so the sign shows only through 1/d, which is
        // negative infinity.
        return (d == 0) && ((1D / d) < 0D);
    }

    /**
     * Note this only tests for the double values that are <i>reserved</i>, not their <i>interpretation</i> nor <i>usage</i>.
     * 
     * @param d
     * @return whether the double is a reserved value.
     */
    public static boolean isReservedValue(double d) {
        return (d > 0D) && (d <= MAX_DB_DOUBLE);
    }

    /**
     * Converts a NaN to a reserved positive value no greater than {@link #MAX_DB_DOUBLE}, to prepare a value for
     * writing to the database.
     * 
     * @param d
     * @return the value to store in the database.
     */
    public static double toDatabase(double d) {
        if (Double.isNaN(d)) {
            // Offset of this NaN from the base pattern; other NaNs, including Double.NaN, fall
            // outside 0..19 and collapse to MAX_DB_DOUBLE.
            long delta = Double.doubleToRawLongBits(d) - 0xffff000000000001L;
            if ((delta >= 0L) && (delta < NAN_MAX_DELTA)) {
                return MIN_DB_DOUBLE * ((double) (delta + 1));
            }
            // outside supported range of NaNs
            return MAX_DB_DOUBLE;

        } else if (isReservedValue(d)) {
            // reserved positive doubles go to zero, except for NaNs
            return 0D;
        }

        return d;
    }

    /**
     * Converts a positive double in database range to an NaN, inverse of {@link #toDatabase(double)}.
     * 
     * @param d
     * @return the value read from the database.
     */
    public static double fromDatabase(double d) {
        if (isReservedValue(d)) {
            // Rounding recovers k+1 from (k+1)*1.0E-306; the trailing -1 turns it back into
            // offset k.
            long delta = Math.round(d * INVERSE_MIN_DB_DOUBLE);
            return Double.longBitsToDouble(delta + 0xffff000000000001L - 1);
        }
        return d;
    }

    /**
     * Formats the given double values into a StringBuffer.
     * 
     * @param doubles may be null.
     * @param limit the maximum number of doubles to include in the format.
     * @param sb
     * @return the StringBuffer that was appended to.
     */
    public static StringBuffer toString(double[] doubles, int limit, StringBuffer sb) {
        if (doubles == null) {
            sb.append("null");
            return sb;
        }

        NumberFormat formatter = null;

        sb.append('[');
        // A limit of zero or less prints "[" followed by ", ...]" for a non-empty array.
        int len = Math.min(limit, doubles.length);
        for (int i = 0; i < len; i++) {
            if (0 < i) {
                sb.append(", ");
            }
            if (Double.isNaN(doubles[i])) {
                sb.append(NaNConstants.nanToString(doubles[i]));
            } else {
                // The formatter is created lazily so all-NaN arrays never build one.
                if (formatter == null) {
                    formatter = getNumberFormat();
                }
                sb.append(formatter.format(doubles[i]));
            }
        }
        if (len < doubles.length) {
            sb.append(", ...");
        }
        sb.append(']');

        return sb;
    }

    /**
     * @param doubles may be null.
     * @param limit the maximum number of doubles to include in the format.
     * @return a string representation of the given doubles.
     */
    public static String toString(double[] doubles, int limit) {
        StringBuffer sb = new StringBuffer(100);
        DoubleUtils.toString(doubles, limit, sb);
        return sb.toString();
    }

    /**
     * @param d
     * @return the string of a number, a NaN, or an infinity, with details revealed.
     */
    public static String toString(double d) {
        if (Double.isNaN(d)) {
            return NaNConstants.nanToString(d);
        }

        return getNumberFormat().format(d);
    }

    /**
     * Write out a double as a long bit pattern, in big-endian order.
     * 
     * @param oos
     * @param d
     * @throws IOException
     */
    public static void writeDouble(DataOutput oos, double d) throws IOException {
        oos.writeLong(Double.doubleToRawLongBits(d));
    }

    /**
     * Write out doubles into bytes.
     * 
     * @param oos
     * @param d
     * @throws IOException
     */
    public static void writeArray(DataOutput oos, double[] d) throws IOException {
        // A length of -1 stands for null; readArray returns null for any negative length.
        if (d == null) {
            oos.writeInt(-1);
            return;
        }

        oos.writeInt(d.length);
        for (int i = 0; i < d.length; i++) {
            writeDouble(oos, d[i]);
        }
    }

    /**
     * Read in a double from eight bytes in big-endian order.
     * 
     * @param ois
     * @return the double
     * @throws IOException
     */
    public static double readDouble(DataInput ois) throws IOException {
        return Double.longBitsToDouble(ois.readLong());
    }

    /**
     * Read in doubles from bytes.
     * 
     * @param ois
     * @return the doubles, or null if a negative size was read.
     * @throws IOException
     */
    public static double[] readArray(DataInput ois) throws IOException {
        int size = ois.readInt();
        if (size < 0) {
            return null;
        }

        double[] d = new double[size];
        for (int i = 0; i < d.length; i++) {
            d[i] = readDouble(ois);
        }
        return d;
    }

    /**
     * Compares two doubles for nearness.
     * 
     * @param expected
     * @param actual
     * @param epsilon if combining tolerances, the absolute epsilon
     * @param useNaNVariants whether to consider NaN variants is using.
     * @return whether the doubles are tolerably different.
     */
    public static boolean equals(double expected, double actual, double epsilon, boolean useNaNVariants) {
        if (Double.isNaN(expected)) {
            if (Double.isNaN(actual)) {
                return useNaNVariants ? equalsNaN(expected, actual) : true;
            }

            // expected NaN, actual real number
            return false;
        }

        if (Double.isNaN(actual)) {
            // expected number and actual NaN
            return false;
        }

        // Tolerance is absolute plus relative: with epsilon 0.01 and expected 100, differences up
        // to 1.01 pass.
        assert (epsilon >= 0) && (epsilon < 1);

        double ad = Math.abs(actual - expected);
        double ae = Math.abs(expected);

        return (expected == actual) || (ad <= (epsilon + epsilon * ae));
    }

    /**
     * Compares two doubles for near-equality or differences smaller than the cutoff.
     * 
     * @param expected
     * @param actual
     * @param epsilon if combining tolerances, the absolute epsilon
     * @param useNaNVariants whether to consider NaN variants is using.
     * @param cutoff
     * @return whether the doubles are insignificantly different.
     */
    public static boolean equals(double expected, double actual, double epsilon, boolean useNaNVariants, double cutoff) {
        if (!equals(expected, actual, epsilon, useNaNVariants)) {
            double diff = expected - actual;
            // must always return false if the cutoff is negative
            if ((diff < cutoff) && (diff > -cutoff)) {
                return true;
            }
            // neither near enough nor below the cutoff
            return false;
        }
        return true;
    }

    /**
     * Compares two doubles for near-equality, without accommodating any NaN variants.
     * 
     * @param e
     * @param a
     * @param epsilon
     * @return whether the doubles are tolerably different.
     */
    public static boolean equals(double e, double a, double epsilon) {
        return equals(e, a, epsilon, false);
    }

    /**
     * @param nan1 must be an NaN, verified by caller
     * @param nan2 must be an NaN, verified by caller
     * @return whether the NaNs are the same, have the same bits set
     */
    private static boolean equalsNaN(double nan1, double nan2) {
        long long1 = Double.doubleToRawLongBits(nan1);
        long long2 = Double.doubleToRawLongBits(nan2);

        return (long1 == long2);
    }

    /**
     * Prevents use of the constructor.
     */
    private DoubleUtils() {
        super();
    }
}
