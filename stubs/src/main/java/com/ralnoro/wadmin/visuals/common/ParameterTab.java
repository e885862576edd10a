// Stand-in for the designer's Parameters property tab of a step (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class ParameterTab extends com.ralnoro.workspace.WAPropertyTab {
    public ParameterTab(com.ralnoro.etl.models.job.impl.AbstractDataTransform step) { setName("Parameters"); }
}
