/*
 * Immutable node holding a left operand, an operator and a right operand; accept hands it to
 * visitBinaryExpression, and isCompound answers true so enclosing code can tell it is built from
 * operators.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * Two operands and an operator, such as [Measures].[Sales] > 100.
 */
public class BinaryExpression extends Expression {
    /** The operators, each written as its MDX symbol. */
    public enum Operator {
        OR("OR"), AND("AND"), EQ("="), NE("<>"), LT("<"), LE("<="), GT(">"), GE(">="), PLUS("+"), MINUS("-"), TIMES("*"), DIVIDE("/");

        private final String symbol;

        Operator(String symbol) {
            this.symbol = symbol;
        }

        @Override
        public String toString() {
            return symbol;
        }
    }

    private final Expression lhs;
    private final Operator op;
    private final Expression rhs;

    public BinaryExpression(Expression lhs, Operator op, Expression rhs) {
        this.lhs = lhs;
        this.op = op;
        this.rhs = rhs;
    }

    public Expression getLhs() {
        return lhs;
    }

    public Operator getOp() {
        return op;
    }

    public Expression getRhs() {
        return rhs;
    }

    @Override
    public boolean isCompound() {
        return true;
    }

    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitBinaryExpression(this);
    }

    @Override
    public String toString() {
        // Always wraps itself in parentheses, so nesting keeps precedence in the text: a + b * c
        // built as PLUS(a, TIMES(b, c)) prints as (a + (b * c)).
        return "(" + lhs + " " + op + " " + rhs + ")";
    }
}
