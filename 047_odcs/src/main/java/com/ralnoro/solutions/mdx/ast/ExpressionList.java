/*
 * Node for an ordered run of expressions whose Kind picks both the brackets used by toString and
 * the visitor method that accept calls; TUPLE and LIST print alike and differ only in dispatch.
 */
package com.ralnoro.solutions.mdx.ast;

import java.util.List;

/**
 * Expressions in a row: a set {a, b}, a tuple (a, b), or the arguments of a function.
 */
public class ExpressionList extends Expression {
    public enum Kind {
        SET("{", "}"), TUPLE("(", ")"), LIST("(", ")");

        private final String open, close;

        Kind(String open, String close) {
            this.open = open;
            this.close = close;
        }
    }

    private final Kind kind;
    private final List<Expression> expressions;

    public ExpressionList(Kind kind, List<Expression> expressions) {
        this.kind = kind;
        this.expressions = expressions;
    }

    public List<Expression> expressions() {
        return expressions;
    }

    public int size() {
        return expressions.size();
    }

    public Expression get(int i) {
        return expressions.get(i);
    }

    @Override
    public Expression accept(ExpressionVisitor visitor) {
        // SET goes to visitSet, TUPLE to visitTuple, and LIST reaches visitList through the
        // default branch.
        switch (kind) {
        case SET:
            return visitor.visitSet(this);
        case TUPLE:
            return visitor.visitTuple(this);
        default:
            return visitor.visitList(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(kind.open);
        // The separator goes before every element but the first: a SET of a and b prints {a, b},
        // and an empty list prints {} or ().
        for (int i = 0; i < expressions.size(); i++)
            sb.append(i == 0 ? "" : ", ").append(expressions.get(i));
        return sb.append(kind.close).toString();
    }
}
