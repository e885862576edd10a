/*
 * Node pairing a function name with its argument list; the list is stored as given, and
 * getArgumentExpressions reads straight through to its backing List.
 */
package com.ralnoro.solutions.mdx.ast;

import java.util.List;

/**
 * A call of a named function, such as CrossJoin({...}, {...}).
 */
public class Function extends Expression {
    private final String functionName;
    private final ExpressionList arguments;

    public Function(String functionName, ExpressionList arguments) {
        this.functionName = functionName;
        this.arguments = arguments;
    }

    public String getFunctionName() {
        return functionName;
    }

    public ExpressionList getArguments() {
        return arguments;
    }

    public List<Expression> getArgumentExpressions() {
        return arguments.expressions();
    }

    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitFunction(this);
    }

    @Override
    public String toString() {
        // The name is followed by the list's own text, so a LIST of two sets prints as
        // CrossJoin({a}, {b}).
        return functionName + arguments;
    }
}
