// Stand-in for the designer's Process property tab of a step (code generation settings; not editable here).
package com.ralnoro.wadmin.visuals.common;

public class ProcessTab extends com.ralnoro.workspace.WAPropertyTab {
    public ProcessTab(com.ralnoro.etl.models.job.impl.AbstractDataTransform step, boolean a1, boolean a2) { setName("Process"); }
}
