// Stand-in for the risk environment API's portfolio filter model: a named condition on the positions of a portfolio.
package com.ralnoro.risk.dim.api.ifs.old.objs.models;

import com.ralnoro.risk.dim.api.ifs.objs.PortfolioFilterData;
import com.ralnoro.risk.dim.api.ifs.util.RiskException;

public interface PortfolioFilter extends PortfolioFilterData {
    void setName(String name);

    void setDescription(String description);

    void setLongDescription(String description);

    void setFilterLines(String[] lines);

    void save() throws Exception;

    void delete() throws Exception;

    /** Refuses a filter with no condition. */
    void validateFilter() throws RiskException;
}
