package com.ralnoro.solutions.util;

/**
 * This convenience class provides a collection of useful static methods for
 * working with <code>String</code>s in Java programs                            
 *                                      
 */
public final class StringUtil{
	/**
	 * An empty array of strings
	 */
	public static final String[] EMPTY_ARRAY = new String[] {};
	private StringUtil ()
	{
	}
	
	
    public static void append(StringBuffer buffer, Object value, int repetition)
    {
         // Does nothing when repetition is zero or negative.
         while (repetition-- > 0)
        {
            buffer.append(value);
        }
    }



    /**
     * Convert a comma delimited string of numbers into an array.  For example, given the string
     * "7,9,11,10", this method will return an int[] array whose values are 7,9,11 and 10
     *
     *	@param str
     *	@return an int[] array of the values set within <tt>str</tt>
     *	@throws NumberFormatException if <tt>str</tt> does not adhere to the expected format of numeric tokens delimited by,
     * a <tt>DEFAULT_DELIMITER</tt>.
     * @see #stringToIntArray(String, char)
     */
    public static int[] stringToIntArray(String str)
    {
        // Uses the byte form of DEFAULT_DELIMITER captured when the class loads, so later
        // assignments to DEFAULT_DELIMITER do not change this default.
        return stringToIntArray(str, BYTE_DELIMITER);
    }

    /**
     * This method performs the same task as <tt> stringToIntArray(String)</tt>, only allowing you to specify the delimiter.
     * @param str
     * @param delimiter the delimiter to break-up <tt>str</tt>
     * @return	the int[] array
     * @see #stringToIntArray(String)
     */
    public static int[] stringToIntArray(String str, char delimiter)
    {
        // The char is narrowed to a byte, so only delimiters in the single-byte range behave as
        // expected.
        return stringToIntArray(str, (byte) delimiter);
    }

    /**
     * the default delimiter (COMMA)
     */
    public static char DEFAULT_DELIMITER = ',';
    private static final byte BYTE_DELIMITER = (byte) DEFAULT_DELIMITER;
    private static final byte BYTE_ZERO = (byte) '0';
    private static final byte BYTE_NINE = (byte) '9';

    private static int[] stringToIntArray(String str, byte delimiter)
    {
        if (str == null || str.length() == 0)
        {
            return ArrayUtil.EMPTY_INT_ARRAY;
        }
        int size = 0;
        // The string is encoded with the platform default charset and then checked byte by byte;
        // only ASCII digits and the delimiter are accepted.
        byte[] bytes = str.getBytes();
        for (int i = 0; i < bytes.length; i++)
        {
            byte b = bytes[i];
            if (b == delimiter)
            {
                // Each delimiter adds one slot, so n delimiters produce n+1 values. Adjacent or
                // trailing delimiters give 0, e.g. "7,,9," becomes [7,0,9,0].
                size++;
            }
            else if (b < BYTE_ZERO || b > BYTE_NINE)
            {
                // Signs and spaces are rejected, so "-3" and "7, 9" both throw.
                throw new NumberFormatException(str);
            }
        }

        int val = 0;
        int[] result = new int[size + 1];
        int index = 0;
        for (int i = 0; i < bytes.length; i++)
        {
            byte b = bytes[i];
            if (b == delimiter)
            {
                result[index++] = val;
                val = 0;
            }
            else
            {
                // Overflow is not detected; numbers beyond int range silently wrap around.
                val = val * 10 + b - BYTE_ZERO;
            }
        }
        // Stores the last value, which has no delimiter after it.
        result[index] = val;

        return result;
    }

    /**
     *
     * Produce a comma delimited string of values from an int[] array.<p>
     * For example, given the int[] array with values [7,9,11,10], this method would produce the matching string
     * "7,9,11,10".</p>
     *
     * @param values
     * @return the comma delimited string matching the values within the array, or null if the array is null or empty.
     */
    public static String intArrayToString(int[] values)
    {
        return intArrayToString(values, DEFAULT_DELIMITER);
    }

    /**
     * This method peforms the same task as <tt>intArrayToString(int[])</tt> only allowing you to specify your own delimiter,
     * like SPACE instead of COMMA.
     * @param values
     * @param delimiter
     * @return the delimited string of values, or null if the array is null or empty
     * @see #intArrayToString(int[])
     */
    public static String intArrayToString(int[] values, char delimiter)
    {
        if (values == null || values.length == 0)
        {
            return null;
        }
        // Preallocates about five characters per value as a sizing estimate; the buffer grows if
        // more are needed.
        StringBuffer text = new StringBuffer(5 * values.length);
        for (int i = 0; i < values.length - 1; i++)
        {
            text.append( values[i]).append(delimiter);
        }
        text.append( values[values.length - 1]);
        return text.toString();
    }
}
