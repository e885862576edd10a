// Stand-in for the risk environment API's time grid model (the risk environment server is not rebuilt).
package com.ralnoro.risk.dim.api.ifs.old.objs.models;

import com.ralnoro.risk.dim.api.ifs.objs.TimeGridValuesData;

public interface TimeGrid {
    String getName();

    String getDescription();

    /** The grid's points, in the order the grid gives them. */
    TimeGridValuesData[] getValues();
}
