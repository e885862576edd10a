/*
 * Cache settings for the rows axis: rows-axis buffer and page sizes, the major-axes page count,
 * lookahead enabled.
 */
package com.ralnoro.storage.olap;

class RowCacheProperties extends CacheProperties {

    RowCacheProperties() {
        this.bufferSize = DEFAULT_ROWS_AXIS_BUFFERSIZE;
        this.pageSize = DEFAULT_ROWS_AXIS_PAGESIZE;
        this.pageCount = DEFAULT_MAJOR_AXES_PAGE_COUNT;
        this.lookAheadEnabled = true;
        this.cacheType = 1;

    }
}
