// Stand-in for the designer's Physical Storage property tab of a table (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class PhysicalStorageTab extends com.ralnoro.workspace.WAPropertyTab {
    public PhysicalStorageTab(com.ralnoro.etl.models.data.IDataObject table) { setName("Physical Storage"); }
}
