/*
 * Holds the text unquoted; toString adds the quotes and doubles any inner quote, so He said "hi"
 * prints as "He said ""hi""".
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * A string literal, such as "BDESC".
 */
public class StringExpression extends Expression {
    private final String text;

    public StringExpression(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public Expression accept(ExpressionVisitor visitor) {
        return visitor.visitString(this);
    }

    @Override
    public String toString() {
        return '"' + text.replace("\"", "\"\"") + '"';
    }
}
