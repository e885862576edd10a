// Stand-in for the risk platform's paged connection onto one table.
package com.ralnoro.risk.common.data;

public interface DataConnection {
    String getId() throws Exception;

    void close() throws Exception;
}
