// Stand-in for the platform's com.ralnoro.util.Strings (string quoting helpers).
package com.ralnoro.util;

/**
 * Quoting of list items.
 */
public class Strings {
    /** @return true if the text would not read back unchanged without quotes */
    public static boolean needsQuoting(String text) {
        if (text.length() == 0 || !text.equals(text.trim()))
            return true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == Util.getListDelimiterChar() || Character.isISOControl(c))
                return true;
        }
        return false;
    }

    /** @return the text in double quotes, each quote inside written twice */
    public static String quote(String text) {
        return '"' + text.replace("\"", "\"\"") + '"';
    }
}
