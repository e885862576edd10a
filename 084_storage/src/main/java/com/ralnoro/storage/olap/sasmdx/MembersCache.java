package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.models.CacheException;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.MetadataInterface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * This class stores CacheableInfo objects as values of the MembersCache
 * map. All the CacheableInfo objects associated to a given key k, computed
 * from the filter, are kept in a LinkedHashMap where each CacheableInfo is
 * stored with itself as key. At most maxFilters CacheableInfo objects can
 * be stored in the MembersCache.
 */

public class MembersCache extends LinkedHashMap
{

    // utility fields to calculate key from filters

    private static int CATALOG_NAME_WEIGHT = 0x0002;

    /**
     * Each weight is a separate bit, so the key records which filter fields are set, never their
     * values; 0x0001 is unused.
     */
    private static int SCHEMA_NAME_WEIGHT = 0x0004;

    private static int CUBE_NAME_WEIGHT = 0x0008;

    private static int DIMENSION_NAME_WEIGHT = 0x0010;

    private static int UNIQUE_DIMENSION_NAME_WEIGHT = 0x0020;

    private static int HIERARCHY_NAME_WEIGHT = 0x0040;

    private static int UNIQUE_HIERARCHY_NAME_WEIGHT = 0x0080;

    private static int LEVEL_NAME_WEIGHT = 0x0100;

    private static int UNIQUE_LEVEL_NAME_WEIGHT = 0x0200;

    private static int LEVEL_NUMBER_WEIGHT = 0x0400;

    private static int MEASURE_NAME_WEIGHT = 0x0800;

    private static int UNIQUE_MEASURE_NAME_WEIGHT = 0x1000;

    private static int MEMBER_NAME_WEIGHT = 0x2000;

    private static int UNIQUE_MEMBER_NAME_WEIGHT = 0x4000;

    private static int MEMBER_LABEL_WEIGHT = 0x8000;

    /**
     * Type and the bits above pass 16 bits but stay well within an int.
     */
    private static int TYPE_WEIGHT = 0x10000;

    private static int TREE_OPERATOR_WEIGHT = 0x20000;

    private static int PROPERTY_NAME_WEIGHT = 0x40000;

    private static int PROPERTY_TYPE_WEIGHT = 0x80000;

    /**
     * Passed to each new CacheableInfo as its buffer size.
     */
    private int bufferSize;

    private int lookAhead;

    /**
     * Upper bound on CacheableInfo objects across all containers, not on containers.
     */
    private int maxFilters;

    /**
     * Counts CacheableInfo objects in every container; each add and remove here must keep it in
     * step.
     */
    private int filtersCounter;

    /**
     * Constructs an empty members cache with the specified buffer size, look-ahead,
     * and maxFilters.
     * 
     * @param bufferSize
     * @param lookAhead
     * @param maxFilters
     */
    public MembersCache(int bufferSize, int lookAhead, int maxFilters)
    {
        // Access order true makes iteration run from least to most recently used, which
        // removeEldestCacheableInfo relies on.
        super(16, 0.75f, true);
        this.maxFilters = maxFilters;
        this.lookAhead = lookAhead;
        this.bufferSize = bufferSize;
    }

    public List getMembers(MetadataInterface metadata, ISession session, Filter filter,
                           int nargs, int limit) throws CacheException
    {
        // find container for filters associated with current filter
        LinkedHashMap container = getContainer(filter, false);

        // get current CacheableInfo
        CacheableInfo cacheableInfo = getCacheableInfo(metadata, session, container, filter,
                                                       nargs, limit);

        // get members
        return cacheableInfo.getMatch(nargs, limit);
    }

    /*
     * Retrieve the container that keep all the filters associated with the
     * current one. If the container does not exist and the flag lookupOnly
     * is set to false, then the container is created. If the container does
     * not exist and the flag lookupOnly is set to true, null is returned.
     */

    private LinkedHashMap getContainer(Filter filter, boolean lookupOnly)
    {
        // calculate key for current filter
        int key = getKeyFromFilter(filter);
        // Stays null when lookupOnly is true and no container exists; remove checks for that.
        LinkedHashMap container = null;
        synchronized (this)
        {
            // Integer is used as the map key; two filters that set the same fields share one
            // container even if their values differ.
            if (this.containsKey(new Integer(key)))
            {
                container = (LinkedHashMap) this.get(new Integer(key));
            }
            else
            {
                if (!lookupOnly)
                {
                    // Access ordered like the outer map, so the first entry of a container is its
                    // least recently used CacheableInfo.
                    container = new LinkedHashMap(16, 0.75f, true);
                    this.put(new Integer(key), container);
                }
            }
        }
        return container;
    }

    /*
     * Returns one of the CacheableInfo objects contained in the container
     * whose associated filter matches the current one
     */

    private CacheableInfo getCacheableInfo(MetadataInterface metadata, ISession session, LinkedHashMap container,
                                           Filter filter, int nargs, int limit)
            throws CacheException
    {
        CacheableInfo cacheableInfo = null;

        // try to retrieve a CacheableInfo whose associated filter
        // matches the current one and whose result set
        // contains the requested data
        synchronized (container)
        {
            for (Iterator iter = container.values().iterator(); iter.hasNext();)
            {
                cacheableInfo = (CacheableInfo) iter.next();
                // The first match wins, and with access order the value read moves to the end,
                // marking it recently used.
                if (cacheableInfo.doRestrictionsMatch(session, filter, nargs, limit))
                    return cacheableInfo;
            }
        }
        // if no CacheableInfo is found then create a new object
        // and put it in the container

        cacheableInfo = new CacheableInfo(metadata, session, filter, bufferSize, lookAhead);
        synchronized (this)
        {
            if (filtersCounter == maxFilters)
                removeEldestCacheableInfo();

            synchronized (container)
            {
                // The object is its own key, so lookups go by scanning values, not by hashing the
                // filter.
                container.put(cacheableInfo, cacheableInfo);
            }
            filtersCounter++;
        }

        // return the CacheableInfo associated with filter
        return cacheableInfo;
    }

    /*
     * Removes the CacheableInfo objects matching filter and connection.
     * If either is null, all containers are searched.
     */

    public void remove(Filter filter, Object connection)
    {
        // With either argument null the lookup by key cannot be used, so every container is
        // scanned instead.
        if (filter == null || connection == null)
        {
            removeCacheableInfos(filter, connection);
        }
        else
        {
            LinkedHashMap container = getContainer(filter, true);
            if (container != null)
            {
                removeCacheableInfos(container, filter, connection);
            }
        }
    }

    /*
     * Removes all the CacheableInfo associated to the container
     * which match connection and restriction.
     */

    private synchronized void removeCacheableInfos(LinkedHashMap container, Filter filter, Object connection)
    {
        synchronized (container)
        {
            Set s = container.entrySet();
            for (Iterator iter = s.iterator(); iter.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iter.next();
                CacheableInfo cacheableInfo = (CacheableInfo) entry.getValue();
                // Connection is compared by identity and the filter must also match; both
                // conditions are needed here.
                if (cacheableInfo.getConnection() == connection
                    && cacheableInfo.getFilter().isMatch(filter))
                {
                    iter.remove();
                    filtersCounter--;
                }
            }
        }
    }

    /*
     * Removes, from all containers, the CacheableInfo which match
     * connection or restriction; everything if both are null.
     */

    private synchronized void removeCacheableInfos(Filter filter, Object connection)
    {
        for (Iterator i = this.values().iterator(); i.hasNext();)
        {
            LinkedHashMap container = (LinkedHashMap) i.next();
            synchronized (container)
            {
                // remove all CacheableInfo matching connection or restriction
                for (Iterator iter = container.entrySet().iterator(); iter.hasNext();)
                {
                    Map.Entry entry = (Map.Entry) iter.next();
                    CacheableInfo cacheableInfo = (CacheableInfo) entry.getValue();
                    // Unlike the single-container case this is an OR, so either a matching
                    // connection or a matching filter is enough; both null clears everything.
                    if ((connection != null && cacheableInfo.getConnection() == connection)
                        || (filter != null && cacheableInfo.getFilter().isMatch(filter))
                        || (filter == null && connection == null))
                    {
                        iter.remove();
                        filtersCounter--;
                    }
                }
            }
        }
    }

    /*
     * Removes the elder CacheableInfo from the cache.
     */

    private synchronized void removeEldestCacheableInfo()
    {
        // remove eldest filter
        Iterator containers = this.values().iterator();
        // Empty containers are skipped; only the first entry of the first non-empty container
        // in access order is removed, and the two breaks end both loops after one removal.
        while (containers.hasNext())
        {
            LinkedHashMap eldestContainer = (LinkedHashMap) containers.next();
            synchronized (eldestContainer)
            {
                if (eldestContainer.isEmpty())
                    continue;
                // remove eldest CacheableInfo
                Iterator infos = eldestContainer.keySet().iterator();
                // The container is not empty here, so exactly one entry is removed.
                while (infos.hasNext())
                {
                    Object eldestCacheableInfo = infos.next();
                    eldestContainer.remove(eldestCacheableInfo);
                    filtersCounter--;
                    break;
                }
            }
            break;
        }
    }

    /*
     * Calculates an integer that represents the Filter argument. Such
     * calculated integer is used as key to identify the container where
     * the filter is maintained.
     */

    private int getKeyFromFilter(Filter filter)
    {
        // Example: a filter with catalog, schema and cube set and nothing else gives 0x2 | 0x4 |
        // 0x8 = 0xE.
        int key = 0;
        // Each getter must return non-null, since equals is called on the result.
        if (!filter.getCatalogName().equals(""))
        {
            key |= CATALOG_NAME_WEIGHT;
        }
        if (!filter.getSchemaName().equals(""))
        {
            key |= SCHEMA_NAME_WEIGHT;
        }
        if (!filter.getCubeName().equals(""))
        {
            key |= CUBE_NAME_WEIGHT;
        }
        if (!filter.getDimensionName().equals(""))
        {
            key |= DIMENSION_NAME_WEIGHT;
        }
        if (!filter.getUniqueDimensionName().equals(""))
        {
            key |= UNIQUE_DIMENSION_NAME_WEIGHT;
        }
        if (!filter.getHierarchyName().equals(""))
        {
            key |= HIERARCHY_NAME_WEIGHT;
        }
        if (!filter.getUniqueHierarchyName().equals(""))
        {
            key |= UNIQUE_HIERARCHY_NAME_WEIGHT;
        }
        if (!filter.getLevelName().equals(""))
        {
            key |= LEVEL_NAME_WEIGHT;
        }
        if (!filter.getUniqueLevelName().equals(""))
        {
            key |= UNIQUE_LEVEL_NAME_WEIGHT;
        }
        // -1 is the unset level number, so level 0 still counts as set.
        if (filter.getLevelNumber() != -1)
        {
            key |= LEVEL_NUMBER_WEIGHT;
        }
        if (!filter.getMeasureName().equals(""))
        {
            key |= MEASURE_NAME_WEIGHT;
        }
        if (!filter.getUniqueMeasureName().equals(""))
        {
            key |= UNIQUE_MEASURE_NAME_WEIGHT;
        }
        if (!filter.getMemberName().equals(""))
        {
            key |= MEMBER_NAME_WEIGHT;
        }
        if (!filter.getUniqueMemberName().equals(""))
        {
            key |= UNIQUE_MEMBER_NAME_WEIGHT;
        }
        if (!filter.getMemberLabel().equals(""))
        {
            key |= MEMBER_LABEL_WEIGHT;
        }
        if (filter.getMemberType() != 0)
        {
            key |= TYPE_WEIGHT;
        }
        if (filter.getTreeOperator() != 0)
        {
            key |= TREE_OPERATOR_WEIGHT;
        }
        if (!filter.getPropertyName().equals(""))
        {
            key |= PROPERTY_NAME_WEIGHT;
        }
        if (filter.getPropertyType() != 0)
        {
            key |= PROPERTY_TYPE_WEIGHT;
        }
        return key;
    }

    /*
     * Configure the lookAhead, bufferSize, and maxFilters after setting.
     */

    public void configureCache(int bufferSize, int lookAhead, int maxFilters)
            throws CacheException
    {
        // adjust maxFilters if needed
        if (maxFilters != this.maxFilters)
        {
            // Shrinking happens at once; growing only lets later misses add more.
            this.maxFilters = maxFilters;
            configureMaxFilters();
        }

        // adjust lookAhead and bufferSize if needed
        if (bufferSize != this.bufferSize
            && lookAhead != this.lookAhead)
        {
            this.bufferSize = bufferSize;
            this.lookAhead = lookAhead;
            configureCacheableInfo(bufferSize, lookAhead);
        }
        else if (bufferSize != this.bufferSize)
        {
            this.bufferSize = bufferSize;
            // -1 tells CacheableInfo.configureCache to leave that parameter as it is.
            configureCacheableInfo(bufferSize, -1);
        }
        else if (lookAhead != this.lookAhead)
        {
            this.lookAhead = lookAhead;
            configureCacheableInfo(-1, lookAhead);
        }
    }

    /*
     * Shrinks this cache until it holds no more than maxFilters
     * CacheableInfo objects.
     */

    private synchronized void configureMaxFilters()
    {
        // Removes one entry per pass, least recently used container first.
        while (filtersCounter > maxFilters)
        {
            removeEldestCacheableInfo();
        }
    }

    /*
     * Configure the specified utility parameters for each CacheableInfo
     * by calling the method CacheableInfo.configureCache().
     */

    private synchronized void configureCacheableInfo(int bufferSize, int lookAhead)
            throws CacheException
    {
        for (Iterator i = this.values().iterator(); i.hasNext();)
        {
            LinkedHashMap container = (LinkedHashMap) i.next();
            synchronized (container)
            {
                for (Iterator j = container.values().iterator(); j.hasNext();)
                {
                    CacheableInfo cacheableInfo = (CacheableInfo) j.next();
                    cacheableInfo.configureCache(bufferSize, lookAhead);
                }
            }
        }
    }

    /**
     * Returns a String representation of the object.
     */

    public String toString()
    {
        String s = "";
        for (Iterator i = this.values().iterator(); i.hasNext();)
        {
            LinkedHashMap v = (LinkedHashMap) i.next();
            // Only containers are printed; the integer keys are left out.
            s = s + "\n" + v.toString();
        }
        return s;
    }
}
