/*
 * Pairs the name of a WITH SET with the expression that defines it, both stored as given and read
 * back unchanged.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * SET name AS set expression.
 */
public class SetClause {
    private final Name memberName;
    private final Expression asExpression;

    public SetClause(Name memberName, Expression asExpression) {
        this.memberName = memberName;
        this.asExpression = asExpression;
    }

    public Name getMemberName() {
        return memberName;
    }

    public Expression getAsExpression() {
        return asExpression;
    }
}
