// Stand-in for the designer's column metadata helpers: column types and the usual numeric formats.
package com.ralnoro.workspace;

public class WsColumnMetadataUtil {
    public static final int NONE = 0;
    public static String getDataCharacterType() { return "Character"; }
    public static String getDataNumericType() { return "Numeric"; }
    public static Object[] getDefaultNumericFormats() { return new Object[] { "BEST12.", "COMMA12.", "DOLLAR12.2", "PERCENT8.2", "Z8.", "8.2" }; }
}
