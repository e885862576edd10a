// Stand-in for the platform's expression builder tab added by a program: it is handed the builder and gives the text its Insert button inserts.
package com.ralnoro.expressions.visuals;

public interface CustomTabInterface {
    void setExpressionBuilder(ExpressionBuilderInterface builder);
    boolean isInsertButtonEnabled();
    String getInsertText();
    void insertTextChanged();
}
