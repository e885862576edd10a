/*
 * A Name of exactly one part, as built by first, last and DottedName.get.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * One part of a name.
 */
public class SimpleName extends Name {
    public SimpleName(String part) {
        super(part);
    }
}
