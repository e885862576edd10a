package com.ralnoro.solutions.odcs.client;

/**
 * Static utility methods for ODCS.
 * 
 */
public class Util {

    private Util() {
        super();
    }

    /**
     * Creates the exception used to report an operation that is not implemented.
     * 
     * @return {@link UnsupportedOperationException}
     */
    public static UnsupportedOperationException unimplemented() {
        return new UnsupportedOperationException("not yet implemented");
    }

    /**
     * Appends an MDX-escaped member (level, dimension or property) code to a StringBuffer. If the code
     * contains the ']' character, we add an additional ']' alongside it.
     * 
     * @param buf
     *            the {@link StringBuffer} to which to append
     * @param code
     *            the String value we are appending
     * @return the {@link StringBuffer} to which we appended.
     */
    public static StringBuffer appendMdxEscapedCode(final StringBuffer buf, final String code) {
        if (code == null) {
            return buf;
        }
    
        // Fast path: a code with no ']' is appended as is, without copying it one char at a time.
        if (code.indexOf(']') == -1) {
            buf.append(code);
            return buf;
        }
    
        final int len = code.length();
        for (int i = 0; i < len; i++) {
            final char ch = code.charAt(i);
            switch (ch) {
            case ']':
                buf.append(']').append(']');
                break;
            default:
                buf.append(ch);
            }
        }
        return buf;
    }

}
