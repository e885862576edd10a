/*
 * Name whose parts can be fetched one at a time as SimpleName; asDottedName returns this instead
 * of a new object, and visitors reach it through visitDottedName.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * A name whose parts are read one by one: a dimension, then a member, or a named set alone.
 */
public class DottedName extends Name {
    public DottedName(String... parts) {
        super(parts);
    }

    public SimpleName get(int i) {
        return new SimpleName(parts[i]);
    }

    @Override
    public DottedName asDottedName() {
        return this;
    }

    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitDottedName(this);
    }
}
