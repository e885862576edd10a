// Stand-in for the risk platform's helpers for building analytics-language code.
package com.ralnoro.risk.common.mva;

import java.util.Random;

public class SubmitUtils {
    private static final Random RANDOM = new Random();
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** Quotes a value so a macro reads it as plain text: quotes and parentheses are escaped with %. */
    public static String escapeForMacroArgument(String value) {
        if (value == null) {
            return "%str()";
        }
        StringBuilder sb = new StringBuilder("%nrstr(");
        for (char c : value.toCharArray()) {
            if (c == '\'' || c == '"' || c == '(' || c == ')' || c == '%') {
                sb.append('%');
            }
            sb.append(c);
        }
        return sb.append(')').toString();
    }

    /** Random letters and digits, usable inside a name. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }
}
