/*
 * Holds objects by string key in a bounded map, stamping each entry with a rising counter on every
 * add or hit. When a new key arrives and the map already holds _cacheSize entries, each entry
 * whose stamp is at or below the mean stamp is evicted before the insert. Adds, lookups and
 * removals lock on the map itself. cacheStatsMsg reads the counters without that lock.
 */
package com.ralnoro.solutions.spm.core.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SPMYagaCache
{
	private Map _yagaCache;
	/**
	 * Last stamp handed out; it rises by one on each add or hit, so a larger stamp means more
	 * recent use.
	 */
	private long _cacheRef;
	private int _cacheSize;
	private long _cacheHit;
    private long _cacheMiss;
    private long _cacheFlush;

    
    public SPMYagaCache()
    {
    	SPMYagaCacheInit(100);
    }

    public SPMYagaCache(int size)
    {
    	SPMYagaCacheInit(size);
    }

   	/**
   	 * Resets the counters and replaces the map, so calling this later discards every entry.
   	 */
   	public void SPMYagaCacheInit(int cacheSize)
	{
    	_cacheSize = cacheSize;
    	_cacheRef  = 0;
    	_cacheHit  = 0;
    	_cacheMiss = 0;
    	_cacheFlush= 0;
    	// The initial capacity is 1.5 times the limit, so with HashMap's default load factor of
    	// 0.75 the map does not rehash before the limit is reached.
    	_yagaCache = new HashMap(cacheSize + cacheSize/2);
	}

   	public int getUsedSize() { return _yagaCache.size();}

   	public int getMaxSize() { return _cacheSize;}

   	public void addCacheEntry(String objectKey, Object cacheObject)
    {
        SPMYagaCacheEntry newce = new SPMYagaCacheEntry();
        synchronized(_yagaCache)
        {
	        newce.cacheRef = ++_cacheRef;
	        newce.cacheObject = cacheObject;

	        // lookup entry
	        SPMYagaCacheEntry ce;
	        String lookupKey = objectKey;
	        ce = (SPMYagaCacheEntry) _yagaCache.get(lookupKey);

	        if (ce == null)
	        {
		        // if the cache is full, drop entries referenced at or below the average
		        if (_yagaCache.size() >= _cacheSize)
		        {
		            _cacheFlush++;
		            // The mean divides the stamp sum by the limit. Example: limit 4 with stamps 3,
		            // 5, 8, 12 gives 28/4 = 7, so the entries stamped 3 and 5 are dropped.
		            long avg = 0;
			        Set yagaKeys = _yagaCache.keySet();
			        Collection yagaValues = _yagaCache.values();

			        Iterator it = yagaValues.iterator();
			        while(it.hasNext())
			        {
				        ce = (SPMYagaCacheEntry) it.next();
	    	   			avg += ce.cacheRef;
			        }

			        // figure out the avg cache reference
			        avg /= _cacheSize;

					// get a list together and remove
			        List keysToDelete = new ArrayList(_cacheSize/2+1);
				    it = yagaKeys.iterator();
	    	        while(it.hasNext())
	        	    {
		    	        String key = (String) it.next();
			    	    ce = (SPMYagaCacheEntry) _yagaCache.get(key);
			    	    if (ce.cacheRef <= avg)
	    		        {
	    		        	keysToDelete.add(key);
	    		        }
	        	    }

			        // delete here
				    it = keysToDelete.iterator();
	    	        // Keys are collected first and removed here, after the scan, because removing
	    	        // from the map while iterating its key set would throw
	    	        // ConcurrentModificationException.
	    	        while(it.hasNext())
	        	    {
		    	        String key = (String) it.next();
		    	        _yagaCache.remove(key);
	        	    }
	        	} // cache flush

		        _yagaCache.put(lookupKey, newce);
	        }
	        else
	        {
	        	// update existing entry
	        	ce.cacheRef = ++_cacheRef;
	        	ce.cacheObject = cacheObject;
	        }
	    } // synchronized end
	}

  
    /**
     * A hit restamps the entry, lifting it above the next eviction mean; a miss only bumps the
     * miss counter.
     */
    public Object getCacheEntry(String lookupKey)
    {
        // lookup entry
        SPMYagaCacheEntry ce;
        synchronized(_yagaCache)
        {
	        // The read and the stamp and hit/miss counter updates are made while holding the map lock.
	        ce = (SPMYagaCacheEntry) _yagaCache.get(lookupKey);
	        if (ce == null)
	        {
	        	_cacheMiss++;
	        	return null;
	        }
	        
	        ce.cacheRef = ++_cacheRef;
	        _cacheHit++;
	    	return(ce.cacheObject);
        } // synchronized end
    }
  
    /**
     * Returns whether the key was present; the stamp and hit/miss counters are left untouched.
     */
    public boolean removeCacheEntry(String removeKey)
    {
        // lookup entry
        SPMYagaCacheEntry ce;
        boolean bRemoved = false;
        synchronized(_yagaCache)
        {
            ce = (SPMYagaCacheEntry) _yagaCache.get(removeKey);
            if (ce != null)
            {
        	    _yagaCache.remove(removeKey);
        	    bRemoved = true;
        	}
        }
        return bRemoved;
    }

    public String cacheStatsMsg()
    {
    	long lookups = _cacheHit + _cacheMiss;
    	// Truncated integer percent, so 2 hits in 3 lookups gives 66; zero lookups gives 0 rather
    	// than dividing by zero.
    	long ratio = lookups == 0 ? 0 : 100 * _cacheHit / lookups;
        String msg = "Yaga Cache Hit:" + _cacheHit 
        + "  Auth Cache Miss: " + _cacheMiss + "  Hit Ratio: " + ratio + "%" 
        + "  Cache size: " + _yagaCache.size()
        + "  Cache flushes: " + _cacheFlush;
    	return msg;
    }
}
