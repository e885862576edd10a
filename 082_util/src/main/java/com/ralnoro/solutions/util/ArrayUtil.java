package com.ralnoro.solutions.util;

import com.ralnoro.util.transforms.TransformInterface;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Class ArrayUtil contains various utilities for working with arrays.
 * 
 */
public final class ArrayUtil
{
    /**
     * An empty array of ints.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * An empty array of Strings.
     */
    public static final String[] EMPTY_STRING_ARRAY = StringUtil.EMPTY_ARRAY;

    /**
     * An empty array of booleans.
     */
    public static final boolean[] EMPTY_BOOLEAN_ARRAY = new boolean[0];

    /**
     * An empty array of double.
     */
    public static final double[] EMPTY_DOUBLE_ARRAY = new double[0];

    /**
     * Empty array of short.
     */
    public static final short[] EMPTY_SHORT_ARRAY = new short[0];
    
    /**
     * Comparator for short arrays.
     */
    public static final Comparator SHORT_ARRAY_COMPARATOR = new Comparator() 
    {
        // Casts fail with ClassCastException unless both arguments are short arrays; ordering
        // follows compare(short[], short[]), so a longer second array with an equal prefix
        // compares as 0.
        public int compare(Object o1, Object o2) 
        {
            return ArrayUtil.compare((short[])o1, (short[])o2);
        }
    };

    /**
     * Comparator for int arrays.
     */
    public static final Comparator INT_ARRAY_COMPARATOR = new Comparator() 
    {
        // Both arguments must be int arrays; a shorter second array throws
        // ArrayIndexOutOfBoundsException once its end is passed.
        public int compare(Object o1, Object o2) 
        {
            return ArrayUtil.compare((int[])o1, (int[])o2);
        }
    };

    /**
     * Affirm that an object array does not have any null entries in it.
     * If some are found a RuntimeException will be thrown (the message will
     * be repeatable for programmer error fixing).
     * @param array array of objects (which cannot contain null entries).
     */
    public static void affirmNoNulls(final Object[] array)
    {
        affirmNoNulls(null, array);
    }
    
    /**
     * Affirm that an object array does not have any null entries in it.
     * @param what is the name of the thing we are checking, can be null.
     * @param array array of objects (which cannot contain null entries).
     */
    public static void affirmNoNulls(final String what, final Object[] array)
    {
        // A null array passes silently; only null entries inside a non-null array are rejected.
        if (array != null)
        {
            for (int i = 0; i < array.length; i++)
            {
                if (array[i] == null)
                {
                    // Without a name the exception is a plain RuntimeException; with one it is an
                    // IllegalArgumentException naming the checked thing.
                    if (what == null)
                    {
                        throw new RuntimeException("null array entry at index " + i);
                    }
                    else
                    {
                        throw new IllegalArgumentException(what + " has a null entry at index " + i);
                    }
                }
            }
        }
    }

    /**
     * Compare two arrays of Comparable objects element by element over the
     * length of the first array.
     */
    public static int compare(final Object[] o1, final Object[] o2)
    {
        // Stops at the first non-zero result, so later elements are never compared; entries must
        // be Comparable and non-null in o1.
        int test = 0;
        // Only o1's length bounds the loop: {1,2} against {1,2,3} gives 0, while {1,2,3} against
        // {1,2} throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < o1.length && test == 0; ++i)
            test = ((Comparable)o1[i]).compareTo(o2[i]); 
        return test;
    }
    
    /**
     * Compare two int arrays element by element over the length of the
     * first array.
     */
    public static int compare(final int[] o1, final int[] o2)
    {
        // The result is always -1, 0 or 1, never a difference, so no subtraction can overflow for
        // extreme values.
        for (int i = 0; i < o1.length; ++i)
        {
            if (o1[i] < o2[i])
                return -1;
            if (o1[i] > o2[i])
                return 1;
        }
        return 0;
    }
    
    /**
     * Compare two short arrays element by element over the length of the
     * first array.
     */
    public static int compare(final short[] o1, final short[] o2)
    {
        // Same rule as the int version: o2 must be at least as long as o1, and an equal prefix
        // compares as 0 whatever o2 has after it.
        for (int i = 0; i < o1.length; ++i)
        {
            if (o1[i] < o2[i])
                return -1;
            if (o1[i] > o2[i])
                return 1;
        }
        return 0;
    }
    
    /**
     * Affirm that an object array is not null and has at least one object.
     * If either is untrue an Exception is thrown.
     * @param array array of objects.
     */
    public static void affirmNotEmpty(final Object[] array)
    {
        affirmNotEmpty(null, array);
    }
    
    /**
     * Affirm that an object array is not null and has at least one object.
     * If either is untrue an Exception is thrown.
     * @param what is the name of the thing we are checking, can be null.
     * @param array array of objects.
     */
    public static void affirmNotEmpty(final String what, final Object[] array)
    {
        // A null array fails here first, so the length test below never sees null.
        ObjectUtil.affirmNotNull(what, array);
        if (array.length == 0)
        {
            if (what == null)
                throw new RuntimeException("empty array");
            else
                throw new RuntimeException(what + " is an empty array");
        }
    }
    
    /**
     * Combine each of the objects in the array of arrays into a single
     * linear array.
     * @param thingyarray array of arrays of objects to linearize
     * @return list of each object.
     */
    public static ArrayList toList(final Object[][] thingyarray)
    {
        ArrayList l = new ArrayList();
        // Inner arrays are taken in order, so {{a,b},{c}} yields [a, b, c]; a null inner array
        // throws NullPointerException.
        for (int i = 0; i < thingyarray.length; ++i)
            for (int j = 0; j < thingyarray[i].length; ++j)
                l.add(thingyarray[i][j]);
        return l;
    }
    
    /**
     * Find the first null object in an array of objects.
     * @param array array of objects to test.
     * @return the index of the first null object, or -1 to indicate
     * that none are null.
     */
    public static int indexOfNull(final Object[] array)
    {
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] == null)
                return i;
        }
        return -1;
    }

    /**
     * Find the first location of a particular value in an int array.
     * @param array int array to test
     * @param value value to search for
     * @return the index of the first value, or -1 to indicate it is not present
     */
    public static int indexOf(final int[] array, final int value)
    {
        for (int i = 0; i < array.length; i++)
        {
            if (array[i] == value)
                return i;
        }
        return -1;
    }

    /**
     * Test whether a value is present in an int array.
     * @param array int array to test
     * @param value value to search for
     * @return true if the value is present
     */
    public static boolean contains(final int[] array, final int value)
    {
        // A negative index means absent, so this is a linear scan with the same cost as indexOf.
        return indexOf(array, value) >= 0;
    }
    
    /**
     * Create a map from an array of objects using a transform to 
     * generate a map key for each object.
     * 
     * @param array array of objects
     * @param trans TransformInterface to apply to each object to 
     * produce a map key
     * @return map of the objects, keyed on by the transformed key
     */
    public static HashMap toMap(final Object[] array, final TransformInterface trans)
    {
        // Keys come from the transform; when two elements map to the same key the later element
        // wins, as with any HashMap put.
        return CollectionUtil.toMap(Arrays.asList(array), trans);
    }
    
    /**
     * Lazily filled cache of the Object class, shared by all callers without synchronization; a
     * race only repeats the lookup.
     */
    static Class objectClass;
    
    /**
     * String representation of array, with elements separated by a separator.
     * @param array array to convert
     * @param separator separator for elements.
     * @return string representation
     */
    public static String toString(final Object array, final String separator)
    {
        Class c = array.getClass().getComponentType();
        // A null component type means the argument is not an array; a null argument itself throws
        // NullPointerException on getClass.
        if (c == null)
        {
            throw new IllegalArgumentException("the argument is not an array");
        }
        else if ((objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass).isAssignableFrom(c))
        {
            return toString((Object[])array, separator);
        }
        else if (int.class.isAssignableFrom(c))
        {
            return toString((int[])array, separator);
        }
        else
        {
            throw new IllegalArgumentException("arrays of type \"" + c.getName() + "\" are not " +
                "supported (you'll have to add it)");
        }
    }
    
    /**
     * String representation of array, with elements separated by a separator.
     * @param array array to convert
     * @return string representation
     */
    
    public static String toString(final Object[] array, final String separator)
    {
        StringBuffer buff = new StringBuffer();
        toString(buff, array, separator);
        return buff.toString();
    }

    /**
     * String representation of array, with elements separated by a separator.
     * @param buff StringBuffer into which to append the array
     * @param array array to represent
     */
    public static void toString(final StringBuffer buff, final Object[] array, final String separator)
    {
        toString(buff, array, 0, separator);
    }

    /**
     * String representation of array, with elements separated by a separator.
     * @param buff StringBuffer into which to append the array
     * @param array array to represent
     * @param separator String to separate elements of the array
     */
    public static void toString(final StringBuffer buff, final Object[] array, final int start, final String separator)
    {
        if (array == null)
        {
            // Appending a null array writes the text "null" rather than throwing.
            buff.append(array);
        }
        else
        {
            // Separators are placed by comparing against the array's last index, not start, so a
            // start past the end appends nothing.
            for (int i = start; i < array.length; ++i)
            {
                buff.append(array[i]);
                if (i < array.length - 1)
                {
                    buff.append(separator);
                }
            }
        }
    }
    
    /**
     * String representation of array, with elements separated by a separator.
     * @param array array to represent
     * @param separator String to separate elements of the array
     * @return string representation
     */
    public static String toString(final int[] array, final String separator)
    {
        // Capacity guesses about eight characters per element, e.g. 10 ints reserve 80 chars; it
        // is only a hint and the buffer grows as needed.
        StringBuffer buff = new StringBuffer(array.length * 8);
        toString(buff, array, separator);
        return buff.toString();
    }
    
    /**
     * String representation of array, with elements separated by a separator.
     * @param array array to represent
     * @param separator String to separate elements of the array
     * @return string representation
     */
    public static String toString(final short[] array, final String separator)
    {
        StringBuffer buff = new StringBuffer(array.length * 8);
        toString(buff, array, separator);
        return buff.toString();
    }

    /**
     * String representation of array, with elements separated by a separator.
     * @param array array to represent
     * @param start index of first element to represent
     * @param separator String to separate elements of the array
     * @return string representation
     */
    public static String toString(final int[] array, final int start, final String separator)
    {
        // A start greater than the length gives a negative capacity and StringBuffer throws
        // NegativeArraySizeException.
        StringBuffer buff = new StringBuffer((array.length - start) * 8);
        toString(buff, array, start, separator);
        return buff.toString();
    }
    
    /**
     * String representation of array, with elements separated by a separator.
     * @param buff StringBuffer into which to append the array
     * @param array array to represent
     * @param separator String to separate elements of the array
     */
    public static void toString(final StringBuffer buff, final int[] array, final String separator)
    {
        toString(buff, array, 0, separator);
    }
    
    /**
     * String representation of array, with elements separated by a separator.
     * @param buff StringBuffer into which to append the array
     * @param array array to represent
     * @param start index of first element to represent
     * @param separator String to separate elements of the array
     */
    public static void toString(final StringBuffer buff, final int[] array, final int start, final String separator)
    {
        if (array == null)
        {
            buff.append(array);
        }
        else
        {
            for (int i = start; i < array.length; ++i)
            {
                // The separator goes before every element after the first emitted one, so {1,2,3}
                // with start 1 and "," gives "2,3".
                if (i > start)
                    buff.append(separator);
                buff.append(array[i]);
            }
        }
    }
    
    /**
    * String representation of array, separated by commas.
    * @param array array to represent
    * @return string representation
    */
   public static String toString(final short[] array)
   {
       StringBuffer buff = new StringBuffer(array.length * 8);
       toString(buff, array, 0, ",");
       return buff.toString();
   }
   
   /**
   * String representation of array, with elements separated by a separator.
   * @param array array to represent
   * @param separator 
   * @return string representation
   */
  public static String toString(final short[] array, final int start, final String separator)
  {
      // As with the int version, a start beyond the length makes the capacity negative and throws.
      StringBuffer buff = new StringBuffer((array.length - start) * 8);
      toString(buff, array, start, separator);
      return buff.toString();
  }
    
    /**
     * String representation of array, with elements separated by a separator.
     * @param buff StringBuffer into which to append the array
     * @param array array to represent
     * @param separator
     */
    public static void toString(final StringBuffer buff, final short[] array, final String separator)
    {
        toString(buff, array, 0, separator);
    }
    
    /**
     * String representation of array, with elements separated by a separator.
     * @param buff StringBuffer into which to append the array
     * @param array array to represent
     * @param separator 
     */
    public static void toString(final StringBuffer buff, final short[] array, final int start, final String separator)
    {
        if (array == null)
        {
            buff.append(array);
        }
        else
        {
            for (int i = start; i < array.length; ++i)
            {
                // The separator precedes each element after start, giving no trailing separator.
                if (i > start)
                    buff.append(separator);
                buff.append(array[i]);
            }
        }
    }
    
    /**
     * Create an int array using an single-arg int transformation on objects
     * in an array.
     * @param array array of objects
     * @param trans transformation
     * @return array of int
     */
    public static int[] transform(final Object[] array, final ToIntTransform trans)
    {
        // The transform is called once per element in index order; a null array throws
        // NullPointerException here.
        int[] ret = new int[array.length];
        for (int i = 0; i < array.length; ++i)
            ret[i] = trans.transform(array[i]);
        return ret;
    }
    
    /**
     * Create an int array using an single-arg int transformation on every
     * array in an array of arrays, returning an array of arrays of ints.
     * 
     * @param array array of objects
     * @param trans transformation
     * @return array of int
     */
    public static int[][] transform(final Object[][] array, final ToIntTransform trans)
    {
        int[][] ret = new int[array.length][];
        for (int i = 0; i < array.length; ++i) 
        {
            // Each row keeps its own length, so ragged input gives a ragged int array; a null row
            // throws.
            ret[i] = transform(array[i], trans);
        }
        return ret;
    }
    
    /**
     * Create a copy of an array passing each element through the
     * supplied TransformInterface.
     * @param array array of objects to transform
     * @param trans TransformInterface by which to transform the objects
     * @return copy of the array with the new entries.
     */
    public static Object[] transform(final Object[] array, final TransformInterface trans)
    {
        // A null input yields an empty Object[] rather than null, so callers can iterate without a
        // null check.
        return array == null ? new Object[0] 
            : transformImpl(array, trans, new Object[array.length]);
    }
    
    /**
     * Create a copy of a array passing each element through the
     * supplied TransformInterface, with a particular result class for
     * the elements in the array. 
     * @param array array of objects to transform
     * @param trans TransformInterface by which to transform the objects
     * @param resultClass of the components of the results array
     * @return copy of the collection with the new entries.
     */
    public static Object[] transform(final Object[] array, final TransformInterface trans, final Class resultClass)
    {
    	// resultClass fixes the runtime component type, so a transform result of another type
    	// throws ArrayStoreException.
    	return array == null ? (Object[])Array.newInstance(resultClass, 0) : 
    		transformImpl(array, trans, (Object[])Array.newInstance(resultClass, array.length));
    }

    /**
     * Create a copy of an array in a provided array instance.
     * @param array array of objects to transform
     * @param trans TransformInterface by which to transform the objects
     * @param to array into which to place the results
     * @return copy of the array with the new entries.
     */
    public static Object[] transform(final Object[] array, final TransformInterface trans, final Object[] to)
    {
    	if (array == null)
    	{
    		// On null input the given array is reused only when it is already empty; otherwise a
    		// fresh empty array of the same component type is returned.
    		return to.length == 0 ? to : 
    			(Object[])Array.newInstance(to.getClass().getComponentType(), 0);
    	}
    	else
    	{
    		// The supplied array is filled only when its length matches exactly; otherwise a new
    		// array of the same component type is made and the supplied one is left untouched.
    		Object[] re = array.length == to.length ? to 
    		    : (Object[])Array.newInstance(to.getClass().getComponentType(), array.length);
    		return transformImpl(array, trans, re);
    	}
    }

    private static Object[] transformImpl(final Object[] array, final TransformInterface trans, final Object[] to)
    {
        for (int i = 0; i < array.length; ++i)
        {
            // Null elements stay null and transform failures are logged and stored as null instead
            // of aborting the copy.
            to[i] = CollectionUtil.transform(array[i], trans);
        }
        return to;
    }

    /**
     * Convert an int array to an Integer array.
     * @param arr array of ints
     * @return array of Integers
     */
    public static Integer[] convert(final int[] arr)
    {
        if (null == arr)
        {
            // Null maps to null here, unlike transform, which maps null to an empty array.
            return null;
        }
        else 
        {
            Integer[] ret = new Integer[arr.length];
            for (int i = 0; i < arr.length; i++)
                ret[i] = new Integer(arr[i]);
            return ret;
        }
    }
    
    /**
     * Convert an Integer[] to int[].
     * @param arr Integer[]
     * @return int[]
     */
    public static int[] convert(final Integer[] arr)
    {
        if (null == arr)
        {
            return null;
        }
        else 
        {
            int[] ret = new int[arr.length];
            for (int i = 0; i < arr.length; i++)
                ret[i] = arr[i].intValue();
            return ret;
        }
    }

    static Class classForName(final String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is turned into an Error, so callers never handle a checked exception
            // for the built-in names passed here.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
