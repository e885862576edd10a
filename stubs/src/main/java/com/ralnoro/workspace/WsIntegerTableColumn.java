// Stand-in for the designer's whole-number table column.
package com.ralnoro.workspace;

public class WsIntegerTableColumn extends WsAbstractTableColumn {
    public WsIntegerTableColumn(int modelIndex, String header, int width) { super(modelIndex, header, width); setColumnClass(Integer.class); }
    /** The value of a cell with no number. */
    public Object getMissingValue() { return Integer.valueOf(0); }
    public Object createDefaultValue() { return Integer.valueOf(0); }
}
