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
    public static javax.swing.Icon getTypeIcon(int type) { return WsColumnMetadataUtil.getColumnTypeIcon(type); }
}
