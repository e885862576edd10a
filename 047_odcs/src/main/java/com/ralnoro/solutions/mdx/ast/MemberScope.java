/*
 * Wraps one formula expression, stored as given with no check, and exposes it unchanged.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * The formula of a created member: MEMBER name AS formula.
 */
public class MemberScope {
    private final Expression formula;

    public MemberScope(Expression formula) {
        this.formula = formula;
    }

    public Expression getFormula() {
        return formula;
    }
}
