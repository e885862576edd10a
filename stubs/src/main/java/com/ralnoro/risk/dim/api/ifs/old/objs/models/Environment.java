// Stand-in for the risk environment API's environment model (the risk environment server is not rebuilt).
package com.ralnoro.risk.dim.api.ifs.old.objs.models;

import com.ralnoro.risk.dim.api.ifs.objs.RiskDimEnvironmentSummary;

import java.util.List;

public interface Environment {
    Session getSession() throws Exception;

    RiskDimEnvironmentSummary getEnvironmentSummary() throws Exception;

    void close() throws Exception;

    void setBackSaveEnabled(boolean enabled);

    void setAutoSaveEnabled(boolean enabled);

    void open() throws Exception;

    void refreshIndiciesIfNeeded() throws Exception;

    /** The named portfolio filter, or null. */
    PortfolioFilter getPortfolioFilter(String name) throws Exception;

    /** A new filter, saved only by its save(). */
    PortfolioFilter createPortfolioFilter() throws Exception;

    List<String> getPortfolioFilterNames() throws Exception;

    /** The environment's time grids, by name. */
    TimeGrid[] getTimeGrids() throws Exception;
}
