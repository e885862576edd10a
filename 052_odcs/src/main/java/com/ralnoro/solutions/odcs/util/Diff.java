package com.ralnoro.solutions.odcs.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A template class for computing the difference between two sorted collections. The inserts, deletes and equals found
 * are treated as callback at runtime.
 */
public abstract class Diff
{
    private final Comparator comparator;
    private final Iterator aItr;
    private final Iterator bItr;
    private Object aCurrent = null;
    private Object bCurrent = null;
    private boolean done = false;

    /** callback for when two elements are equal */
    protected abstract void onEquals(Object a, Object b);

    /** callback for insert */
    protected abstract void onInsert(Object b);

    /** callback for delete */
    protected abstract void onDelete(Object a);

    /** move to the next a */
    private void bumpA(boolean insertCurrentB)
    {
        // When a runs out, every remaining b is reported as an insert and the diff ends.
        if (aItr.hasNext() == false)
        {
            // insert b before we quit
            if (insertCurrentB)
            {
                // Only when the caller has not already reported the current b; after onEquals it
                // must not be inserted again.
                onInsert(bCurrent);
            } // end if

            // also insert any remaining b
            while (bItr.hasNext())
            {
                onInsert(bItr.next());
            } // end while
            done = true;
        }
        else
        {
            aCurrent = aItr.next();
        } // end if
    } // end bumpA

    /** move to the next b */
    private void bumpB()
    {
        if (bItr.hasNext() == false)
        {
            // delete a before we quit
            onDelete(aCurrent);

            // also delete any remaining a
            while (aItr.hasNext())
            {
                onDelete(aItr.next());
            } // end while
            done = true;
        }
        else
        {
            bCurrent = bItr.next();
        } // end if
    } // end bumpB

    private final int compare(Object a, Object b)
    {
        // Without a comparator both elements must be Comparable, otherwise a ClassCastException is
        // thrown.
        return (comparator == null) ? ((Comparable) a).compareTo(b) : comparator.compare(a, b);
    }

    /**
     * Both collections must be sorted in the same order the comparison uses; the whole diff runs
     * inside the constructor, so callbacks fire before subclass fields are initialised.
     */
    public Diff(Collection a, Collection b)
    {
        this(a, b, null);
    } // end constructor

    public Diff(Collection a, Collection b, Comparator comp)
    {
        comparator = comp;
        aItr = a.iterator();
        bItr = b.iterator();

        // get a initial element from a
        bumpA(false);
        // With a empty, bumpA has already inserted all of b.
        if (done) return; // a is empty

        // get a initial element from b
        bumpB();

        while (done == false)
        {
            // Merge step: the smaller side is reported and advanced, equal elements advance both
            // sides.
            int result = compare(aCurrent, bCurrent);

            if (result == 0)
            {
                onEquals(aCurrent, bCurrent); // equals
                bumpA(false);
                if (done) break; // a is exhausted and the rest of b has been inserted
                bumpB();
            }
            else if (result < 0)
            {

                // delete from a
                onDelete(aCurrent);

                bumpA(true); // if a is exhausted, the current b still has to be inserted
            }
            else
            {  // result > 0
                // insert into b
                onInsert(bCurrent);
                bumpB();
            } // end result compare
        } // end while
    } // end constructor
} // end class Diff
