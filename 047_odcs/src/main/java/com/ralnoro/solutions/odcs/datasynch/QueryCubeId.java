package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.query.QueryCube;

/**
 * Key identifying a Query Cube by id and version
 */
public class QueryCubeId extends NameIdVersionKey {
    public QueryCubeId(QueryCube qc) {
        // Uses the fixed name "QueryCube", so these keys group together in an NIVMap.
        super("QueryCube", qc.getId(), qc.getVersion());
    }
}
