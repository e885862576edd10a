/*
 * Gives the sections axis its own buffer and page sizes, the page count shared with the pages and
 * slicers axes, and look-ahead switched on.
 */
package com.ralnoro.storage.olap;

/**
 * Stores the sections axis cache tunable properties
 */
class SectionCacheProperties extends CacheProperties
{
    SectionCacheProperties()
    {
        bufferSize = DEFAULT_SECTIONS_AXIS_BUFFERSIZE;
        pageSize = DEFAULT_SECTIONS_AXIS_PAGESIZE;
        pageCount = DEFAULT_OTHER_AXES_PAGE_COUNT;
        lookAheadEnabled = true;
    }
}
