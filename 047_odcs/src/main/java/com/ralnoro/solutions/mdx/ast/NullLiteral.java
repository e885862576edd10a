/*
 * The NULL keyword as a node, dispatched to visitNULL and printed back as NULL.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * The literal NULL.
 */
public class NullLiteral extends Expression {
    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitNULL(this);
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
