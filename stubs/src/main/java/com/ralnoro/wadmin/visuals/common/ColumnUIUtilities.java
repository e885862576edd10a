// Stand-in for the designer's column helpers: shown column types and formats and their model values.
package com.ralnoro.wadmin.visuals.common;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.workspace.WsColumnMetadataUtil;

public class ColumnUIUtilities {
    /** The shown types, in the order of their model codes. */
    public static String[] getViewTypes() { return new String[] { WsColumnMetadataUtil.getDataCharacterType(), WsColumnMetadataUtil.getDataNumericType() }; }
    public static int getModelType(String viewType) { return WsColumnMetadataUtil.getDataCharacterType().equals(viewType) ? IColumn.CHARACTER : IColumn.NUMERIC; }
    /** The shown "none" label stands for an empty format. */
    public static String getModelFormat(String viewFormat) { return viewFormat == null || WsColumnMetadataUtil.NONE.equals(viewFormat) ? "" : viewFormat; }
    public static String getModelInformat(String viewInformat) { return getModelFormat(viewInformat); }
    /** A small icon that shows the type's letter. */
    public static javax.swing.Icon getTypeIcon(final int type) {
        return new javax.swing.Icon() {
            public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y) { g.drawString(type == IColumn.CHARACTER ? "C" : "N", x + 4, y + 12); }
            public int getIconWidth() { return 16; }
            public int getIconHeight() { return 16; }
        };
    }
}
