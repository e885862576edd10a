// Stand-in for the designer's diagram node adapter of a data object: its name, icon sizes and property tabs.
package com.ralnoro.wadmin.jobeditor.diagram.adapters.data;

import com.ralnoro.etl.models.data.IDataObject;

public abstract class AbstractDataAdapter implements com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter {
    private final IDataObject m_object;
    public AbstractDataAdapter(IDataObject object) { m_object = object; }
    public IDataObject getDataObject() { return m_object; }
    public String getName() { return m_object.getName(); }
    /** The diagram's node icon: the small one. */
    public javax.swing.Icon getIcon() { return getIcon(16); }
    public abstract javax.swing.Icon getIcon(int size);
    /** The designer's own menu items of a table: none are held here. */
    public void addContextMenuItems(javax.swing.JPopupMenu popupMenu) { }
    protected abstract com.ralnoro.workspace.WAPropertyTab[] getPropertyTabs();
}
