package com.ralnoro.solutions.util;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

import org.apache.log4j.Logger;

/**
 * This class holds various static utility methods for use in processing collections.
 * 
 */
public final class CollectionUtil
{
	
    /**
     * Tests a collection to see if its entries are instances of a particular class.
     * 
     * @param collection collection to test
     * @param theclass the entries must be instances of
     * @return whether the entries are all of a particular class.
     */
    public static boolean areInstances(final Collection collection, final Class theclass)
    {
        for (final Iterator it = collection.iterator(); it.hasNext();)
        {
            if (!theclass.isInstance(it.next()))
                return false;
        }
        return true;
    }

    /**
     * Logical equality test for collections using a comparator.
     * 
     * @param c1 collection
     * @param c2 collection to compare to
     * @param comparator to compare the entries
     * @return whether they contain equal entries.
     */
    public static boolean equals(final Collection c1, final Collection c2, final Comparator comparator)
    {
        if ((c1 == c2))
        {
            return true;
        }
        if ((c1 == null) || (c2 == null))
            return false;
        if (c1.size() != c2.size())
            return false;
        final Iterator itr1 = c1.iterator();
        final Iterator itr2 = c2.iterator();
        // Sizes are equal, so both iterators end together; entries are compared in iteration
        // order, so unordered collections may compare unequal despite equal content.
        do
            if (!itr1.hasNext())
                return true;
        while (comparator.compare(itr1.next(), itr2.next()) == 0);
        return false;
    }

    /**
     * Call the toString methods on the elements of a collection to
     * generate a separated string of the elements of the collection.
     * 
     * @param collection to examine the contents of
     * @param separator to use to separate elements in the string
     * @return list of strings separated by the separator
     */
    public static String toString(final Collection collection, final String separator)
    {
        StringBuffer buff = new StringBuffer();
        toString(buff, collection, separator);
        return buff.toString();
    }

    /**
     * Call the toString methods on the elements of a collection to
     * generate a separated string of the elements of the collection.
     * 
     * @param buff StringBuffer into which to place the string representaion
     * @param collection to examine the contents of
     * @param separator to use in the string
     */
    public static void toString(final StringBuffer buff, final Collection collection, final String separator)
    {
        final Iterator itr = collection.iterator();
        while (itr.hasNext())
        {
            buff.append(itr.next());
            // The separator is written only between elements, so an empty collection yields an
            // empty string.
            if (itr.hasNext())
                buff.append(separator);
        }
    }

    /**
     * Create a map from the objects in a collection.  The returned
     * HashMap is keyed by the objects in the collection.
     * 
     * @param c objects to enter into a map, keyed on the objects
     * @return map of the objects in the collection, keyed on the objects
     */
    public static HashMap toMap(final Collection c)
    {
        return (HashMap)toMap(new HashMap(c.size()), c);
    }

    /**
     * Create a map from the objects in a collection.  The objects
     * are placed in a supplied map, and the map key for each object
     * is the object itself.
     * 
     * @param re map into which to place objects from a collection.
     * @param c objects to enter into a map, keyed on the objects
     * @return the supplied map, with objects from the collection in it.
     */
    public static Map toMap(final Map re, final Collection c)
    {
        for (final Iterator itr = c.iterator(); itr.hasNext();)
        {
            Object o = itr.next();
            // Each object maps to itself, so equal objects collapse into one entry holding the
            // last one seen.
            re.put(o, o);
        }
        return re;
    }

    /**
     * Create a map from a collection of objects using a transform to 
     * generate a map key for each object.
     *  
     * @param collection collection of objects
     * @param trans TransformInterface to apply to each object to 
     * produce a map key
     * @return map of the objects, keyed on by the transformed key
     */
    public static HashMap toMap(final Collection collection, final TransformInterface trans)
    {
        return (HashMap)toMap(new HashMap(collection.size()), collection, trans);
    }

    /**
     * Create a map from a collection of objects using a transform to 
     * generate a map key for each object.
     *  
     * @param re Map to place given values
     * @param collection collection of objects
     * @param trans TransformInterface to apply to each object to 
     * produce a map key
     * @return map of the objects, keyed on by the transformed key
     */
    public static Map toMap(final Map re, final Collection collection, final TransformInterface trans)
    {
        for (final Iterator itr = collection.iterator(); itr.hasNext();)
        {
            final Object o = itr.next();
            // The transform's result is the key; a failed transform yields a null key, and all
            // such failures share that one entry.
            re.put(CollectionUtil.transform(o, trans), o);
        }
        return re;
    }
    
    /**
     * Create an int array using an single-arg int transformation on objects
     * in a collection.
     * 
     * @param collection collection of objects
     * @param trans transformation
     * @return array of int
     */
    public static int[] transform(final Collection collection, final ToIntTransform trans)
    {
        final int[] re = new int[collection.size()];
        final Iterator itr = collection.iterator();
        // The loop is bounded by the size taken before iterating, so the collection must not
        // change during the transform.
        for (int i = 0; i < re.length; ++i)
            re[i] = trans.transform(itr.next());
        return re;
    }

    
    /**
     * Create an int array using an single-arg int transformation on objects
     * in a list.
     * 
     * @param l list of objects
     * @param trans transformation
     * @return array of int
     */
    public static int[] transform(final List l, final ToIntTransform trans)
    {
        // Indexed access is used only for RandomAccess lists; linked lists go through an iterator
        // to avoid quadratic get calls.
        if (l instanceof RandomAccess)
        {
            final int[] re = new int[l.size()];
            for (int i = 0; i < re.length; ++i)
                re[i] = trans.transform(l.get(i));
            return re;
        }
        return CollectionUtil.transform((Collection)l, trans);
    }
    
    /**
     * Transform in place all of the members of a linear list.
     * 
     * @param l List of object to transform
     * @param trans TransformInterface by which to transform the objects
     */
    public static void transform(final List l, final TransformInterface trans)
    {
        for (int i = 0; i < l.size(); i++)
        {
            // The list must support set; an unmodifiable list throws
            // UnsupportedOperationException.
            l.set(i, transform(l.get(i), trans));
        }
    }
    
    /**
     * Copy a Collection's content to a unsized array, passing each element through 
     * the supplied TransformInterface.
     * @param collection collection of objects to transform
     * @param trans TransformInterface by which to transform the objects
     * @return copy of the collection with the new entries.
     */
    public static Object[] toArray(final Collection collection, final TransformInterface trans)
    {
        return collection == null ? new Object[0] 
            : toArrayImpl(collection, trans, new Object[collection.size()]);
    }
    
    /**
     * Create a copy of a collection in a newly-constructed array passing each element through 
     * the supplied TransformInterface, with a particular result class for
     * the elements in the array.
     *  
     * @param collection collection of objects to transform
     * @param trans TransformInterface by which to transform the objects
     * @param resultClass of the elements in the results array
     * @return copy of the collection with the new entries.
     */
    public static Object[] toArray(final Collection collection, final TransformInterface trans, final Class resultClass)
    {
        return collection == null ? (Object[])Array.newInstance(resultClass, 0) : 
        	toArrayImpl(collection, trans, (Object[])Array.newInstance(resultClass, collection.size()));
    }
    
    /**
     * Create a copy of a collection in a provided array instance.
     * 
     * @param collection collection of objects to transform
     * @param trans TransformInterface by which to transform the objects
     * @param to array into which to place the results
     * @return copy of the array with the new entries.
     */
    public static Object[] toArray(final Collection collection, final TransformInterface trans, final Object[] to)
    {
    	if (collection == null)
    	{
    		return to.length == 0 ? to : 
    			(Object[])Array.newInstance(to.getClass().getComponentType(), 0);
    	}
    	else
    	{
			if (collection.size() == to.length)
			{
				return toArrayImpl(collection, trans, to);
			}
			else
				return toArray(collection, trans, to.getClass().getComponentType());
    	}
    }
    
    private static Object[] toArrayImpl(final Collection collection, final TransformInterface trans, final Object[] to)
    {
    	Iterator it = collection.iterator();
		// The array length drives the loop, so it must not exceed the collection size or next
		// throws NoSuchElementException.
		for (int i = 0; i < to.length; i++)
		{
		    to[i] = CollectionUtil.transform(it.next(), trans);
        }
		return to;
    }

    static Object transform(final Object object, final TransformInterface transform)
    {
        // Null input bypasses the transform, so transforms never see null.
        if (object == null)
            return null;
        try
        {
            return transform.transform(object);
        }
        catch (TransformException e)
        {
        	// TransformException is logged and swallowed; callers get null and cannot tell it from
        	// a null input.
        	logger.error("", e);
        	return null;
        }
    }
    
    /**
     * Place into a new ArrayList the items produced by passing each object in 
     * a Collection through a TransformInterface.
     * @param collection collection to convert to a list
     * @param trans transform to apply to each object
     * @return list of the (transformed) objects
     */
    public static ArrayList toList(final Collection collection, final TransformInterface trans)
    {
    	ArrayList re = new ArrayList(collection.size());
    	for (Iterator it = collection.iterator(); it.hasNext();)
    		re.add(transform(it.next(), trans));
    	return re;
    }

    static Class classForName(String name)
    {
        try { return Class.forName (name); }
        catch (ClassNotFoundException e) { 
        	throw new NoClassDefFoundError (e.getMessage( ));
        }
    }
    
	/**
	 * The class literal is resolved through classForName and cached in collectionUtilClass, which
	 * is assigned here during static initialization.
	 */
	private static Logger logger = Logger.getLogger( CollectionUtil.collectionUtilClass == null?
                (CollectionUtil.collectionUtilClass = classForName("com.ralnoro.solutions.util.CollectionUtil")) : 
                 CollectionUtil.collectionUtilClass );
    static Class collectionUtilClass;
    
}
