package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.util.NaNConstants;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * Handles type and formatting conversions between Java and SQL.
 */
public final class DoubleUtils {
    /**
     * Number of NaN variants that get their own database encoding; other NaNs all map to
     * MAX_DB_DOUBLE.
     */
    private static final int NAN_MAX_DELTA = 20;
    /**
     * Tiny positive values in (0, MAX_DB_DOUBLE] are reserved to carry NaN variants through a
     * database that cannot store NaN.
     */
    private static final double MIN_DB_DOUBLE = 1e-306;
    public static final double MAX_DB_DOUBLE = 2e-305;
    private static final double INVERSE_MIN_DB_DOUBLE = 1e306;

    /**
     * Creates a number format that renders infinity as "Inf".
     * @return NumberFormat
     */
    public static NumberFormat getNumberFormat() {
        NumberFormat formatter = NumberFormat.getInstance(); //can handle any number

        try {
            // The cast only succeeds when the default locale yields a DecimalFormat; otherwise
            // infinity keeps the default symbol.
            DecimalFormat df = (DecimalFormat)formatter;
            DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
            symbols.setInfinity("Inf");

            df.setDecimalFormatSymbols(symbols);
        } catch (ClassCastException cce) {
            // Do nothing; the plain NumberFormat is still usable
        }
        return formatter;
    }

    /**
     * Checks if the double is negative zero
     *
     * @param d the double to check
     * @return true if negative zero
     */
    public static boolean isNegativeZero(double d) {
        // -0.0 == 0.0 is true, so the sign is detected by dividing: 1/-0.0 is negative infinity.
        return d == 0.0 && 1.0/d < 0;
    }

    /**
     * Checks if the double lies in the range reserved for storing NaN variants
     * in the database, i.e. greater than zero and at most MAX_DB_DOUBLE.
     *
     * @param d the double to check
     * @return true if in the reserved range
     */
    public static boolean isReservedValue(double d) {
        return (d > 0.0 && d <= MAX_DB_DOUBLE);
    }

    /**
     * Converts the double for insert into the database.
     *
     * @param d the double
     * @return a double suitable for insertion into the table
     */
    public static double toDatabase(double d) {
        if (Double.isNaN(d)) {
            // offset from the raw bit pattern of the base NaN variant
            long delta = Double.doubleToRawLongBits(d) - (-281474976710655L);
            if (delta >= 0 && delta < NAN_MAX_DELTA)
                return (MIN_DB_DOUBLE * (delta + 1));
            else
                return MAX_DB_DOUBLE;
        } else if (DoubleUtils.isReservedValue(d)) {
            // Real values in the reserved range are flushed to zero so they cannot be read back as
            // NaN.
            return 0.0d;
        } else {
            return d;
        }
    }

    /**
     * Converts a double read from the database back, restoring NaN variants.
     *
     * @param d the double from the database
     * @return the original double
     */
    public static double fromDatabase(double d) {
        if (DoubleUtils.isReservedValue(d)) {
            // Inverts toDatabase: 4e-306 * 1e306 is about 4, and subtracting 1 restores offset 3;
            // the product is rounded, so a few ulps below 4 still give 4.
            long delta = Math.round(d * INVERSE_MIN_DB_DOUBLE);
            return Double.longBitsToDouble(delta + (-281474976710655L) - 1);
        } else {
            return d;
        }
    }

    /**
     * Appends a string form of at most {@code length} elements of the array
     * to the buffer.  Intended for debugging.
     *
     * @return the buffer
     */
    public static StringBuffer toString(double[] d, int length, StringBuffer prefix) {
        if (d == null) {
            prefix.append("null");
            return prefix;
        }

        NumberFormat formatter = null;
        prefix.append('[');
        int len = Math.min(length, d.length);
        for (int i = 0 ; i < len; i++) {
            if (i > 0) prefix.append(", ");
            if (Double.isNaN(d[i]))
                prefix.append(NaNConstants.nanToString(d[i]));
            else {
                if (formatter == null) formatter = getNumberFormat();
                prefix.append(formatter.format(d[i]));
            }
        }
        if (len < d.length)
            prefix.append(", ...");
        prefix.append(']');

        return prefix;
    }
    /**
     * Gets a string form of at most {@code length} elements of the array.
     * Intended for debugging.
     *
     * @return String conversion of array
     */
    public static String toString(double[] d, int length) {
        StringBuffer sb = new StringBuffer(100);
        toString(d, length, sb);
        return sb.toString();
    }

    /**
     * Gets a string version of a double.
     *
     * @return String conversion
     */
    public static String toString(double d) {
        if (Double.isNaN(d))
            return NaNConstants.nanToString(d);
        else
            return getNumberFormat().format(d);
    }

    /**
     * Writes a double to a DataOutput.  The double is written
     * in a lossless format.
     *
     * @param oos the data stream
     * @throws IOException io error
     * @see #readDouble(DataInput)
     */
    public static void writeDouble(DataOutput oos, double d) throws IOException {
        // Raw bits keep the exact NaN payload, which writeDouble with DataOutput.writeDouble would
        // canonicalise.
        long l = Double.doubleToRawLongBits(d);
        oos.writeLong(l);
    }

    /**
     * Writes an array of doubles.
     *
     * @param oos the data stream
     * @param d the doubles
     * @throws IOException inner exception
     * @see #readArray(DataInput)
     */
    public static void writeArray(DataOutput oos, double[] d) throws IOException {
        if (d == null) {
            // Length -1 marks a null array so readArray can return null instead of an empty array.
            oos.writeInt(-1);
        } else {
            oos.writeInt(d.length);
            for (int i = 0; i < d.length; i++)
                writeDouble(oos, d[i]);
        }
    }

    /**
     * Read in a double from the data stream.  Opposite of
     * {@link #writeDouble(DataOutput,double)}.
     *
     * @param ois the data stream
     * @return the double
     * @throws IOException inner exception
     * @see #writeDouble(DataOutput,double)
     */
    public static double readDouble(DataInput ois) throws IOException {
        long l = ois.readLong();
        return Double.longBitsToDouble(l);
    }

    /**
     * Read in an array of doubles stored in some data stream.  The array
     * must be written using {@link #writeArray(DataOutput,double[])}.
     *
     * @param ois the data stream into which the array was written
     * @return the array of double, or null if a null array was written
     * @throws IOException inner exception
     * @see #writeArray(DataOutput,double[])
     */
    public static double[] readArray(DataInput ois) throws IOException {
        int size = ois.readInt();
        if (size < 0) return null;

        double[] d = new double[size];
        for (int i = 0; i < d.length; i++)
            d[i] = readDouble(ois);
        return d;
    }

    /**
     * Equality with epsilon.  The epsilon is asserted to be in [0, 1).
     *
     * @param expected the expected double
     * @param actual the actual double
     * @param epsilon  the bounds of acceptability
     * @param useNaNVariants whether to distinguish NaN variants
     * @return boolean
     */
    public static boolean equals(double expected,
                                 double actual,
                                 double epsilon,
                                 boolean useNaNVariants) {
        // do a nan check
        if (Double.isNaN(expected)) {
            if (Double.isNaN(actual)) {
                return useNaNVariants ? equalsNaN(expected, actual) : true;
            }
            else {
                return false;
            }
        }
        // check for actual NaN
        else if (Double.isNaN(actual)) {
            return false;
        }
        else {
            // Tolerance is relative plus absolute: with epsilon 0.01 and expected 100, differences
            // up to 1.01 pass.
            assert(epsilon >= 0.0 && epsilon < 1.0);

            double ad = Math.abs(actual-expected);
            double ae = Math.abs(expected);

            return (ad <= epsilon + epsilon*ae);
        }
    }

    /**
     * Equality with epsilon and a cutoff.
     * @param expected Expected
     * @param actual Actual
     * @param epsilon double tolerance
     * @param useNaNVariants use NaN variants in comparison
     * @param cutoff if the difference is less than this value, they're safely equal
     * @return if expected and actual are equal within the given parameters
     */
    public static boolean equals(double expected, double actual, double epsilon, boolean useNaNVariants, double cutoff) {
        if (!equals(expected,actual,epsilon,useNaNVariants)) {
            double diff = expected - actual;
            // The cutoff is a strict absolute bound used only when the epsilon test fails; it
            // never rescues a NaN paired with a number because the difference is NaN.
            if ((diff < cutoff) && (diff > -cutoff))
                return true;
            return false;
        }
        return true;
    }

    /**
     * Equality with epsilon, with no distinction
     * between NaN and NaN variants.
     * A good default for most comparisons.
     *
     * @param e the expected double
     * @param a the actual double
     * @param epsilon  the bounds of acceptability
     * @return boolean
     */
    public static boolean equals(double e, double a, double epsilon) {
        return equals(e, a, epsilon, false);
    }

    /**
     * Checks whether two NaNs have the same bit pattern.
     *
     * @param nan1 first double
     * @param nan2 second double
     * @return is the same
     */
    private static boolean equalsNaN(double nan1, double nan2) {
        long long1 = Double.doubleToRawLongBits(nan1);
        long long2 = Double.doubleToRawLongBits(nan2);

        return (long1 == long2);
    }

    /**
     * Private constructor
     */
    private DoubleUtils() {}
}
