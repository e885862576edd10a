package com.ralnoro.solutions.util;

/**
 * Utilities for working with byte arrays.
 * 
 */

public final class ByteUtil
{
    private ByteUtil()
    {
    }
    
    /**
     * Count of times a byte occurs in a byte array.
     * @param array byte array to check
     * @param b byte to match
     * @return number of occurrences
     */
    public static int countOf(final byte[] array, final byte b)
    {
        int count = 0;
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] == b)
                ++count;
        }
        return count;
    }

    /**
     * Convert from a stream of bytes in the form of a sequence of
     * digits separated by a byte value to an ordered list of the 
     * values in the digits.
     * @param array of byte, each number represented in base 10.
     * @param separator byte which separates the entries in the array
     * of base 10 digits.
     * @return array of int, converted from the digit values.
     * @see #toIntArray(byte[], byte, int[])
     */
    public static int[] toIntArray(final byte[] array, final byte separator)
    {
        // The result has one slot per separator plus one, so "12,3" with ',' gives 2 slots and an
        // empty input gives one slot holding 0.
        int[] converted = new int[ByteUtil.countOf(array, separator) + 1];
        ByteUtil.toIntArray(array, separator, converted);
        return converted;
    }

    /**
     * Convert from a stream of bytes in the form of a sequence of
     * digits separated by a byte value to an ordered list of the 
     * values in the digits.  The conversion is placed in an array of
     * known size (i.e. the number of separators found is one less
     * than the size of the array).
     * 
     * @param array of byte, each number represented in base 10.
     * @param separator byte which separates the entries in the array
     * of base 10 digits.
     * @param to array into which to place converted values.
     * @see #toIntArray(byte[], byte, int[], int)
     */
    public static void toIntArray(final byte[] array, final byte separator, 
        final int[] to)
    {
        toIntArray(array, separator, to, 0);
    }

    /**
     * Convert from a stream of bytes in the form of a sequence of
     * digits separated by a byte value to an ordered list of the 
     * values in the digits.  The conversion is placed in an array of
     * known size (i.e. the number of separators found is one less
     * than the size of the array).
     * 
     * @param array of byte, each number represented in base 10.
     * @param separator byte which separates the entries in the array
     * of base 10 digits.
     * @param offset starting location in <code>to</code>.
     * @param to array into which to place converted values.
     */
    public static void toIntArray(final byte[] array, final byte separator, 
        final int[] to, final int offset)
    {
        // Needs to.length - offset to be at least the separator count plus one, or
        // ArrayIndexOutOfBoundsException is thrown.
        int value = 0;
        int index = offset;
        for (int i = 0; i < array.length; ++i)
        {
            // Each separator closes the current value, so consecutive separators produce 0 for the
            // empty field between them.
            if (array[i] == separator)
            {
                to[index++] = value;
                value = 0;
            }
            else
            {
                // Digits are accumulated in base 10 with no checks: a non-digit byte adds its
                // offset from '0' and long fields overflow int silently.
                value = value * 10 + array[i] - '0';
            }
        }
        // The last field has no trailing separator and is stored here; a trailing separator
        // therefore stores a final 0.
        to[index] = value;
    }
}
