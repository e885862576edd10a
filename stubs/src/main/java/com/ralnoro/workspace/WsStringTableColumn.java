// Stand-in for the designer's text table column.
package com.ralnoro.workspace;

public class WsStringTableColumn extends WsAbstractTableColumn {
    public WsStringTableColumn(int modelIndex, String header, int width) { super(modelIndex, header, width); }
    public WsStringTableColumn(int modelIndex, String header, int width, int maxChars) {
        this(modelIndex, header, width);
        setMaximumCharacters(maxChars);
    }
    public Object createDefaultValue() { return ""; }
}
