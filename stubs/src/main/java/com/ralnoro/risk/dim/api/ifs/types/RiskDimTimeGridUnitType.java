// Stand-in for the risk environment API's units of a time grid point.
package com.ralnoro.risk.dim.api.ifs.types;

public enum RiskDimTimeGridUnitType {
    DAY, WEEK, MONTH, YEAR;

    /** The unit as the client names it. */
    public String toFlexTag() {
        return name();
    }
}
