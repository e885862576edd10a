// Stand-in for the designer's Table Options property tab of a table (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class TableOptionsTab extends com.ralnoro.workspace.WAPropertyTab {
    public TableOptionsTab(com.ralnoro.etl.models.data.IDataObject table) { setName("Table Options"); }
}
