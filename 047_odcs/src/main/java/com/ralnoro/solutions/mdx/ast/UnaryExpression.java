/*
 * Sign applied to one operand, dispatched to visitUnaryExpression and marked compound like
 * BinaryExpression.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * A signed operand, such as -[Measures].[Cost].
 */
public class UnaryExpression extends Expression {
    /** The signs, each written as its symbol. */
    public enum Operator {
        PLUS("+"), MINUS("-");

        private final String symbol;

        Operator(String symbol) {
            this.symbol = symbol;
        }

        @Override
        public String toString() {
            return symbol;
        }
    }

    private final Operator op;
    private final Expression expression;

    public UnaryExpression(Operator op, Expression expression) {
        this.op = op;
        this.expression = expression;
    }

    public Operator getOp() {
        return op;
    }

    public Expression getExpression() {
        return expression;
    }

    @Override
    public boolean isCompound() {
        return true;
    }

    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitUnaryExpression(this);
    }

    @Override
    public String toString() {
        // String.valueOf makes this a string concatenation, since neither operand is a String; no
        // parentheses are added here, so MINUS applied to a + b prints -(a + b) only because
        // BinaryExpression brackets itself.
        return op + String.valueOf(expression);
    }
}
