// Stand-in for the risk platform's factory of paged table connections.
package com.ralnoro.risk.common.data;

import com.ralnoro.risk.common.RiskSession;

public interface DataConnectionFactory {
    DataConnection open(RiskSession session, String tableName, int pageSize) throws Exception;

    DataConnection open(RiskSession session, String tableName, int pageSize, boolean formatted) throws Exception;

    DataConnection query(RiskSession session, String query, int pageSize) throws Exception;
}
