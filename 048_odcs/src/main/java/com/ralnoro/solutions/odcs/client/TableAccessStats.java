/*
 * Counts accesses to one named table in eight int buckets, one for each constant below. Callers
 * add with increment, read with get and reset with clear. toString prints the table name followed
 * by only the nonzero buckets.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Statistics of table access.
 * 
 */
public final class TableAccessStats implements Serializable {

  /**
   * The constants are the bucket indexes and run from 0 to 7, so each one must stay below the
   * array length of 8 set in the constructor.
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
  int[] buckets;

  public TableAccessStats(String name) {
    // Java fills the new array with zeros, so every counter starts at 0.
    this.buckets = new int[8];
    this.tableName = name;
  }
  public void clear() {
    for (int i = 0; i < buckets.length; i++) {
      buckets[i] = 0;
    }
  }
  public void increment(int bucket, int amount) {
    // The bucket index is not range-checked, so an index outside 0..7 throws
    // ArrayIndexOutOfBoundsException. A negative amount lowers the count, and int overflow wraps.
    buckets[bucket] += amount;
  }
  public String getTableName() {
    return tableName;
  }
  public int get(int bucket) {
    return buckets[bucket];
  }
  @Override
  public String toString() {
    // Zero buckets are skipped, and delete is printed before update. For example, a table t with 3
    // database reads and 2 cache reads yields "t dbRead=3 cacheRead=2".
    StringBuffer sb = new StringBuffer();
    sb.append(tableName);
    if (buckets[DATABASE_READ] != 0) {
      sb.append(" ").append("dbRead=").append(buckets[DATABASE_READ]);
    }
    if (buckets[DATABASE_INSERT] != 0) {
      sb.append(" ").append("dbInsert=").append(buckets[DATABASE_INSERT]);
    }
    if (buckets[DATABASE_DELETE] != 0) {
      sb.append(" ").append("dbDelete=").append(buckets[DATABASE_DELETE]);
    }
    if (buckets[DATABASE_UPDATE] != 0) {
      sb.append(" ").append("dbUpdate=").append(buckets[DATABASE_UPDATE]);
    }
    if (buckets[CACHE_READ] != 0) {
      sb.append(" ").append("cacheRead=").append(buckets[CACHE_READ]);
    }
    if (buckets[CACHE_CLEAR] != 0) {
      sb.append(" ").append("cacheClear=").append(buckets[CACHE_CLEAR]);
    }
    if (buckets[CACHE_BYPASS] != 0) {
      sb.append(" ").append("cacheBypass=").append(buckets[CACHE_BYPASS]);
    }
    if (buckets[TXN_CACHE_READ] != 0) {
      sb.append(" ").append("txnCacheRead=").append(buckets[TXN_CACHE_READ]);
    }
    return sb.toString();
  }
}
