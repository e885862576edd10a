/*
 * Sets the columns-axis cache defaults, some of which PerformanceTuning.properties can override,
 * and takes the shared major-axes page count; no change bits are recorded.
 */
package com.ralnoro.storage.olap;

/**
 * Stores the columns axis cache tunable properties
 */
class ColumnCacheProperties extends CacheProperties
{
    ColumnCacheProperties()
    {
        bufferSize = DEFAULT_COLUMNS_AXIS_BUFFERSIZE;
        pageSize = DEFAULT_COLUMNS_AXIS_PAGESIZE;
        pageCount = DEFAULT_MAJOR_AXES_PAGE_COUNT; 
        lookAheadEnabled = true;
        cacheType = 0;
    }
}
