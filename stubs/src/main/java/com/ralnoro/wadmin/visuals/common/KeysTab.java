// Stand-in for the designer's Keys property tab of a table (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class KeysTab extends com.ralnoro.workspace.WAPropertyTab {
    public KeysTab(com.ralnoro.etl.models.data.IDataObject table) { setName("Keys"); }
}
