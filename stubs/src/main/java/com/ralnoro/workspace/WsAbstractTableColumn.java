// Stand-in for the maker's designer table column description.
package com.ralnoro.workspace;

public class WsAbstractTableColumn {
    private final String m_name;
    private boolean m_editable = true;
    public WsAbstractTableColumn(String name) { m_name = name; }
    public String getName() { return m_name; }
    public boolean isEditable() { return m_editable; }
    public void setEditable(boolean b) { m_editable = b; }
}
