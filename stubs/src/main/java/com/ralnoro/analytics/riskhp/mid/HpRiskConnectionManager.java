// Stand-in for the in-memory analytics server's connection manager (the server is not rebuilt).
package com.ralnoro.analytics.riskhp.mid;

public interface HpRiskConnectionManager {
    void destroyAllConnections(Object session) throws Exception;
}
