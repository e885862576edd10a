// Stand-in for the risk environment API's point of a time grid: a number of time units.
package com.ralnoro.risk.dim.api.ifs.objs;

import com.ralnoro.risk.dim.api.ifs.types.RiskDimTimeGridUnitType;

public class TimeGridValuesData {
    private final double number;
    private final RiskDimTimeGridUnitType unit;

    public TimeGridValuesData(double number, RiskDimTimeGridUnitType unit) {
        this.number = number;
        this.unit = unit;
    }

    public double getNumber() {
        return number;
    }

    public RiskDimTimeGridUnitType getUnit() {
        return unit;
    }
}
