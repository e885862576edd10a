package com.ralnoro.solutions.risk.util;

import java.text.DecimalFormat;
import java.util.regex.Matcher;

/**
 * Utilities for SAS submit code.
 *
 */
public class SubmitUtils {

    /**
     * Prevents instantiation, since every method is static.
     */
    public SubmitUtils() { throw new UnsupportedOperationException(); }

    /**
     * Escape a String so it is usable as a single SAS macro argument.
     *
     * @param str
     * @return A SAS macro argument safe String.
     */
    public static String escapeForMacroArgument(String str) {
        // Null becomes an empty quoted argument.
        if (str == null) return "%str()";
        // Percent signs, quotes and parentheses get a "%" prefix so a lone one does not break the %nrstr quoting.
        // For example, a(b becomes %nrstr(a%(b).
        String result = str
                .replaceAll("%", Matcher.quoteReplacement("%%"))
                .replaceAll("'", "%'")
                .replaceAll("\"", "%\"")
                .replaceAll("\\(", Matcher.quoteReplacement("%("))
                .replaceAll("\\)", Matcher.quoteReplacement("%)"));
        result = "%nrstr(" + result + ")";
        return result;
    }

    /**
     * @param numChars Number of characters to generate
     *
     * @return A random string of all digits.
     */
    public static String randomString(int numChars) {
        // The int cast caps the value near 2^31, so above 9 digits the digits are not uniform.
        // Zero padding keeps the length, so with numChars 3, a value of 7 gives "007".
        int d = (int) (Math.random() * Math.pow(10, numChars));
        StringBuilder sb = new StringBuilder(numChars);
        for (int i = 0; i < numChars; i++) sb.append('0');
        DecimalFormat format = new DecimalFormat(sb.toString());
        return format.format(d);
    }
}
