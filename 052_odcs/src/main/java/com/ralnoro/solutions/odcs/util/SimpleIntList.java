package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * This class encapsulates the management
 * of one of two types of collections
 * of primitive int value.  If no boolean
 * parameter is specified(or the boolean
 * value false is specified) the values
 * will be kept in the order added in an
 * ArrayList and may contain duplicates.
 * If the boolean value of true is specified
 * the values will be kept in numeric order
 * by the use of a TreeSet and will contain
 * no duplicates.
 */
public final class SimpleIntList
{
    /**
     * Holds only Integer elements; toArray and toString cast every element back to Integer.
     */
    private final Collection data;

    public SimpleIntList(boolean removeDups)
    {
        if (removeDups)
        {
            // Sorted ascending with duplicates dropped, so the insertion order is lost.
            this.data = new TreeSet();
        }
        else
        {
            // Insertion order is kept and duplicates are stored as given.
            this.data = new ArrayList();
        }
    }

    public SimpleIntList()
    {
        this(false);
    }

    public SimpleIntList(Collection data)
    {
        this();
        this.add(data);
    }

    public SimpleIntList(Collection data, boolean removeDups)
    {
        this(removeDups);
        this.add(data);
    }

    public SimpleIntList(BaseEntityID[] ids)
    {
        this();
        this.add(ids);
    }

    public SimpleIntList(BaseEntityID[] ids, boolean removeDups)
    {
        this(removeDups);
        this.add(ids);
    }

    public SimpleIntList(int[] ints)
    {
        this();
        this.add(ints);
    }

    public SimpleIntList(int[] ints, boolean removeDups)
    {
        this(removeDups);
        this.add(ints);
    }

    public SimpleIntList(Integer[] ivals)
    {
        this();
        this.add(ivals);
    }

    public SimpleIntList(Integer[] ivals, boolean removeDups)
    {
        this(removeDups);
        this.add(ivals);
    }

    public SimpleIntList(int ival)
    {
        this();
        this.add(ival);
    }

    public SimpleIntList(int ival, boolean removeDups)
    {
        this(removeDups);
        this.add(ival);
    }

    /**
     * Clear out any previously added int values.
     */
    public void clear()
    {
        this.data.clear();
    }

    /**
     * Add an array of BaseEntityID(s) to the
     * intlist.
     * The API used to access BaseEntityID
     * objects assumes that underlying numeric
     * types are int so this method will not
     * violate that assumption.
     */
    public void add(BaseEntityID[] ids)
    {
        for (int ii = 0; ii < ids.length; ++ii)
        {
            this.add(ids[ii]);
        }
    }

    public void add(BaseEntityID id)
    {
        this.add(id.toInteger());
    }

    public void add(Collection list)
    {
        // A ClassCastException thrown partway through leaves every element added before the
        // failing one in place.
        for (Iterator iter = list.iterator(); iter.hasNext(); )
        {
            Object next = iter.next();
            if (next instanceof Integer)
            {
                this.add((Integer) next);
            }
            else if (next instanceof BaseEntityID)
            {
                this.add((BaseEntityID) next);
            }
            else
            {
                // Only Integer and BaseEntityID elements are accepted; a null element also lands
                // here because instanceof is false for null.
                throw new ClassCastException();
            }
        }
    }

    /**
     * Add an array of primativce int(s) to the
     * intlist.
     */
    public void add(int[] ints)
    {
        for (int ii = 0; ii < ints.length; ++ii)
        {
            this.add(ints[ii]);
        }
    }

    /**
     * Add an array of Integer(s) to the
     * intlist.
     */
    public void add(Integer[] ivals)
    {
        for (int ii = 0; ii < ivals.length; ++ii)
        {
            this.add(ivals[ii]);
        }
    }

    /**
     * Add a primitive int as an Integer to the intlist.
     */
    public void add(int ix)
    {
        this.add(new Integer(ix));
    }

    /**
     * Add an Integer to the intlist.
     */
    public void add(Integer ival)
    {
        // A null Integer goes into the ArrayList form but later fails in toArray and toString; the
        // TreeSet form rejects it with an exception.
        this.data.add(ival);
    }

    /**
     * Add a String representation of an integer number
     * to the intlist.
     */
    public void add(String strival)
    {
        // Throws NumberFormatException for text that is not a decimal int, such as "1.5" or "",
        // and nothing is added in that case.
        this.add(new Integer(Integer.parseInt(strival)));
    }

    /**
     * Copy the intlist to a new array of
     * primitive int(s).
     */
    public int[] toArray()
    {
        // The order follows the collection, so it is insertion order for the list form and
        // ascending for the set form.
        Integer[] temp = (Integer[]) (this.data.toArray(new Integer[this.data.size()]));
        int[] rslt = new int[temp.length];
        for (int ii = 0; ii < rslt.length; ++ii)
        {
            rslt[ii] = temp[ii].intValue();
        }
        return rslt;
    }

    public Iterator iterator()
    {
        return this.data.iterator();
    }

    public String toString()
    {
        StringBuffer rslt = new StringBuffer();
        boolean first = true;
        for (Iterator iter = iterator(); iter.hasNext(); )
        {
            Integer next = (Integer) iter.next();
            if (first)
            {
                first = false;
            }
            else
            {
                rslt.append(",");
            }
            // Integer.MAX_VALUE is written as "*", so the values 5, 2147483647 print as "5,*".
            if (next.intValue() == Integer.MAX_VALUE)
            {
                rslt.append("*");
            }
            else
            {
                rslt.append(next + "");
            }
        }
        return rslt.toString();
    }

    public int size()
    {
        return this.data.size();
    }
}
