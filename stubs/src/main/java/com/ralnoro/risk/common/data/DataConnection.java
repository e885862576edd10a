// Stand-in for the risk platform's paged connection onto one table.
package com.ralnoro.risk.common.data;

import java.util.List;

public interface DataConnection {
    String getId() throws Exception;

    TableMetadata getMetadata() throws Exception;

    /** Rows of the given page (0-based), each an array in column order. */
    List<Object[]> readPage(int pageNo, boolean applyFormats) throws Exception;

    /** Rows of the given page (0-based), unformatted. */
    List<Object[]> readPage(int pageNo) throws Exception;

    /** Keeps the rows that the filter and column criteria select, in the given order; gives their number. */
    int applyQueryOptions(QueryOptions options) throws Exception;

    void close() throws Exception;
}
