// Stand-in for the platform's expression builder as its custom tabs see it: the expression text, and text inserted at the caret.
package com.ralnoro.expressions.visuals;

public interface ExpressionBuilderInterface {
    String getExpressionText();
    void insertExpressionText(String text);
}
