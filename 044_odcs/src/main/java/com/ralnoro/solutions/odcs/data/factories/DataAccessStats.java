/*
 * Keeps one process-wide registry of per-table access counters. Each table name is registered once
 * through addTable, which returns its position in the list. Increment methods find the entry
 * through the index the factory reports via getStatsIndex and add to one of eight counter slots: 0
 * database read, 1 insert, 2 update, 3 delete, 4 cache read, 5 cache clear, 6 cache bypass, 7
 * transaction cache read. Entries are only appended, never removed.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.odcs.client.TableAccessStats;

import java.util.ArrayList;
import java.util.TreeMap;

public class DataAccessStats
{
  static DataAccessStats singleton = new DataAccessStats();
  /**
   * A table's index is its position in this list, which is why entries are never removed or
   * reordered.
   */
  ArrayList tables = new ArrayList();

  private DataAccessStats()
  {
    this.tables = new ArrayList();
  }

  public static DataAccessStats getInstance()
  {
    return singleton;
  }

  public int addTable(String tableName)
  {
    // A name already registered returns its existing index, so two registrations share one counter
    // set. For example, tables A then B get 0 and 1, and adding A again returns 0.
    int ret = getTableAccessStatsIndex(tableName);
    if (ret < 0) {
      TableAccessStats tableAccessStats = new TableAccessStats(tableName);
      synchronized(tables) {
        // The size is read before add, so it equals the position of the new entry.
        ret = tables.size();
        tables.add(tableAccessStats);
      }
    }
    return ret;
    
  }
  
  /**
   * Resets every entry's counters but keeps the registrations, so stored indexes stay valid.
   */
  public void clear()
  {
    for (int i=0; i<tables.size(); i++) {
      ((TableAccessStats)tables.get(i)).clear();
    }
  }
  
  public TableAccessStats[] getAll()
  {
    // get sorted table names
    TreeMap sorted = new TreeMap();
    for (int i = 0; i < tables.size(); i++) {
      TableAccessStats tableAccessStats = (TableAccessStats)tables.get(i);
      // The list index is appended after a space so names that differ only in case, such as
      // "member" at 2 and "MEMBER" at 5, become separate keys "MEMBER 2" and "MEMBER 5" instead of
      // overwriting each other.
      sorted.put(new StringBuffer().append(tableAccessStats.getTableName().toUpperCase()).append(" ").append(i).toString(), tableAccessStats);
    }
      
    // Every key is unique, so the map holds exactly tables.size() values and fills the array.
    return (TableAccessStats[]) sorted.values().toArray(new TableAccessStats[tables.size()]);
  }
    
  public void incrementDatabaseRead(BaseFactory baseFactory)
  {
    getTableAccessStats(baseFactory).increment(0, 1);
  }
  
  public void incrementDatabaseRead(BaseFactory baseFactory, int count)
  {
    getTableAccessStats(baseFactory).increment(0, count);
  }
  
  public void incrementDatabaseInsert(BaseFactory baseFactory)
  {
    getTableAccessStats(baseFactory).increment(1, 1);
  }
  
  public void incrementDatabaseInsert(BaseFactory baseFactory, int count)
  {
    getTableAccessStats(baseFactory).increment(1, count);
  }
  
  public void incrementDatabaseUpdate(BaseFactory baseFactory)
  {
    getTableAccessStats(baseFactory).increment(2, 1);
  }
  
  public void incrementDatabaseUpdate(BaseFactory baseFactory, int count)
  {
    getTableAccessStats(baseFactory).increment(2, count);
  }
  
  public void incrementDatabaseDelete(BaseFactory baseFactory)
  {
    getTableAccessStats(baseFactory).increment(3, 1);
  }
  
  public void incrementDatabaseDelete(BaseFactory baseFactory, int count)
  {
    getTableAccessStats(baseFactory).increment(3, count);
  }
  
  public void incrementCacheRead(BaseFactory baseFactory)
  {
    getTableAccessStats(baseFactory).increment(4, 1);
  }
  
  public void incrementCacheRead(BaseFactory baseFactory, int count)
  {
    getTableAccessStats(baseFactory).increment(4, count);
  }
  
  public void incrementCacheClear(BaseFactory baseFactory)
  {
    getTableAccessStats(baseFactory).increment(5, 1);
  }
  
  public void incrementCacheClear(BaseFactory baseFactory, int count)
  {
    getTableAccessStats(baseFactory).increment(5, count);
  }
  
  public void incrementCacheBypass(BaseFactory baseFactory)
  {
    getTableAccessStats(baseFactory).increment(6, 1);
  }
  
  public void incrementCacheBypass(BaseFactory baseFactory, int count)
  {
    getTableAccessStats(baseFactory).increment(6, count);
  }
  
  public void incrementTransactionCacheRead(BaseFactory baseFactory)
  {
    getTableAccessStats(baseFactory).increment(7, 1);
  }
  
  private int getTableAccessStatsIndex(String tableName)
  {
    int ret = -1;

    for (int i = 0; i < tables.size(); i++) {
      TableAccessStats tableAccessStats = (TableAccessStats)tables.get(i);
      // Entries with a null name are never matched, and a null argument matches nothing, so
      // addTable(null) appends a new entry each time.
      if (tableAccessStats.getTableName() != null &&
          tableAccessStats.getTableName().equals(tableName)) {
        ret = i;
        break;
      }
    }
    
    return ret;
  }
  
  private TableAccessStats getTableAccessStats(BaseFactory baseFactory)
  {
    // Rejects a null factory, and any index outside 0..size-1 (for example -1 from a factory never
    // registered), with IllegalArgumentException.
    if (baseFactory == null)
      throw new IllegalArgumentException("Factory cannot be null");
    
    int baseFactoryTableIndex = baseFactory.getStatsIndex();
    if (baseFactoryTableIndex < 0 || baseFactoryTableIndex >= tables.size())
      throw new IllegalArgumentException("Invalid stats index for "+baseFactory.getTableName());
    return (TableAccessStats)tables.get(baseFactoryTableIndex);
  }
}
