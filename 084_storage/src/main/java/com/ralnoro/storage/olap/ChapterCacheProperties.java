/*
 * Sets the chapters axis cache tunables: the chapters buffer size and page size, the page count
 * shared with the other axes, and look-ahead switched on.
 */
package com.ralnoro.storage.olap;

/**
 * Stores the chapters axis cache tunable properties
 */
class ChapterCacheProperties extends CacheProperties
{
    ChapterCacheProperties()
    {
        bufferSize = DEFAULT_CHAPTERS_AXIS_BUFFERSIZE;
        pageSize = DEFAULT_CHAPTERS_AXIS_PAGESIZE;
        pageCount = DEFAULT_OTHER_AXES_PAGE_COUNT;
        lookAheadEnabled = true;
    }
}
