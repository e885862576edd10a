package com.ralnoro.solutions.odcs.client;

/**
 * The Util class defines utility methods for use through the client-
 * side and server-side. This is not a complete list, only some methods
 * that are used throughout the entire code.
 */
public class Util {

    private Util() {}

    public static UnsupportedOperationException unimplemented() {
        return new UnsupportedOperationException("not yet implemented");
    }

    /**
     * Doubles every ']' so the code can sit inside an MDX bracketed identifier, e.g. "a]b" becomes
     * "a]]b"; a null code appends nothing, and the same buffer is returned for chaining.
     */
    public static StringBuffer appendMdxEscapedCode(StringBuffer sb, String code) {
        if (code != null) {
            // Text with no ']' is appended whole, skipping the character loop.
            if (code.indexOf(']') != -1) {
                int len = code.length();
                char c;
                for (int i = 0; i < len; i++) {
                    if ((c = code.charAt(i)) == ']') {
                        sb.append(']').append(']');
                    } else {
                        sb.append(c);
                    }
                }
            } else {
                sb.append(code);
            }
        }
        return sb;
    }
}
