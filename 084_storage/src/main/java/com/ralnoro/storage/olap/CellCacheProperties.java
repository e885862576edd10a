/*
 * Sets the cell cache defaults by assigning fields directly rather than through the setters, so a
 * new instance has empty changeBits and hasChanged() is false.
 */
package com.ralnoro.storage.olap;

/**
 * Stores the cell cache tunable properties
 */
class CellCacheProperties extends CacheProperties
{
    CellCacheProperties()
    {
        bufferSize = DEFAULT_CELL_BUFFERSIZE;
        pageSize   = DEFAULT_CELL_PAGESIZE;
        pageCount  = DEFAULT_CELL_PAGE_COUNT; 
        lookAheadEnabled = true;
    }
}
