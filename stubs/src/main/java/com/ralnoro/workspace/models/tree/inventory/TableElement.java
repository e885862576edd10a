// Stand-in for the designer's inventory tree element of tables (which objects of a hierarchy model hold them).
package com.ralnoro.workspace.models.tree.inventory;

public class TableElement {
    private final boolean m_withColumns;
    /** Tables whose columns are shown below them, or not. */
    public TableElement(boolean withColumns) { m_withColumns = withColumns; }
    public boolean isWithColumns() { return m_withColumns; }
}
