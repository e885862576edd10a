/*
 * Gives the pages axis its own buffer and page sizes, the page count shared with the sections and
 * slicers axes, and look-ahead switched on.
 */
package com.ralnoro.storage.olap;

/**
 * Stores the pages axis cache tunable properties
 */
class PageCacheProperties extends CacheProperties
{
    PageCacheProperties()
    {
        bufferSize = DEFAULT_PAGES_AXIS_BUFFERSIZE;
        pageSize = DEFAULT_PAGES_AXIS_PAGESIZE;
        pageCount = DEFAULT_OTHER_AXES_PAGE_COUNT;
        lookAheadEnabled = true;
    }
}
