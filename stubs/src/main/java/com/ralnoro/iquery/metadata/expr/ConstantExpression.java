// Stand-in for the platform information-map (intelligent query) API: a constant of some expression type.
package com.ralnoro.iquery.metadata.expr;

public class ConstantExpression implements ExpressionInterface {
    private int expressionType;
    private String value;

    public int getExpressionType() { return expressionType; }
    public void setExpressionType(int expressionType) { this.expressionType = expressionType; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
