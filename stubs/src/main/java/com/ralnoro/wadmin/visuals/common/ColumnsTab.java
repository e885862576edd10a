// Stand-in for the designer's Columns property tab of a table (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class ColumnsTab extends com.ralnoro.workspace.WAPropertyTab {
    public ColumnsTab(com.ralnoro.etl.models.data.IDataObject table) { setName("Columns"); }
}
