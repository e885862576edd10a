package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.util.NaNConstants;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * Helpers for double values, including the mapping of NaN variants to a
 * reserved range of tiny positive doubles for database storage.
 */
public final class DoubleUtils {

	// reserve the range (0, 2.0e-305] for NaN, as provided by the following bounds
	private final static int NAN_MAX_DELTA = 0x14; // enough for 20 NaNs
	/**
	 * Reserved values are whole multiples of this step, so delta 0 maps to 1.0e-306 and delta 19
	 * maps to 2.0e-305, which is MAX_DB_DOUBLE.
	 */
	private static final double MIN_DB_DOUBLE = 1.0e-306;
	
	/** largest reserved positive double written to the db, instead of NaN */
	public static final double MAX_DB_DOUBLE = 2.0e-305;
	
	/**
	 * Must stay the exact inverse of MIN_DB_DOUBLE so that fromDatabase recovers delta+1 from a
	 * reserved value.
	 */
	private final static double INVERSE_MIN_DB_DOUBLE = 1.0e306;
	
	/**
	 * A convenience method for all uses and platforms, for users who want to display infinity
	 * without locale specific symbols
	 * @return number format of the default locale, with "Inf" as infinity symbol
	 */
	public static NumberFormat getNumberFormat (){
		// A new instance is built on every call, so changing the symbols below never touches a
		// shared formatter.
		NumberFormat formatter = NumberFormat.getInstance();
		// then modify the symbols
		try {   // in case the formatter is not a DecimalFormat
			DecimalFormat df = (DecimalFormat)formatter;
		    DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
		    symbols.setInfinity("Inf");
		    df.setDecimalFormatSymbols(symbols);
		} catch (ClassCastException x){
			// keep the default symbols
		}
		return formatter;
	}
	
	public static boolean isNegativeZero(double d){
		// -0.0 == 0.0 is true, so only the sign of 1/d, which is negative infinity for -0.0, tells
		// the two zeros apart.
		return d == 0.0 && 1/d < 0.0;
	}
	
	public static boolean isReservedValue(double d){
		// Zero and negative values are excluded, so only the tiny positive range (0,
		// MAX_DB_DOUBLE] is treated as an encoded NaN.
		return d > 0.0 && d <= MAX_DB_DOUBLE;
	}

	// methods for converting to/from db, mapping NaN variants to reserved values
	public static double toDatabase (double d){
		if (Double.isNaN(d)){
			// The delta is taken from the raw bits, so NaN variants differing only in payload map
			// to different slots; for example delta 3 stores 4.0e-306.
			long delta = Double.doubleToRawLongBits(d) - -2251799813685247L;
			// Any NaN outside the 20 slots collapses to MAX_DB_DOUBLE, so its exact bit pattern is
			// lost on the way back.
			if (delta < 0 || delta >= NAN_MAX_DELTA){
				return MAX_DB_DOUBLE;
			} else {
				return MIN_DB_DOUBLE*(delta+1);
			}
		} else if (isReservedValue(d)){
			// A genuine value inside the reserved range is flushed to zero, so reading it back can
			// never be mistaken for a NaN.
			return 0.0;
		}
		return d;
	}
	
	public static double fromDatabase(double d){
		if (isReservedValue(d)){
			// The product is rounded, so a product landing just under an integer still gives the
			// right delta; for example 4.0e-306 gives 4.
			long delta = Math.round(d * INVERSE_MIN_DB_DOUBLE);
			// The -1 undoes the +1 from toDatabase, so delta 4 restores the NaN whose raw bits
			// were base + 3.
			return Double.longBitsToDouble(delta + -2251799813685247L - 1);
		}
		return d;
	}
	
	public static StringBuffer toString(double[] arr, int maxElements, StringBuffer sb){
		if (arr == null){
			sb.append("null");
			return sb;
		}
		NumberFormat formatter = null;
		sb.append('[');
		// A negative maxElements gives an empty "[" ... "]" body and still appends ", ..." when
		// the array is not empty.
		final int len = Math.min(maxElements, arr.length);
		for (int i=0;i<len;i++){
			if (i > 0){
				sb.append(", ");
			}
			if (Double.isNaN(arr[i])) {
				sb.append(NaNConstants.nanToString(arr[i]));
			} else {
				// The formatter is created lazily, so arrays of only NaNs never build a
				// NumberFormat.
				if (formatter == null){
					formatter = getNumberFormat();
				}
			    sb.append(formatter.format(arr[i]));
			}
		}
		if (len < arr.length){
			sb.append(", ...");
		}
		sb.append(']');
		return sb;
	}
	
	public static String toString(double[] arr, int maxElements){
        StringBuffer sb = new StringBuffer(100);
        toString(arr, maxElements, sb);
        return sb.toString();
	}
	
	public static String toString(double d){
		if (Double.isNaN(d)) {
			return NaNConstants.nanToString(d);
		}
		return getNumberFormat().format(d);
	}
	
	// write a single double as its raw long bits, so NaN variants are kept
	public static void writeDouble(DataOutput oos, double d) throws IOException {
		// Raw bits are used instead of doubleToLongBits, because the latter folds every NaN into
		// one canonical pattern.
		oos.writeLong(Double.doubleToRawLongBits(d));
	}

	// write a set of doubles, they could be NaN
	public static void writeArray(DataOutput oos, final double[] d) throws IOException {
		if (d == null){
			// -1 marks a null array; readArray turns any negative length back into null.
			oos.writeInt(-1);
		} else {
			oos.writeInt(d.length);
			for (int i=0;i<d.length;i++){
				writeDouble(oos, d[i]);
			}
		}
	}
	public static double readDouble(DataInput ois) throws IOException {
		return Double.longBitsToDouble(ois.readLong());
	}
	
	public static double[] readArray(DataInput ois) throws IOException {
		int size = ois.readInt();
		if (size < 0)
			return null;
		final double d[] = new double[size];
		for (int i=0;i<d.length;i++){
			d[i] = readDouble(ois);
		}
		return d;
	}
	
	/**
	 * Compares two <tt>double</tt> values for equality with a simple
	 * relative tolerance to allow for rounding-off errors.
	 * 
	 * @param expected double value
	 * @param actual double value
	 * @param epsilon relative tolerance
	 * @param useNaNVariants boolean
	 * @return true or false
	 */
	public static boolean equals(double expected, double actual, double epsilon, boolean useNaNVariants) 
	{
		// both expected and actual are NaNs
		if (Double.isNaN(expected))
		{
			if (Double.isNaN(actual))
			{
				return useNaNVariants
				       ? equalsNaN(expected, actual)
				       : true;
			}
			else
				// only expected is NaN, but not actual
				return false;
		}
		else if (Double.isNaN(actual))
			// only actual is NaN, but not expected
			return false;


		// This runs only when assertions are enabled; otherwise an epsilon outside [0, 1) is used
		// as given.
		assert (epsilon >= 0.0 && epsilon < 1.0);
		
		final double ad = Math.abs(actual-expected);
		final double ae = Math.abs(expected);
		// Epsilon acts both as an absolute and a relative bound; with epsilon 0.01 and expected
		// 100, a difference up to 1.01 passes.
		return (ad <= epsilon + (epsilon*ae));
	}

	/**
	 * Compares two <tt>double</tt> values for equality with a simple
	 * relative tolerance to allow for rounding-off errors and 
	 * with a cutoff value for differences of the values much larger than
	 * rounding-off errors.
	 * Don't use the cutoff value as sole criterion.
	 * 
	 * @param expected double value
	 * @param actual double value
	 * @param epsilon relative tolerance
	 * @param useNaNVariants boolean
	 * @param cutoff double value
	 * @return true or false
	 */
	public static boolean equals(double expected, double actual, double epsilon, boolean useNaNVariants, double cutoff)
	{
		if (!equals(expected, actual, epsilon, useNaNVariants))
		{
			final double diff = expected - actual;

			// This may cause problems when different processors or different
			// calculation orders or different systems are used when the 
			// differences may be large.
			// In this case the comparison can be performed against a cutoff value:
			// If the absolute value of the difference is smaller than the cutoff 
			// value then the values are considered to be equal.
			if (diff < cutoff && diff > -cutoff)
				return true;
			else
				return false;
		}
		else return true;
	}
	
	/**
	 * Compares two <tt>double</tt> values for equality with a simple
	 * relative tolerance to allow for rounding-off errors.
	 * 
	 * @param expected double value
	 * @param actual double value
	 * @param tolerance relative tolerance
	 * @return true or false
	 */
	public static boolean equals(double expected, double actual, double tolerance)
	{
	    return equals(expected, actual, tolerance, false);
	}

	/**
	 * Compares two NaN <tt>double</tt> values for equality ie bitwise equal.
	 * 
	 * @param nan1 double value
	 * @param nan2 double value
	 * @return true or false
	 */
	private static boolean equalsNaN(double nan1, double nan2)
	{
		long long1 = Double.doubleToRawLongBits(nan1);
		long long2 = Double.doubleToRawLongBits(nan2);
		return (long1 == long2);
	}
	
	// Static only
	private DoubleUtils(){ }

}
