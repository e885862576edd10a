/*
 * Static, stateless helpers for the model classes: a total ordering of names, byte and character
 * length checks, escaping for generated code, and generation of a name that avoids a given set of
 * names, which relies on the private contains scan.
 */
package com.ralnoro.solutions.profitability.common.core.data;

import java.util.Collection;
import java.util.Iterator;

/**
 * Helpers shared by the model classes: name ordering, length checks, quoting and unique names.
 */
public class ModelUtil
{
    /** Id that stands for an object not saved yet, in comparisons. */
    public static final Integer UnsavedId = Integer.valueOf(-1);

    private ModelUtil()
    {
    }

    /** Orders names without regard to case, then case-sensitively; null sorts first. */
    public static int compare(String lhs, String rhs)
    {
        // A single null is smaller, so compare(null, "a") is -1 and compare("a", null) is 1, while
        // two nulls are equal.
        if (lhs == null || rhs == null)
            return lhs == null ? (rhs == null ? 0 : -1) : 1;
        int compare = lhs.compareToIgnoreCase(rhs);
        // When names tie ignoring case, compareTo decides, so "Abc" sorts before "abc".
        return compare != 0 ? compare : lhs.compareTo(rhs);
    }

    /** True when the text fits a database column of the given length (in UTF-8 bytes). */
    public static boolean validDatabaseLength(String text, int length)
    {
        // Counts UTF-8 bytes, not characters: "é" is one char but two bytes. Null always passes.
        return text == null || text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length <= length;
    }

    /** True when the text fits a name of the analytics server of the given length. */
    public static boolean validSASLength(String text, int length)
    {
        return text == null || text.length() <= length;
    }

    /** Doubles each single quote, for a value inside a quoted string of generated code. */
    public static String escapeQuoteCharacter(String text)
    {
        return text == null ? null : text.replace("'", "''");
    }

    /** Doubles each closing bracket, for a value inside a bracketed member path. */
    public static String escapeCloseBracketCharacter(String text)
    {
        return text == null ? null : text.replace("]", "]]");
    }

    public static String getSingleQuotedString(String text)
    {
        return "'" + escapeQuoteCharacter(text) + "'";
    }

    /**
     * Returns name, or name with a number appended (kept within maxLength), so that it is not one of
     * the names in existing.
     */
    public static String generateUniqueName(String name, Collection existing, int maxLength, boolean caseSensitive)
    {
        // Starts from the name cut to maxLength, then tries the suffixes 1, 2, 3 and so on until
        // contains finds no match.
        String candidate = name.length() > maxLength ? name.substring(0, maxLength) : name;
        for (int i = 1; contains(existing, candidate, caseSensitive); i++)
        {
            String suffix = Integer.toString(i);
            // The base is cut only as far as the suffix needs. With name "Sales", maxLength 6 and
            // "Sales1" taken, i=2 gives "Sales2". At i=10 the base is cut to "Sale", giving
            // "Sale10".
            String base = name.length() + suffix.length() > maxLength ? name.substring(0, maxLength - suffix.length()) : name;
            candidate = base + suffix;
        }
        return candidate;
    }

    private static boolean contains(Collection names, String name, boolean caseSensitive)
    {
        if (names == null)
            return false;
        for (Iterator i = names.iterator(); i.hasNext();)
        {
            Object next = i.next();
            // Matches on each element's toString and skips null elements. A null collection holds
            // no names.
            if (next != null && (caseSensitive ? name.equals(next.toString()) : name.equalsIgnoreCase(next.toString())))
                return true;
        }
        return false;
    }
}
