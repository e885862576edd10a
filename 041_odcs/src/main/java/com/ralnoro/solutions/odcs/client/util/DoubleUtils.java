package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.util.NaNConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * Static constants and utility methods for Double and arrays of double.
 *
 * @see com.ralnoro.solutions.util.NaNConstants
 *
 */
public final class DoubleUtils
{

	/**
	 * Check if input value is negativeZero double value.
	 * @param value value for check.
	 * @return true if value is negative zero.
	 */
	public static boolean isNegativeZero(double value) {
		// Zero and negative zero compare equal, so only the sign of 1/value tells them apart:
		// 1/-0.0 is negative infinity and 1/+0.0 is positive infinity.
		if ((value == 0.0) && (1.0/value < 0.0))
			return true;
		return false;
	}
	
	/**
	 * Utility method used to convert from database representation of NaNs
	 * to the cube represented value.
	 *
	 * <p>
	 * In the database, NaNs are stored as small reserved positive values
	 * (multiples of MIN_DB_DOUBLE up to MAX_DB_DOUBLE). Such a value is mapped
	 * back to the NaN bit pattern it was created from.
	 *
	 * @see #isReservedValue
	 * @see #toDatabase
	 *
	 * @param dbDouble double value to as represented by database.
	 * @return input if it is not a reserved value, NaN otherwise
	 */
	public static double fromDatabase(double dbDouble)
	{
		if (isReservedValue(dbDouble))
		{
			// Inverse of toDatabase. For k * MIN_DB_DOUBLE, scaling by the inverse gives about k,
			// so k=1 yields the base NaN bits; the product is rounded, so a reserved value that is
			// not an exact multiple maps to the nearest one.
			long bits = Math.round(dbDouble * INVERSE_MIN_DB_DOUBLE) + 0xFFF8000000000001L;
			// Only bit patterns inside the NaN space are produced for k in 1..20; MAX_DB_DOUBLE
			// maps to offset 19 from the base and so cannot restore the NaN that was outside the
			// window.
			return Double.longBitsToDouble(bits - 1);
		}
		else
		{
			return dbDouble;
		}
	}
	

	/**
	 * Returns true if the value is reserved or invalid as defined by
	 * the database, that is greater than zero and less than or
	 * equal to MAX_DB_DOUBLE.
	 *
	 * @see #MAX_DB_DOUBLE
	 *
	 * @param d the double to check
	 * @return true if the value is reserved
	 */
	public static boolean isReservedValue(double d)
	{
		// Zero, negative values and the whole negative range are never reserved; only the thin
		// positive band up to MAX_DB_DOUBLE is.
		return (d > 0 && d <= MAX_DB_DOUBLE);
	}

	/**
	 * Utility method to map a NaN to the database double value, otherwise return 
	 * the value unchanged.
	 *
	 * <p>NaNs whose bits lie within NAN_MAX_DELTA of the base NaN pattern are
	 * mapped to MIN_DB_DOUBLE * (1..NAN_MAX_DELTA); any other NaN is mapped to
	 * MAX_DB_DOUBLE. Values that are already reserved are mapped to zero.
	 *
	 * @param d double primitive.
	 * @return orig value unless it is NaN or a reserved value
	 */
	public static double toDatabase(double d)
	{
        // NaN never compares equal, so isNaN is the only test that catches every NaN bit pattern.
        if (Double.isNaN(d))
        {
            //mapping NaN values in the range 0 to 20 above the base NaN bits to MIN_DB_DOUBLE * (1..20)
            long bits = (Double.doubleToRawLongBits(d) - 0xFFF8000000000001L);
            // Offsets 0..19 survive the round trip; any other NaN, including one with a lower
            // pattern that gives a negative offset, collapses to MAX_DB_DOUBLE. Example: offset 3
            // is stored as 4.0E-306.
            if (bits < 0 || bits >= DoubleUtils.NAN_MAX_DELTA)
                return MAX_DB_DOUBLE;
            else
                return MIN_DB_DOUBLE * (bits + 1);
        }
        else if (isReservedValue(d))
        {
            // A real value in the reserved band would be read back as a NaN, so it is flattened to
            // zero to keep fromDatabase from misreading it.
            return 0;
        }
        else
        {
            return d;
        }
    }


	private static final int NAN_MAX_DELTA = 20;
	/**
	 * MIN_DB_DOUBLE * NAN_MAX_DELTA equals MAX_DB_DOUBLE; these values and INVERSE_MIN_DB_DOUBLE
	 * must be changed together.
	 */
	private static final double MIN_DB_DOUBLE = 1.00E-306;
	public static final double MAX_DB_DOUBLE = 2.00E-305;
	private static final double INVERSE_MIN_DB_DOUBLE = 1.00E306;

	private DoubleUtils()
	{
	}
    
    /**
    	Convenience method.
    */
    public static StringBuffer toString(double[] a, int maxValues, StringBuffer sb)
    {
    	if (a == null)
  			return sb.append("null");
    	NumberFormat nf = null;
        sb.append('[');
        // A negative maxValues gives an empty list followed by the ellipsis whenever the array is
        // non-empty.
        int s = Math.min(maxValues, a.length);
        for (int i = 0; i < s; i++)
        {
        	if (i > 0)
        		sb.append(", ");
			if (Double.isNaN(a[i]))
			{
				sb.append(NaNConstants.nanToString(a[i]));
			}
			else
			{
				// The format is built lazily, so an all-NaN array never creates one; a new
				// instance is made on each call.
				if (nf == null)
					nf = getNumberFormat();
				sb.append(nf.format(a[i]));
			}
        }
        if (s < a.length)
        	sb.append(", ...");
        sb.append(']');
        
        return sb;
    } 
    
    /**
    	Convenience method.
    */
    public static String toString(double[] a, int maxValues)
    {
        StringBuffer sb = new StringBuffer(100);
        DoubleUtils.toString(a, maxValues, sb);
        return sb.toString();
    }
    
    /**
    	Double to string formatter; NaNs are formatted by NaNConstants.
    */
    public static String toString(double d)
    {
        if (Double.isNaN(d))
        	return NaNConstants.nanToString(d);
        
        return getNumberFormat().format(d);
    }
    
    public static void writeDouble(ObjectOutputStream s, double d) throws IOException
    {
        // Raw bits are written so each NaN payload survives; writeDouble on the stream would also
        // keep it, but this pairs exactly with readDouble.
        s.writeLong(Double.doubleToRawLongBits(d));
    }

    public static void writeArray(ObjectOutputStream s, double[] a) throws IOException
    {
    	if (a == null)
    	{
    		// A length of -1 marks a null array; readArray returns null for any negative length.
    		s.writeInt(-1);
    		return;
    	}
    	
    	s.writeInt(a.length);
        for (int i = 0; i < a.length; i++)
            writeDouble(s, a[i]);
    }

    public static double readDouble(ObjectInputStream s) throws IOException
    {
        long l = s.readLong();
        return Double.longBitsToDouble(l);
    }

    public static double[] readArray(ObjectInputStream s) throws IOException
    {
    	int l = s.readInt();
    	if (l < 0)
    		return null;
    	// The length comes from the stream, so a corrupt count can cause a very large allocation.
    	double[] a = new double[l];
        for (int i = 0; i < a.length; i++)
            a[i] = readDouble(s);
        
        return a;
    }
    
    /**
    	@return number format instance set up so it can output Infinity tokens.
    */
    public static NumberFormat getNumberFormat()
    {
    	NumberFormat nf = NumberFormat.getInstance();
        try 
        {
        	// getInstance returns a DecimalFormat for the usual locales; for any other type the
        	// default infinity symbol is kept.
        	DecimalFormat df = (DecimalFormat)nf;
        	DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        	// The symbols object is a copy, so it has to be set back on the format for "Inf" to
        	// take effect.
        	dfs.setInfinity("Inf");
        	df.setDecimalFormatSymbols(dfs);
        }
        catch (ClassCastException cce) // defend against non-standard locales
        {
        }
        
       	return nf;
    }
    
    /**
     * Utility method to return whether or not two double values are equal to
     * within a tolerance.
     * 
     * <p>Two NaNs are equal; if considerNaNVariants is true they must also
     * have the same bit representation. A NaN never equals a non-NaN value.
     * 
     * @param a first double value
     * @param b second double value
     * @param tolerance tolerance between values
     * @param considerNaNVariants if true different NaN bitvalues return false.
     * @return true if the difference in the values is less than the margin of error
     */
    public static boolean equals(double a, double b, double tolerance, boolean considerNaNVariants)
    {
		if (Double.isNaN(a))
			return Double.isNaN(b) ? (considerNaNVariants ? equalsNaN(a, b) : true) : false; //a == NaN, b == reference

		if (Double.isNaN(b))
			return false; //a is not NaN, b == NaN
			
		assert tolerance >= 0.0 && tolerance < 1.0;

		// The tolerance is both absolute and relative to a: for a=1000 and tolerance 1e-3 the
		// allowed gap is 0.001 + 1.0 = 1.001. The check is not symmetric in a and b.
		return (Math.abs(b - a) <= tolerance + (tolerance * Math.abs(a)));
    }

    /**
     * Utility method to return whether or not two double values are equal to
     * within a tolerance, or differ by less than an absolute tolerance.
     * 
     * <p>Two NaNs are equal; if considerNaNVariants is true they must also
     * have the same bit representation. A NaN never equals a non-NaN value.
     * 
     * @param a first double value
     * @param b second double value
     * @param tolerance tolerance between values
     * @param considerNaNVariants if true different NaN bitvalues return false.
     * @param absoluteTolerance values differing by less than this are considered equal
     * @return true if the difference in the values is less than the margin of error
     */
    public static boolean equals(double a, double b, double tolerance, boolean considerNaNVariants, double absoluteTolerance)
    {
    	if (!equals(a, b, tolerance, considerNaNVariants))
    	{
			// A NaN on either side makes diff NaN, so both comparisons fail; an absolute tolerance
			// cannot make a NaN match a number.
			double diff = a - b;
			if ( (diff < absoluteTolerance) && (diff > -absoluteTolerance) )
				return true;
			else
				return false;
    	}

        return true;
    }
    
    /**
     * Utility method to return whether or not two double values are equal to
     * within a tolerance.
     * 
     * <p>Any two NaNs are equal regardless of their bit representation.
     * A NaN never equals a non-NaN value.
     * 
     * @param a first double value
     * @param b second double value
     * @param tolerance tolerance between values
     * @return true if the difference in the values is less than the margin of error
     */
    public static boolean equals(double a, double b, double tolerance)
    {
        return equals(a, b, tolerance, false);
    }
    
    private static boolean equalsNaN(double a, double b)
    {
		return (Double.doubleToRawLongBits(a) == Double.doubleToRawLongBits(b));
    }

}
