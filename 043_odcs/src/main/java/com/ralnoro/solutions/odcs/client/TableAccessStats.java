/*
 * Counts accesses to one named table, with one counter for each access kind. Callers add to a
 * counter with increment, read it back with get, and zero all of them with clear. toString builds
 * a one-line report that shows only the counters that are not zero.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * This class holds a statistics about access (read, write, delete...) to a certain table in ODCS.
 * 
 */
public class TableAccessStats implements Serializable
{
    /**
     * Each constant is an index into buckets, so the values must stay 0 to 7 with no gaps.
     */
    public static final int DATABASE_READ = 0;
    public static final int DATABASE_INSERT = 1;
    public static final int DATABASE_UPDATE = 2;
    public static final int DATABASE_DELETE = 3;
    public static final int CACHE_READ = 4;
    public static final int CACHE_CLEAR = 5;
    public static final int CACHE_BYPASS = 6;
    public static final int TXN_CACHE_READ = 7;

    String tableName;
    /**
     * The size 8 is the highest category constant (7) plus one; adding a category means growing
     * this array too.
     */
    int[] buckets = new int[8]; // one counter per access category
    
    /**
     * @param tableName
     */
    public TableAccessStats(String tableName)
    {
        this.tableName = tableName;
    }
    
    /**
     * Zeroes every counter but keeps the table name.
     */
    public void clear() 
    {
        for (int i = 0; i < buckets.length; i++)
        {
            buckets[i] = 0;
        }
    }
    
    /**
     * There is no range check, so a category outside 0..7 throws ArrayIndexOutOfBoundsException. A
     * negative count lowers the counter, and the int sum can overflow and wrap.
     */
    public void increment(int category, int count) 
    {
        buckets[category] += count;
    }
    
    public String getTableName()
    {
        return tableName;
    }
    
    public int get(int category)
    {
        return buckets[category];
    }
    
    /**
     * return report on I/O stats.
     * @return raw, in-clear string for I/O stats
     */
    public String toString()
    {
        // Example: reads=3 and cacheRead=5 with all others zero gives "FACT dbRead=3 cacheRead=5".
        // Delete is printed before update, which is not the constant order.
        StringBuffer buff = new StringBuffer();
        buff.append(tableName);
        if (buckets[DATABASE_READ] != 0)
        {
            buff.append(" ").append("dbRead=" + buckets[DATABASE_READ]);
        }
        if (buckets[DATABASE_INSERT] != 0)
        {
            buff.append(" ").append("dbInsert=" + buckets[DATABASE_INSERT]);
        }
        if (buckets[DATABASE_DELETE] != 0)
        {
            buff.append(" ").append("dbDelete=" + buckets[DATABASE_DELETE]);
        }
        if (buckets[DATABASE_UPDATE] != 0)
        {
            buff.append(" ").append("dbUpdate=" + buckets[DATABASE_UPDATE]);
        }
        if (buckets[CACHE_READ] != 0)
        {
            buff.append(" ").append("cacheRead=" + buckets[CACHE_READ]);
        }
        if (buckets[CACHE_CLEAR] != 0)
        {
            buff.append(" ").append("cacheClear=" + buckets[CACHE_CLEAR]);
        }
        if (buckets[CACHE_BYPASS] != 0)
        {
            buff.append(" ").append("cacheBypass=" + buckets[CACHE_BYPASS]);
        }
        if (buckets[TXN_CACHE_READ] != 0)
        {
            buff.append(" ").append("txnCacheRead=" + buckets[TXN_CACHE_READ]);
        }
        return buff.toString();
    }

}
