/*
 * Marks an empty argument; its empty text keeps Order(set, , BDESC) intact when an ExpressionList
 * prints it.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * An argument left empty, as the second one of Order(set, , BDESC).
 */
public class NullExpression extends Expression {
    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitNull(this);
    }

    @Override
    public String toString() {
        return "";
    }
}
