package com.ralnoro.solutions.odcs.data.caches;

import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.data.beans.Fact;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.CacheStatistics;
import com.ralnoro.solutions.odcs.metadata.CacheStatisticsProvider;
import com.ralnoro.solutions.odcs.metadata.CacheStatisticsRequestor;
import com.ralnoro.solutions.odcs.metadata.HelperUtil;
import com.ralnoro.solutions.odcs.util.Cache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a cache for Fact.
 *
 */
public final class FactCache implements DataCacheListener, CacheStatisticsProvider
{
  /**
   * Single shared instance; the factory is bound later by init(), not at class load.
   */
  private static final FactCache singleton = new FactCache(new Cache(32, 0.75f, 8, 128));

  protected final Cache cache;
  private boolean inited = false;
  private FactFactory factFactory;

  public static FactCache getInstance() {
    return singleton;
  }

  private FactCache(Cache dataCache) {
    this.cache = dataCache;
  }

  /**
   * <p>Lazily looks up the fact factory and registers this cache as listener and statistics provider.</p>
   */
  protected void init()
  {
    if (!inited) {
      factFactory = FactoryHolder.getFactoryHolder().getFactFactory();
      factFactory.addDataCacheListener(this);
      CacheStatisticsRequestor.getInstance().addProvider(this);
      inited = true;
    }
  }

  public void dataCacheModified(DataCacheModificationEvent event) {
    synchronized (cache) {
      // Any event other than type 1 empties the whole cache; type 1 only avoids that when its list
      // is already cached.
      boolean cacheClear = true;

      switch(event.getType())
      {
      	case 1 :
					// Type 1 events are keyed by the column named by FactFactory.COLUMNS[1]; the
					// matching cached list gets the new entry in place instead of a full clear.
					Object secondaryKey = event.getSecondaryKey(FactFactory.COLUMNS[1]);
				
					if (null != secondaryKey) {
						List cachedByObjectCompKey = (List)cache.get(secondaryKey);
						if (cachedByObjectCompKey != null) {
							// add to the list or update?
							cachedByObjectCompKey.add(event.getUserData());
							// A type 1 event without a key, or for an uncached list, still falls
							// through to a full clear.
							cacheClear = false;
						}
					}
					break;
      }
      
      if (cacheClear) {
        cache.clear();
        DataAccessStats.getInstance().incrementCacheClear(factFactory);
      }
    }
  }

  /**
  * <p>Read a list of Fact for a given factset </p>
  * 
  * @param factset  internal key of the factset 
  * @return a un-sorted list of Facts
  */
  public Collection getFacts(int factset) throws SQLException
  {
    init();
    Integer key = new Integer(factset);
    Collection result = null;
    
    // While the table holds uncommitted data, reads go through the per-transaction cache so
    // uncommitted rows never reach the shared cache.
    if (factFactory.tableContainsUncommittedData()) {
      result = (Collection)HelperUtil.getXADataCache(factFactory, key);
      if (result == null) {
        result = factFactory.findByFactSet(factset);
        HelperUtil.setXADataCache(factFactory, key, result);
        DataAccessStats.getInstance().incrementCacheBypass(factFactory);
      }
      // This path returns the transaction cache's collection itself, not a copy.
      return result;
    } else {
      // Counted as a cache read even when the lookup misses and loads from the database.
      DataAccessStats.getInstance().incrementCacheRead(factFactory);
      synchronized(cache) {
        result = (Collection)cache.get(key);
        if (result == null) {
          result = factFactory.findByFactSet(factset);
          cache.put(key, result);
        }
        // Callers get a clone so they cannot alter the shared list; this cast requires the factory
        // to return an ArrayList.
        return (Collection)((ArrayList)result).clone();
      }
    }
  }

  /**
   * <p>Find Facts for a factset for given member keys</p>
   * @param factset  internal key of the factset 
   * @param memberKeys  internal keys of members
   * @return a un-sorted list of Facts
   */
  public Collection findByMembers(int factset, int[] memberKeys) throws SQLException
  {
    Collection facts = getFacts(factset);
    Collection ret = new ArrayList();
    if (facts != null) {
      for (Iterator it = facts.iterator(); it.hasNext(); ) {
        Fact element = (Fact) it.next();
        if (Fact.compareMembers(memberKeys, element.getMembers()) == 0) {
          ret.add(element);
        }
      }
    }

    return ret;
  }

  /**
   * <p>Find Facts for a factset for object type </p>
   * @param factset  internal key of the factset 
   * @param objecttype  objecttype
   * @return a un-sorted list of Facts
   */
  public Collection findByObjectType(int factset, int objecttype) throws SQLException
  {
    Collection facts = getFacts(factset);
    Collection ret = new ArrayList();

    if (facts != null) {
      for (Iterator it = facts.iterator(); it.hasNext(); ) {
        Fact element = (Fact) it.next();
        if (element.getObjectTypeID() == objecttype) {
          ret.add(element);
        }
      }
    }

    return ret;
  }

  /**
   * <p>Find Facts for a factset for object type and object id </p>
   *  @param factset  internal key of the factset 
   * @param objecttype  objecttype
   * @param objectid  objectid
   * @return a un-sorted list of Facts
   */
  public Collection findByObject(int factset, int objecttype, int objectid)  throws SQLException
  {
    Collection facts = getFacts(factset);
    Collection ret = new ArrayList();

    if (facts != null) {
      for (Iterator it = facts.iterator(); it.hasNext(); ) {
        Fact element = (Fact) it.next();
        if ((element.getObjectTypeID() == objecttype) && (element.getObjectID() == objectid)) {
          ret.add(element);
        }
      }
    }

    return ret;
  }
  
  /**
   * <p>Find Facts for a factset given a combination of attributes </p>
   *  @param factset  internal key of the factset 
   * @param objecttype  objecttype - Integer.MIN_VALUE means do not check
   * @param objectid  objectid - Integer.MIN_VALUE means do not check
   * @param ssrk  source system record key - Integer.MIN_VALUE means do not check
   * @return a un-sorted list of Facts
   */
  public Collection findFacts(int factset, int objecttype, int objectid, int ssrk)  throws SQLException
  {
    Collection facts = getFacts(factset);
    Collection ret = new ArrayList();
    
    // By default, return all Objects if nothing was specified;
    if (objecttype == Integer.MIN_VALUE && objectid == Integer.MIN_VALUE && ssrk == Integer.MIN_VALUE){
    	// With no filters the full result of getFacts is returned, not a new filtered list.
    	ret = facts;
    }
    else if (facts != null) {
      for (Iterator it = facts.iterator(); it.hasNext(); ) {
        Fact element = (Fact) it.next();
		if (((objecttype == Integer.MIN_VALUE) || (objecttype == element.getObjectTypeID())) &&
		    ((objectid == Integer.MIN_VALUE) || (objectid == element.getObjectID())) &&
		    ((ssrk == Integer.MIN_VALUE) || (ssrk == element.getSourceSystemRecordKey()))) {
		  ret.add(element);      
		}
      }
    }

    return ret;
  }

  
  public CacheStatistics[] getCacheStatistics() {
    String cacheName = "Fact";
    return cache.getCacheStatistics(cacheName);
  }

}
