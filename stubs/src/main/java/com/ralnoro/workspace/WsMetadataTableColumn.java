// Stand-in for the designer's hidden table column that holds each row's model object.
package com.ralnoro.workspace;

public class WsMetadataTableColumn extends WsAbstractTableColumn {
    public WsMetadataTableColumn() { super(""); setEditable(false); }
}
