/*
 * Abstract base of all tree nodes: each subclass implements accept to call its own visitor method,
 * and isCompound defaults to false.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * A node of an MDX expression tree; toString gives it back as MDX text.
 */
public abstract class Expression {
    public abstract Expression accept(ExpressionVisitor visitor);

    /** Whether the expression is made of operators, so that it needs parentheses inside another. */
    public boolean isCompound() {
        return false;
    }
}
