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
    /** An empty format is shown as the "none" label. */
    public static String getViewFormat(String modelFormat) { return modelFormat == null || modelFormat.length() == 0 ? WsColumnMetadataUtil.NONE : modelFormat; }
    public static String getViewType(int modelType) { return getViewTypes()[modelType == IColumn.CHARACTER ? 0 : 1]; }
    public static String getViewInformat(String modelInformat) { return getViewFormat(modelInformat); }
    /** Summary roles are shown as stored; an empty role is shown as the "none" label. */
    public static String getViewSummaryRole(String modelRole) { return getViewFormat(modelRole); }
    public static String getModelSummaryRole(String viewRole) { return getModelFormat(viewRole); }
    /** The column's type icon. */
    public static javax.swing.Icon getTypeIcon(IColumn column) { return getTypeIcon(column.getType()); }
    /** The icon telling where the column is used: a key mark when a constraint of its table holds it, else none. */
    public static javax.swing.Icon getUsageIcon(IColumn column) {
        boolean used = column.getTable() instanceof com.ralnoro.etl.models.data.IPhysicalTable && ((com.ralnoro.etl.models.data.IPhysicalTable) column.getTable()).isColumnUsedInConstraint(column);
        return used ? letterIcon("K") : null;
    }
    /** The icon telling that the column has notes or extended attributes, else none. */
    public static javax.swing.Icon getPropertiesIcon(IColumn column) {
        com.ralnoro.etl.models.other.IExtendedAttribute[] a = column.getExtendedAttributes();
        return a != null && a.length > 0 ? letterIcon("P") : null;
    }
    private static javax.swing.Icon letterIcon(final String letter) {
        return new javax.swing.Icon() {
            public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y) { g.drawString(letter, x + 4, y + 12); }
            public int getIconWidth() { return 16; }
            public int getIconHeight() { return 16; }
        };
    }
    public static javax.swing.Icon getTypeIcon(int type) { return WsColumnMetadataUtil.getColumnTypeIcon(type); }
}
