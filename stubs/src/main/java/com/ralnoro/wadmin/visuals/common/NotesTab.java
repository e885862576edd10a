// Stand-in for the designer's Notes property tab (not editable here).
package com.ralnoro.wadmin.visuals.common;

public class NotesTab extends com.ralnoro.workspace.WAPropertyTab {
    public NotesTab(com.ralnoro.etl.models.IComplexPersistableObject object) { setName("Notes"); }
}
