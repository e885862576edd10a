// Stand-in for the risk environment API's read-only view of a portfolio filter.
package com.ralnoro.risk.dim.api.ifs.objs;

import com.ralnoro.risk.dim.api.ifs.types.RiskDimInheritanceType;

import java.util.Date;

public interface PortfolioFilterData {
    String getName();

    String getDescription();

    String getLongDescription();

    String[] getFilterLines();

    Date getModificationDate();

    String getEnvironmentFullName();

    RiskDimInheritanceType getInheritance();
}
