/*
 * Holds the per-request data that a query processor builds: the QueryRuntime fixed at
 * construction, a sorted map of the fact lists built for the request, and a force-transmission
 * flag. The map accessors synchronize on the instance, and the getter returns a TreeMap copy, so
 * callers iterate without seeing later replacements.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.query.QueryRuntime;

import java.util.Map;
import java.util.TreeMap;

public class QueryData extends ProcessorData
{
    private Map explodedRuntimeCFLs = new TreeMap();
    private final QueryRuntime runtime;
    private boolean forceFactTransmission;

    /**
     * @return Ordered fact list map.
     */
    public synchronized Map getExplodedRuntimeFactLists()
    {
        return new TreeMap(this.explodedRuntimeCFLs);
    }

    /**
     * @param explodedRuntimeCFLs Ordered cfl map to set.
     */
    public synchronized void setExplodedRuntimeFactLists(Map explodedRuntimeCFLs)
    {
        // The setter stores the given map object itself, not a copy.
        this.explodedRuntimeCFLs = explodedRuntimeCFLs;
    }

    public boolean isForceFactTransmission()
    {
        return forceFactTransmission;
    }

    public void setForceFactTransmission(boolean forceFactTransmission)
    {
        this.forceFactTransmission = forceFactTransmission;
    }

    public QueryData(QueryRuntime runtime)
    {
        this.runtime = runtime;
    }

    public QueryRuntime getRuntime()
    {
        return this.runtime;
    }

}
