/*
 * Abstract node with no fields; subclasses hold the content, while accept always routes visitors
 * to visitCaseExpression.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * A CASE expression: the interpreter's visitors refuse it, and MdxUtil's parser does not read one.
 */
public abstract class CaseExpression extends Expression {
    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitCaseExpression(this);
    }
}
