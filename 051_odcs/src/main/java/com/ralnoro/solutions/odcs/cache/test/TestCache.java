/*
 * Exercises Cache by filling it with one-megabyte byte arrays under Integer keys, then removing,
 * reading or resizing entries. After each change the tests print the cache and call validate. The
 * put helper does the filling, pinned or unpinned, and every test starts from a fresh Cache built
 * with two sizes. Most tests have no assertions of their own and rely on validate and the printed
 * state.
 */
package com.ralnoro.solutions.odcs.cache.test;

import com.ralnoro.solutions.odcs.cache.Cache;

import java.util.ArrayList;

import junit.framework.Assert;
import junit.framework.TestCase;

public class TestCache extends TestCase
{
    static Class testCacheClass;
    public TestCache(String name)
    {
        super(name);
    }


    private void put(Cache cache, int n, boolean pin)
    {
        // Keys run from 1 to n, matching the keys the tests later pass to remove and get.
        for (int i = 1; i <= n; i++)
        {
            cache.put(new Integer(i), new byte[1000000], pin);
            // Validating after each put shows which insertion first leaves the cache inconsistent,
            // instead of checking only at the end.
            cache.validate();
        }
        System.out.println("---");
        System.out.println(cache);
    }

    public void testPinnedSizes() throws Exception
    {
        final int pinSize = 2;
        Cache cache = new Cache(1, pinSize);
        put(cache, 10, true);
        for (int i = 1; i <= 10; i++)
        {
            cache.remove(new Integer(i));
            System.out.println(cache);
            cache.validate();
        }


        // Repeats the same fill-and-remove sequence with a second size of 1 instead of 2.
        cache = new Cache(1, 1);
        put(cache, 10, true);
        for (int i = 1; i <= 10; i++)
        {
            cache.remove(new Integer(i));
            System.out.println(cache);
            cache.validate();
        }


        // check that you can change the MaxPinnedSize
        cache = new Cache(0, 5);
        // With a first size of 0, the pinned puts, a get on every key and then lowering the pinned
        // limit from 5 to 2 exercise shrinking the pinned limit after it has been filled.
        put(cache, 10, true);
        for (int i = 1; i <= 10; i++)
        {
            cache.get(new Integer(i));
            System.out.println(cache);
            cache.validate();
        }
        cache.setMaxPinnedSize(2);
        System.out.println(cache);
        cache.validate();
    }

    public void testSetMaxSize() throws Exception
    {
        Cache cache = new Cache(4, 10);
        put(cache, 10, false);

        // resize from 4 to 6
        cache.setMaxSize(6);
        // These assert statements run only when the JVM has assertions enabled; without that, the
        // checks here are validate and the printed state.
        assert(cache.size() == 6);
        System.out.println(cache);
        cache.validate();

        // resize from 6 to 5
        cache.setMaxSize(5);
        assert(cache.size() == 5);
        System.out.println(cache);
        cache.validate();

        // resize from 5 to 4
        cache.setMaxSize(4);
        assert(cache.size() == 4);
        System.out.println(cache);
        cache.validate();

        // resize from 4 to 1
        cache.setMaxSize(1);
        assert(cache.size() == 1);
        System.out.println(cache);
        cache.validate();

        // out-of-range sizes
        try {cache.setMaxSize(0); Assert.fail();} catch (IllegalArgumentException e) {}
        // Assert.fail throws AssertionFailedError, which is not an IllegalArgumentException, so it
        // escapes the empty catch; the test passes only when setMaxSize rejects the value.
        try {cache.setMaxSize(-1); Assert.fail();} catch (IllegalArgumentException e) {}
    }

    public void testSetMaxPinnedSize() throws Exception
    {
        Cache cache = new Cache(4, 10);
        put(cache, 10, false);

        cache.setMaxPinnedSize(6);
        // The expected size stays 10 for every pinned limit from 6 down to 0, so changing this
        // limit is expected not to drop any of the ten entries.
        assert(cache.size() == 10);
        System.out.println(cache);
        cache.validate();

        // resize from 6 lower to 5   
        cache.setMaxPinnedSize(5);
        assert(cache.size() == 10);
        System.out.println(cache);
        cache.validate();

        // resize from 5 lower to 4
        cache.setMaxPinnedSize(4); 
        assert(cache.size() == 10);
        System.out.println(cache);
        cache.validate();

        // resize from 4 lower to 3
        cache.setMaxPinnedSize(3);
        assert(cache.size() == 10);
        System.out.println(cache);
        cache.validate();

        // resize from 3 lower to 1
        cache.setMaxPinnedSize(1);
        assert(cache.size() == 10);
        System.out.println(cache);
        cache.validate();

        // resize from 1 lower to 0
        cache.setMaxPinnedSize(0);
        assert(cache.size() == 10);
        System.out.println(cache);
        cache.validate();

        // out-of-range size
        
        try {cache.setMaxSize(-1); Assert.fail();} catch (IllegalArgumentException e) {}
    }


    public void testPutNotAccessed() throws Exception
    {
        // Entries are unpinned, and all ten keys are then removed in insertion order whether or
        // not the cache still holds each one; no removal is expected to throw.
        Cache cache = new Cache(2, 3);
        put(cache, 10, false);
        for (int i = 1; i <= 10; i++)
        {
            cache.remove(new Integer(i));
            System.out.println(cache);
            cache.validate();
        }
    }

    public void testRemoveLRUFirst() throws Exception
    {
        Cache cache = new Cache(2, 3);
        // Uses the same removal order as testPutNotAccessed but with pinned entries, so the oldest
        // key goes first.
        put(cache, 10, true);
        for (int i = 1; i <= 10; i++)
        {
            cache.remove(new Integer(i));
            System.out.println(cache);
            cache.validate();
        }
    }

    public void testGetLRUFirst() throws Exception
    {
        // Pinned entries are read back oldest first, with validation after each get.
        Cache cache = new Cache(2, 10);
        put(cache, 10, true);
        for (int i = 1; i <= 10; i++)
        {
            cache.get(new Integer(i));
            System.out.println(cache);
            cache.validate();
        }
    }

    public void testRemoveMRUFirst() throws Exception
    {
        Cache cache = new Cache(3, 10);
        put(cache, 10, true);
        // Removes keys from 10 down to 1, the reverse of insertion order.
        for (int i = 10; i >= 1; i--)
        {
            cache.remove(new Integer(i));
            System.out.println(cache);
        }
    }

    // Fills the heap after filling the cache, then checks the cache is still valid
    public void testGC() throws Exception
    {
        Cache cache = new Cache(2, 10);
        put(cache, 10, true);
        int i = 0;
        try
        {
            ArrayList lst = new ArrayList();
            // Allocates up to 99 more megabyte arrays while the cache holds ten, so the heap may
            // run out; the error is caught and the count reached is printed before the cache is
            // validated.
            for (i = 1; i < 100; i++)
            {
                lst.add(new byte[1000000]);
            }
        } catch (OutOfMemoryError e)
        {
            System.out.println("i=" + i);
            e.printStackTrace();
        }
        System.out.println(cache);
        cache.validate();
    }

    public void testRemoveRandom() throws Exception
    {
        Cache cache = new Cache(2, 10);
        put(cache, 10, true);
        // Keys 2, 4, 9, 7 and 10 are removed out of insertion order, leaving 1, 3, 5, 6 and 8 as
        // the keys not removed, with validation after each removal.
        cache.remove(new Integer(2));
        System.out.println(cache);
        cache.validate();
        cache.remove(new Integer(4));
        System.out.println(cache);
        cache.validate();
        cache.remove(new Integer(9));
        System.out.println(cache);
        cache.validate();
        cache.remove(new Integer(7));
        System.out.println(cache);
        cache.validate();
        cache.remove(new Integer(10));
        System.out.println(cache);
        cache.validate();
    }

    // Loads a class by name, turning a missing class into an error.
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
