// Stand-in for the designer's Indexes property tab of a table (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class IndexesTab extends com.ralnoro.workspace.WAPropertyTab {
    public IndexesTab(com.ralnoro.etl.models.data.IDataObject table) { setName("Indexes"); }
}
