/*
 * Holds the parts array as passed, not copied, and builds its MDX text from it; equals and
 * hashCode both ignore case, so names can serve as keys in hash sets and maps.
 */
package com.ralnoro.solutions.mdx.ast;

import java.util.Arrays;
import java.util.Locale;

/**
 * An MDX name of one or more parts, such as [Time].[2004]; names are equal when their parts are,
 * ignoring case, as MDX does.
 */
public class Name extends Expression {
    protected final String[] parts;

    public Name(String... parts) {
        this.parts = parts;
    }

    public int size() {
        return parts.length;
    }

    /**
     * first and last throw ArrayIndexOutOfBoundsException when the name has no parts.
     */
    public SimpleName first() {
        return new SimpleName(parts[0]);
    }

    public SimpleName last() {
        return new SimpleName(parts[parts.length - 1]);
    }

    /** The parts as written, without brackets, joined by dots. */
    public String getUnquotedName() {
        return String.join(".", parts);
    }

    /** The parts in brackets (a closing bracket doubled), joined by dots. */
    public String getQuotedName() {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0)
                sb.append('.');
            // A part a]b becomes [a]]b], and the parts Time and 2004 give [Time].[2004].
            sb.append('[').append(part.replace("]", "]]")).append(']');
        }
        return sb.toString();
    }

    public DottedName asDottedName() {
        // The new DottedName shares this parts array.
        return new DottedName(parts);
    }

    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitName(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Name) || ((Name) o).parts.length != parts.length)
            return false;
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].equalsIgnoreCase(((Name) o).parts[i]))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Upper-cases the joined text before hashing, so [time].[2004] and [TIME].[2004], which
        // equals treats as equal, both hash the parts TIME and 2004.
        return Arrays.hashCode(getUnquotedName().toUpperCase(Locale.ROOT).split("\\."));
    }

    @Override
    public String toString() {
        return getQuotedName();
    }
}
