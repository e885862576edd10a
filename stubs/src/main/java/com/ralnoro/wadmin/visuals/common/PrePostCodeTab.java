// Stand-in for the designer's Precode and Postcode property tab of a step (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class PrePostCodeTab extends com.ralnoro.workspace.WAPropertyTab {
    public PrePostCodeTab(com.ralnoro.etl.models.job.impl.AbstractDataTransform step) { setName("Precode and Postcode"); }
}
