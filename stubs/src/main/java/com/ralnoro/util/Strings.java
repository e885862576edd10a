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

    /** The text with the characters that XML reserves (&amp; &lt; &gt; &quot; &apos;) written as entities. */
    public static String quoteForXML(String text) {
        return replace(text, new char[] {'&', '<', '>', '"', '\''},
            new String[] {"&amp;", "&lt;", "&gt;", "&quot;", "&apos;"});
    }

    /** The position of <code>item</code> in <code>list</code>, or -1. */
    public static int indexOf(String item, String[] list) {
        for (int i = 0; list != null && i < list.length; i++) {
            if (item == null ? list[i] == null : item.equals(list[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The text with each character of <code>chars</code> replaced by the string at the same position. */
    public static String replace(String text, char[] chars, String[] replacements) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int k = new String(chars).indexOf(c);
            sb.append(k < 0 ? String.valueOf(c) : replacements[k]);
        }
        return sb.toString();
    }

    /**
     * Whether the two strings are equal (two nulls are); ignoring case, and taking null for "", when
     * asked.
     */
    public static boolean equal(String a, String b, boolean ignoreCase, boolean nullIsEmpty) {
        if (nullIsEmpty) {
            a = a == null ? "" : a;
            b = b == null ? "" : b;
        }
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /** The text for a JavaScript string literal: backslashes, quotes and line ends escaped. */
    public static String escapeForJavaScript(String text) {
        return replace(text, new char[] {'\\', '\'', '"', '\n', '\r'},
            new String[] {"\\\\", "\\'", "\\\"", "\\n", "\\r"});
    }
}
