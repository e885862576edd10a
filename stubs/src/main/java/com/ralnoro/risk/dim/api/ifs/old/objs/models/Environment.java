// Stand-in for the risk environment API's environment model (the risk environment server is not rebuilt).
package com.ralnoro.risk.dim.api.ifs.old.objs.models;

import com.ralnoro.risk.dim.api.ifs.objs.RiskDimEnvironmentSummary;

public interface Environment {
    Session getSession() throws Exception;

    RiskDimEnvironmentSummary getEnvironmentSummary() throws Exception;

    void close() throws Exception;
}
