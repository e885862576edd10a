// Stand-in for the risk environment API's summary of an environment: its portfolio filters as they were read.
package com.ralnoro.risk.dim.api.ifs.objs;

import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RiskDimEnvironmentSummary {
    private final List<PortfolioFilterData> portfolioFilters;

    public RiskDimEnvironmentSummary(List<? extends PortfolioFilterData> portfolioFilters) {
        this.portfolioFilters = new ArrayList<PortfolioFilterData>(portfolioFilters);
    }

    public List<PortfolioFilterData> getPortfolioFilters() {
        return new ArrayList<PortfolioFilterData>(portfolioFilters);
    }

    /** The filters of the given names (in any case). */
    public List<PortfolioFilterData> getPortfolioFilters(String[] names) {
        List<PortfolioFilterData> out = new ArrayList<PortfolioFilterData>();
        for (PortfolioFilterData f : portfolioFilters) {
            for (String name : Arrays.asList(names)) {
                if (f.getName().equalsIgnoreCase(name)) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    /** The names of the objects of a type, upper-cased. */
    public List<String> getNameIDs(RiskDimObjectType type) {
        List<String> out = new ArrayList<String>();
        if (type == RiskDimObjectType.RISKD_PORTFOLIO_FILTER) {
            for (PortfolioFilterData f : portfolioFilters) {
                out.add(f.getName().toUpperCase());
            }
        }
        return out;
    }
}
