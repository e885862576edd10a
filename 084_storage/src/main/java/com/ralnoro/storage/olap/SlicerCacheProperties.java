/*
 * Gives the slicers axis its own buffer and page sizes, the page count shared with the pages and
 * sections axes, and look-ahead switched on.
 */
package com.ralnoro.storage.olap;

/**
 * Stores the slicers axis cache tunable properties
 */
class SlicerCacheProperties extends CacheProperties
{
    SlicerCacheProperties()
    {
        bufferSize = DEFAULT_SLICERS_AXIS_BUFFERSIZE;
        pageSize = DEFAULT_SLICERS_AXIS_PAGESIZE;
        pageCount = DEFAULT_OTHER_AXES_PAGE_COUNT;
        lookAheadEnabled = true;
    }
}
