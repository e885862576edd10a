// Stand-in for the risk environment API's kinds of risk objects.
package com.ralnoro.risk.dim.api.ifs.types;

import java.util.Locale;

public enum RiskDimObjectType {
    RISKD_ANALYSIS, RISKD_ANALYSIS_GROUP, RISKD_CROSS_CLASS, RISKD_DATA_SOURCE_MARKET, RISKD_DRIVER, RISKD_PORTFOLIO_FILE,
    RISKD_PORTFOLIO_FILTER, RISKD_PROJECT, RISKD_TIME_GRID, RISKD_VARIABLE;

    public String getDescription(Locale locale) {
        return name().substring("RISKD_".length()).replace('_', ' ').toLowerCase(locale);
    }
}
