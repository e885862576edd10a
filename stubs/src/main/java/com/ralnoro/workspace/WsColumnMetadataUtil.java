// Stand-in for the designer's column metadata helpers: column types and the usual formats and informats.
package com.ralnoro.workspace;

public class WsColumnMetadataUtil {
    /** The label of an empty format or informat. */
    public static final String NONE = "(None)";
    public static String getDataCharacterType() { return "Character"; }
    public static String getDataNumericType() { return "Numeric"; }
    /** The shown name of a column type code: C is character, any other numeric. */
    public static String getColumnViewTypeString(String type) { return "C".equalsIgnoreCase(type) ? getDataCharacterType() : getDataNumericType(); }
    public static Object[] getDefaultNumericFormats() { return new Object[] { "BEST12.", "COMMA12.", "DOLLAR12.2", "PERCENT8.2", "Z8.", "8.2" }; }
    public static Object[] getDefaultNumericInformats() { return new Object[] { "BEST12.", "COMMA12.", "DOLLAR12.2", "PERCENT8.2", "8.2" }; }
    public static Object[] getDefaultCharacterFormats() { return new Object[] { "$CHAR8.", "$UPCASE8.", "$8." }; }
    public static Object[] getDefaultCharacterInformats() { return new Object[] { "$CHAR8.", "$UPCASE8.", "$8." }; }
    /** A small icon that shows the type's letter: C for character (type 0), N for numeric. */
    public static javax.swing.Icon getColumnTypeIcon(final int type) {
        return new javax.swing.Icon() {
            public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y) { g.drawString(type == 0 ? "C" : "N", x + 4, y + 12); }
            public int getIconWidth() { return 16; }
            public int getIconHeight() { return 16; }
        };
    }
    /** The shown type of a stored type (C or N); a shown type stays as it is. */
    public static String convertColumnTypeToView(String type) {
        return getDataCharacterType().equalsIgnoreCase(type) || getDataNumericType().equalsIgnoreCase(type) ? type : getColumnViewTypeString(type);
    }
    /** A format (or informat) name: $ only for a character type, then a name, a width, a period and decimals, as NAMEw.d. */
    public static boolean isFmtNameValid(String name, boolean isFormat, String viewType) {
        if (name == null || !name.matches("\\$?([A-Za-z_][A-Za-z0-9_]*?)?\\d*\\.\\d*")) return false;
        return name.startsWith("$") == isColumnViewTypeCharacter(convertColumnTypeToView(viewType));
    }
    public static boolean isFormatNameValid(String name, String viewType) { return isFmtNameValid(name, true, viewType); }
    public static boolean isInformatNameValid(String name, String viewType) { return isFmtNameValid(name, false, viewType); }
    public static boolean isColumnViewTypeCharacter(String viewType) { return getDataCharacterType().equalsIgnoreCase(viewType); }
}
