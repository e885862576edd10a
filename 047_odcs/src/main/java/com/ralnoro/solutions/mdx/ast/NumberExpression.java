/*
 * Holds any Number as given; toString uses String.valueOf, so Integer 100 prints 100, Double 1.5
 * prints 1.5, and a null value prints null.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * A number literal.
 */
public class NumberExpression extends Expression {
    private final Number value;

    public NumberExpression(Number value) {
        this.value = value;
    }

    public Number getValue() {
        return value;
    }

    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitNumber(this);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
